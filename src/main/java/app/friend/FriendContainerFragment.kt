/*
 * Hosts the friend conversation list. The fragment inflates its binding once, moves the title bar
 * below the status bar, and puts a fresh FriendConversationListFragment into its container.
 */
package app.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.FragmentFriendContainerBinding
import app.resources.Ids
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseFragment

class FriendContainerFragment : BaseFragment() {
    val binding by lazy { FragmentFriendContainerBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the title bar sits in a LinearLayoutCompat. The params are assigned
        // back so that the new top margin takes effect.
        val layoutParams = binding.titleBar.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = DisplayUtils.statusBarHeight
        binding.titleBar.layoutParams = layoutParams
        // Each onViewCreated replaces whatever child is in flContainer, so a recreated view gets a
        // new list fragment instance.
        val childFragmentManager = childFragmentManager.beginTransaction()
        val fragment = FriendConversationListFragment()
        childFragmentManager.replace(Ids.flContainer, fragment)
        childFragmentManager.commit()
    }
}
