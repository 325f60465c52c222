/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The input bar: voice toggle, text field and send button. The voice toggle carries the app's id
 * "input_panel_voice_toggle" (looked up by name), so the app can find and hide it.
 */
public class InputPanel {

    /** Called with the typed text when send is tapped. */
    public interface OnSendListener {
        void onSend(String text);
    }

    private final LinearLayout rootView;
    private final EditText editText;
    private final Button sendButton;
    private final Button addButton;

    public InputPanel(Context context, OnSendListener listener) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        ImageView voiceToggle = new ImageView(context);
        int voiceId = context.getResources().getIdentifier("input_panel_voice_toggle", "id", context.getPackageName());
        if (voiceId != 0) {
            voiceToggle.setId(voiceId);
        }
        voiceToggle.setContentDescription("Voice");
        rootView.addView(voiceToggle, new LinearLayout.LayoutParams(dp(context, 36), dp(context, 36)));
        editText = new EditText(context);
        editText.setId(id(context, "edit_btn"));
        editText.setHint("Message");
        rootView.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setId(id(context, "input_panel_send_btn"));
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            String text = editText.getText() == null ? "" : editText.getText().toString().trim();
            // Empty text sends nothing.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            editText.setText("");
            listener.onSend(text);
        });
        rootView.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addButton = new Button(context);
        addButton.setId(id(context, "input_panel_add_btn"));
        addButton.setText("+");
        rootView.addView(addButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The app's id of that name, or View.NO_ID. */
    private static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /** Opens the "+" panel (the plugin board). */
    public Button getAddButton() {
        return addButton;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public View getRootView() {
        return rootView;
    }

    public Button getSendButton() {
        return sendButton;
    }
}
