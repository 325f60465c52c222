package app.friend

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.td.transdr.ui.friend.FriendProfileActivity

suspend fun openFriendProfile(fragment: LifestyleFragment, friendId: String, activity: FragmentActivity) {
    val otherUserInfoWrapper = fragment.friendViewModel.getOtherUserInfo(friendId)
    // On failure nothing opens. The user goes in the "mUser" extra, and the reader must use the
    // same key.
    if (otherUserInfoWrapper.isSuccess()) {
        val intent = Intent(activity, FriendProfileActivity::class.java)
        intent.putExtra("mUser", otherUserInfoWrapper.user)
        fragment.startActivity(intent)
    }
}
