/*
 * Fetches one friend's profile and, on success, opens FriendProfileActivity with the fetched user
 * under the "mUser" extra. A failed fetch does nothing.
 */
package app.friend

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.td.transdr.ui.friend.FriendProfileActivity

class OpenFriendProfileCoroutine(
    private val fragment: LifestyleFragment,
    private val friendId: String,
    private val activity: FragmentActivity,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val otherUserInfoWrapper = fragment.friendViewModel.getOtherUserInfo(friendId)
    if (otherUserInfoWrapper.isSuccess) {
        val intent = Intent(activity, FriendProfileActivity::class.java)
        intent.putExtra("mUser", otherUserInfoWrapper.user)
        // Started through the fragment, so it must still be attached when the fetch returns.
        fragment.startActivity(intent)
    }
}
}
