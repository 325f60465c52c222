package app.lifestyle.detail

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.FriendProfileActivity
import com.td.transdr.ui.friend.ReportActivity
import com.td.transdr.ui.user.blog.LifestyleListActivity
import com.td.transdr.viewmodel.BaseUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A choice in the author menu of a post in a user's lifestyle list. The chosen entry is matched
 * against the view-profile, report, unblock and block labels, in that order; the dialog closes
 * after each.
 */
class LifestyleListMenuAction(
    private val items: List<String>,
    private val profileLabel: String,
    private val activity: LifestyleListActivity,
    private val reportLabel: String,
    private val unblockLabel: String,
    private val blockLabel: String,
    private val userState: BaseUserViewModel.UserState,
    private val lifeStyle: LifeStyle?
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        when (items[index]) {
            profileLabel -> {
                activity.startActivity(Intent(activity, FriendProfileActivity::class.java).putExtra("mUser", userState.user))
            }
            reportLabel -> {
                activity.startActivity(Intent(activity, ReportActivity::class.java).putExtra("mLifeStyle", lifeStyle))
            }
            unblockLabel -> {
                activity.lifecycleScope.launch(Dispatchers.Main) { activity.unblockUserCoroutine(userState) }
            }
            blockLabel -> {
                activity.lifecycleScope.launch(Dispatchers.Main) { activity.blockUserCoroutine(userState) }
            }
            else -> return
        }
        activity.cancelDialog()
    }
}
