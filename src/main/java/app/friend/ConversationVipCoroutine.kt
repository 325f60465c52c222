/*
 * Looks up the other user of a conversation row and, only when the lookup succeeds and that user
 * carries the VIP flag, decorates the row's title on the main thread.
 */
package app.friend

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.resources.Ids
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.widget.adapter.ViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun conversationVip(
    fragment: FriendConversationListFragment,
    convertedItem: BaseUiConversation,
    holder: ViewHolder,
    activity: FragmentActivity
) {
    // The row's conversation target id is the user that is looked up.
    val response = fragment.friendViewModel.getOtherUserInfo(convertedItem.mCore.targetId)
    if (response.isSuccess) {
        val user = response.user
        if (user != null && user.vipFlag) {
            val titleView = holder.convertView.findViewById<TextView>(Ids.rc_conversation_title)
            // Title work runs on the main dispatcher, whatever context the caller uses.
            withContext(Dispatchers.Main) {
                // Only while the row still shows this conversation.
                titleView?.takeIf { it.tag == convertedItem.mCore.targetId }?.let { VipIconTitleSetter(it, activity) }
            }
        }
    }
}
