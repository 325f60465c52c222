/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension.component.plugin;

/**
 * One entry of the chat input's "+" panel.
 */
public interface IPluginModule {
    String obtainTitle(android.content.Context context);

    /** The entry was tapped in the conversation's "+" panel. */
    void onClick(androidx.fragment.app.Fragment currentFragment,
                 io.rong.imkit.conversation.extension.RongExtension extension, int index);
}
