/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import java.util.ArrayList;
import java.util.List;

/** The "more" board of the input bar: the plugins (image, file ...) the conversation offers. */
public class PluginBoard {
    private final List<IPluginModule> pluginModules = new ArrayList<>();

    public PluginBoard(List<IPluginModule> modules) {
        if (modules != null) {
            pluginModules.addAll(modules);
        }
    }

    /** A copy, so a caller may remove plugins while walking it. */
    public List<IPluginModule> getPluginModules() {
        return new ArrayList<>(pluginModules);
    }

    public void removePlugin(IPluginModule pluginModule) {
        pluginModules.remove(pluginModule);
    }
}
