/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.config;

/** Settings of the conversation screen: who is told about clicks on it. */
public class ConversationConfig {
    private ConversationClickListener conversationClickListener;

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }
}
