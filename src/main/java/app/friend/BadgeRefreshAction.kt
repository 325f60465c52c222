/*
 * Redraws parts of the main screen from DisplayUtils.currentUser: the user list's verification
 * header, the profile tab, and the new-info dot set by the dynamic state. It touches views, so it
 * must run on the main thread.
 */
package app.friend

import android.view.View
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.main.MainActivity
import com.td.transdr.viewmodel.BaseUserViewModel

class BadgeRefreshAction(private val activity: MainActivity, private val dynamicState : BaseUserViewModel.DynamicState) {

    fun run(){
        val list = activity.mFragments

        run {
            // The slots are fixed: slot 0 must hold the user list and slot 3 the profile, or the
            // cast throws.
            val userListFragment = list[0] as UserListFragment
            if (userListFragment.isAdded) {
                userListFragment.showPendingStatus(DisplayUtils.currentUser)
            }
        }

        run {
            val profileFragment = list[3] as ProfileFragment
            if (profileFragment.isAdded) {
                profileFragment.updateUser(DisplayUtils.currentUser)
            }
        }
        val state = dynamicState
        if (state.isSuccess) {
            // A null flag counts as false; a failed state or a null dynamic leaves the dot as it
            // was.
            state.dynamic?.let { dynamic ->
                val has = dynamic.hasNewViewedMe == true ||
                        dynamic.hasNewFriendMe == true ||
                        dynamic.hasNewMatch == true
                activity.binding.acivNewInfoMsg.visibility = if (has) View.VISIBLE else View.GONE
            }
        }

    }

}
