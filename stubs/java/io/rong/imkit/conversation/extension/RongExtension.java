/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.LinearLayout;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.PluginBoard;
import io.rong.imlib.model.Conversation;

/**
 * The bottom of the conversation screen: the input bar and the plugin board of the conversation,
 * whose plugins come from RongExtensionManager's extension config.
 */
public class RongExtension extends LinearLayout {
    private final InputPanel inputPanel;
    private final PluginBoard pluginBoard;

    public RongExtension(Context context, Conversation.ConversationType type, String targetId,
                         InputPanel.OnSendListener onSend) {
        super(context);
        setOrientation(VERTICAL);
        inputPanel = new InputPanel(context, onSend);
        addView(inputPanel.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginBoard = new PluginBoard(RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId));
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public PluginBoard getPluginBoard() {
        return pluginBoard;
    }
}
