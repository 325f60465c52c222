package app.friend

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.resources.Ids
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Draws the one-to-one rows of the chats tab like the IM list does, then marks the title of a
 * VIP peer with the VIP icon (looked up per row).
 */
class ConversationListProvider(private val fragment: FriendConversationListFragment) : PrivateConversationProvider() {

    override fun bindViewHolder(
        holder: ViewHolder,
        uiConversation: BaseUiConversation,
        position: Int,
        list: List<BaseUiConversation>,
        listener: IViewProviderListener<BaseUiConversation>?
    ) {
        super.bindViewHolder(holder, uiConversation, position, list, listener)
        // A reused row drops the last peer's VIP icon; the tag names the peer whose lookup may set it.
        holder.convertView.findViewById<TextView>(Ids.rc_conversation_title)?.run {
            setCompoundDrawables(null, null, null, null)
            tag = uiConversation.mCore.targetId
        }
        val activity = fragment.activity ?: return
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            conversationVip(fragment, uiConversation, holder, activity)
        }
    }
}
