/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;

/**
 * The "send a file" entry of the "+" panel.
 */
public class FilePlugin implements IPluginModule {
    @Override
    public String obtainTitle(Context context) {
        return "File";
    }

    /** Files are not sent by this stand-in (the app removes this entry from every conversation). */
    @Override
    public void onClick(androidx.fragment.app.Fragment currentFragment,
                        io.rong.imkit.conversation.extension.RongExtension extension, int index) {
    }
}
