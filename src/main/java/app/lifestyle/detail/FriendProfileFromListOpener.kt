/*
 * The same flow as the detail-screen opener, but driven by LifestyleListActivity. It fetches the
 * user's info and starts FriendProfileActivity with "mUser" only when the fetch succeeds, and
 * stays silent otherwise.
 */
package app.lifestyle.detail

import android.content.Intent
import com.td.transdr.ui.friend.FriendProfileActivity
import com.td.transdr.ui.user.blog.LifestyleListActivity
import kotlinx.coroutines.CoroutineScope

class FriendProfileFromListOpener(private val activity: LifestyleListActivity, private val userId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mFriendViewModel.getOtherUserInfo(userId).also {
            if (it.isSuccess) {
                activity.startActivity(Intent(activity, FriendProfileActivity::class.java).apply {
                    putExtra("mUser", it.user)
                })
            }
        }
    }

}
