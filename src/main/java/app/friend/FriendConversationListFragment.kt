/*
 * Extends the Rong conversation list screen. Once the view exists, it sets an empty-state layout,
 * swaps the private-conversation row provider for a ConversationListProvider, and registers a
 * ConversationBehaviorListener. Both of these are given this fragment.
 */
package app.friend

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.resources.Layouts
import com.td.transdr.viewmodel.FriendViewModel
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider

class FriendConversationListFragment : ConversationListFragment() {

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val friendViewModel by viewModels<FriendViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyView(Layouts.layout_no_content)
        RongConfigCenter.conversationListConfig().providerManager.replaceProvider(PrivateConversationProvider::class.java, ConversationListProvider(this))
        RongIM.setConversationListBehaviorListener(ConversationBehaviorListener(this))
    }

    override fun setEmptyView(emptyId: Int) {
        mAdapter.setEmptyView(emptyId)
    }

}
