package app.friend

import androidx.fragment.app.FragmentActivity
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.main.MainActivity

// Shows the friend options menu; the last entry depends on whether the friend is blocked.
suspend fun friendMenu(
    database: AppDatabase?,
    friendId: String,
    fragment: LifestyleFragment,
    optionFirst: String,
    optionSecond: String,
    activity: FragmentActivity,
    unblockLabel: String,
    blockLabel: String,
    lifeStyle: LifeStyle,
) {
    // A null database makes this lookup null, so the friend counts as unblocked and the block
    // label is shown.
    val blockedUser = database?.productDao()?.getBlockedUser(friendId)
    val lifeStyleDetailWrapper = fragment.friendViewModel.getOtherUserInfo(friendId)
    // If the user info request fails, no menu is shown at all.
    if (lifeStyleDetailWrapper.isSuccess()) {
        val showMenu = ArrayList<String>()
        showMenu.add(optionFirst)
        showMenu.add(optionSecond)
        // The third entry is either the unblock label or the block label, never both.
        if (blockedUser != null) {
            showMenu.add(unblockLabel)
        } else {
            showMenu.add(blockLabel)
        }
        // Throws ClassCastException unless the activity is a MainActivity.
        val dialogActivity = activity as MainActivity
        dialogActivity.showMenuDialog(
            showMenu,
            FriendMenuClickCallback(
                showMenu,
                optionFirst,
                activity,
                dialogActivity,
                optionSecond,
                unblockLabel,
                fragment,
                blockLabel,
                lifeStyleDetailWrapper,
                lifeStyle,
            ),
        )
    }
}
