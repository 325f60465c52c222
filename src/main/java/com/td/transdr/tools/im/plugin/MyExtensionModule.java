/*
 * Replaces the default chat plugins for every conversation type with a single MyImagePlugin.
 */
package com.td.transdr.tools.im.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    private static final String TAG = "MyExtensionModule";

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType);
        // The superclass list is emptied in place and reused as the result, so none of its entries
        // survive.
        while (pluginModules.size() > 0) {
            pluginModules.remove(0);
        }

        pluginModules.add(new MyImagePlugin());

        return pluginModules;
    }

}
