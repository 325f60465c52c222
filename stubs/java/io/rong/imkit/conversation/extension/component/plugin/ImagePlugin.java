/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

/**
 * The "send a picture" entry of the "+" panel.
 */
public class ImagePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "Picture";
    }

    /** Opens the picture picker of the conversation; the picked picture is sent. */
    @Override
    public void onClick(androidx.fragment.app.Fragment currentFragment,
                        io.rong.imkit.conversation.extension.RongExtension extension, int index) {
        if (currentFragment instanceof io.rong.imkit.conversation.ConversationFragment) {
            ((io.rong.imkit.conversation.ConversationFragment) currentFragment).pickImage();
        }
    }
}
