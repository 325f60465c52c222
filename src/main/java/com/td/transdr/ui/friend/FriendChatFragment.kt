/*
 * Customises the chat conversation screen. Each resume removes any file plugin from the
 * extension's plugin board. View creation makes the extension visible, reads the conversation type
 * from the host activity's intent, logs it, and hides the voice toggle for system conversations.
 */
package com.td.transdr.ui.friend

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin
import io.rong.imlib.model.Conversation
import java.util.Locale
import logging.FileLogger
import app.resources.Ids

class FriendChatFragment : ConversationFragment() {

    override fun onResume() {
        super.onResume()

        // Remove file plugin from input panel
        val pluginList = mRongExtension.pluginBoard.pluginModules
        for (i in pluginList.indices) {
            val plugin = pluginList[i]
            if (plugin is FilePlugin) {
                mRongExtension.pluginBoard.removePlugin(plugin)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRongExtension.visibility = View.VISIBLE

        // Get conversation type from intent
        val activity = requireActivity()
        val intentExtra = activity.intent.getStringExtra(
            "ConversationType"
        )

        // A missing or empty extra leaves the type as NONE. Otherwise the extra is uppercased, so
        // "private" maps to PRIVATE, and a name matching no constant makes valueOf throw.
        var conversationType = Conversation.ConversationType.NONE
        if (!TextUtils.isEmpty(intentExtra)) {
            conversationType = Conversation.ConversationType
                .valueOf(intentExtra!!.uppercase(Locale.ROOT))
        }

        FileLogger.debug(FriendDefaults.lazyInstance.value as FileLogger, "type = $conversationType")

        // System conversation does not support voice
        if (conversationType === Conversation.ConversationType.SYSTEM) {
            // The safe call skips the change if the input panel has no view with that id.
            mRongExtension.inputPanel.rootView
                .findViewById<ImageView>(
                    Ids.input_panel_voice_toggle
                )
                ?.visibility = View.GONE
        }
    }

    // Number of items in the message list adapter
    fun getAdapterItemCount(): Int {
        return mAdapter.getItemCount()
    }
}
