/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.PluginBoard;
import io.rong.imlib.model.Conversation;

/**
 * The bottom of the conversation screen: the input bar and the plugin board of the conversation,
 * whose plugins come from RongExtensionManager's extension config; "+" shows them, one button each.
 */
public class RongExtension extends LinearLayout {
    private final InputPanel inputPanel;
    private final PluginBoard pluginBoard;
    private final LinearLayout boardView;

    public RongExtension(Context context, Conversation.ConversationType type, String targetId,
                         InputPanel.OnSendListener onSend, Fragment fragment) {
        super(context);
        setOrientation(VERTICAL);
        inputPanel = new InputPanel(context, onSend);
        addView(inputPanel.getRootView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginBoard = new PluginBoard(RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId));
        boardView = new LinearLayout(context);
        boardView.setVisibility(GONE);
        addView(boardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputPanel.getAddButton().setOnClickListener(v -> toggleBoard(fragment));
    }

    private void toggleBoard(Fragment fragment) {
        if (boardView.getVisibility() == VISIBLE) {
            boardView.setVisibility(GONE);
            return;
        }
        boardView.removeAllViews();
        List<IPluginModule> modules = pluginBoard.getPluginModules();
        for (int i = 0; i < modules.size(); i++) {
            IPluginModule module = modules.get(i);
            int index = i;
            Button button = new Button(getContext());
            button.setText(module.obtainTitle(getContext()));
            button.setOnClickListener(v -> {
                boardView.setVisibility(GONE);
                module.onClick(fragment, this, index);
            });
            boardView.addView(button);
        }
        boardView.setVisibility(VISIBLE);
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public PluginBoard getPluginBoard() {
        return pluginBoard;
    }
}
