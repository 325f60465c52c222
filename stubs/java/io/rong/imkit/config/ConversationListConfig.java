/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.config;

/**
 * Settings of the conversation list: how long a refresh waits to gather changes.
 */
public class ConversationListConfig {
    private int delayRefreshTime = 5000;

    public void setDelayRefreshTime(int milliseconds) {
        this.delayRefreshTime = milliseconds;
    }

    /** The providers that draw the conversation rows; one-to-one rows by default. */
    private final io.rong.imkit.widget.adapter.ProviderManager<io.rong.imkit.conversationlist.model.BaseUiConversation> providerManager =
            new io.rong.imkit.widget.adapter.ProviderManager<>();

    {
        providerManager.addProvider(new io.rong.imkit.conversationlist.provider.PrivateConversationProvider());
    }

    public io.rong.imkit.widget.adapter.ProviderManager<io.rong.imkit.conversationlist.model.BaseUiConversation> getProviderManager() {
        return providerManager;
    }
}
