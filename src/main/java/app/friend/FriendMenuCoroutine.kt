/*
 * Builds and shows the options menu for one friend from the lifestyle screen. It reads the
 * friend's local blocked-user record and fetches the friend's profile. Only when that fetch
 * succeeds does it show a menu of four entries. The click handler receives the same list, labels,
 * profile response and lifestyle, so it can act on the tapped index.
 */
package app.friend

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.fragment.app.FragmentActivity
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.main.MainActivity

// Shows the friend options menu; the last entry depends on whether the friend is blocked.
class FriendMenuCoroutine(
    private val database: AppDatabase?,
    private val friendId: String,
    private val fragment: LifestyleFragment,
    private val optionFirst: String,
    private val optionSecond: String,
    private val activity: FragmentActivity,
    private val unblockLabel: String,
    private val blockLabel: String,
    private val lifeStyle: LifeStyle,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // When the database or its DAO is null, the chain yields null, and the friend counts as not
    // blocked.
    val blockedUser = database?.productDao()?.getBlockedUser(friendId)
    val lifeStyleDetailWrapper = fragment.friendViewModel.getOtherUserInfo(friendId)
    if (lifeStyleDetailWrapper.isSuccess) {
        // The order is fixed: the two options first, then block or unblock last.
        val showMenu = ArrayList<String>()
        showMenu.add(optionFirst)
        showMenu.add(optionSecond)
        if (blockedUser != null) {
            showMenu.add(unblockLabel)
        } else {
            showMenu.add(blockLabel)
        }
        // The host must be a MainActivity. Any other activity makes this cast throw
        // ClassCastException.
        val dialogActivity = activity as MainActivity
        @Suppress("UNCHECKED_CAST")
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
            ) as (Int) -> Unit,
        )
    }
}
}
