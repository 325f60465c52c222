/*
 * Only one-to-one chats react to a portrait click: the peer's info is fetched through the
 * fragment's view model in a coroutine tied to the fragment's lifecycle, then
 * FriendProfileActivity opens with the user under "mUser". Returning true keeps the IM list from
 * running its own handling, false lets it run.
 */
package app.friend

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.ui.friend.FriendProfileActivity
import io.rong.imkit.config.ConversationListBehaviorListener
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks in the chats tab: a peer's portrait opens the peer's profile; a click on a row is left to
 * the IM list, which opens the conversation; long clicks do nothing.
 */
class ConversationBehaviorListener(private val fragment: FriendConversationListFragment) : ConversationListBehaviorListener {

    override fun onConversationPortraitClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        targetId: String
    ): Boolean {
        // Portraits of group and other conversation types go back to the IM list's default.
        if (conversationType != Conversation.ConversationType.PRIVATE) return false
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val state = fragment.friendViewModel.getOtherUserInfo(targetId)
            // A failed lookup opens nothing, though the click is already consumed.
            if (state.isSuccess) {
                fragment.startActivity(Intent(context, FriendProfileActivity::class.java).putExtra("mUser", state.user))
            }
        }
        // Returned at once, before the lookup ends.
        return true
    }

    override fun onConversationPortraitLongClick(
        context: Context,
        conversationType: Conversation.ConversationType,
        targetId: String
    ): Boolean = true

    override fun onConversationLongClick(context: Context, view: View, conversation: BaseUiConversation): Boolean = true

    override fun onConversationClick(context: Context, view: View, conversation: BaseUiConversation): Boolean = false
}
