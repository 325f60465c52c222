/*
 * Removes every FilePlugin from the plugin list that the default extension config builds for a
 * conversation, and leaves the other plugins and their order unchanged.
 */
package com.td.transdr.ui.friend;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public final class FilePluginFilterConfig extends DefaultExtensionConfig {
    @Override
    public final List getPluginModules(Conversation.ConversationType type, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(type, targetId);
        // A ListIterator lets items be removed while walking the list; removing through the list
        // inside a for-each loop would throw ConcurrentModificationException.
        ListIterator<IPluginModule> listIterator = pluginModules.listIterator();
        while (listIterator.hasNext()) {
            if (listIterator.next() instanceof FilePlugin) {
                listIterator.remove();
            }
        }
        // The parent's list is changed in place and returned; if that list does not support
        // removal, remove throws UnsupportedOperationException.
        return pluginModules;
    }
}
