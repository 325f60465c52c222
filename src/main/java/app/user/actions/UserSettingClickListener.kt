/*
 * Runs one of seven actions picked by the index fixed at construction: opening the password,
 * about, web view or delete screens, running UserSettingTask, or logging out. Indexes 3 and 4 open
 * the same WebViewActivity, told apart only by the "type" extra of 1 or 2.
 */
package app.user.actions

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.WebViewActivity
import com.td.transdr.ui.user.AboutUsActivity
import com.td.transdr.ui.user.DeleteUserActivity
import com.td.transdr.ui.user.UserSettingActivity
import com.td.transdr.ui.user.edit.ModifyPwdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSettingClickListener(
    private val activity: UserSettingActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> launchIntent(ModifyPwdActivity::class.java)
            1 -> launchIntent(AboutUsActivity::class.java)
            2 -> {
                // The task runs on the main dispatcher in the activity's lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.Main) { UserSettingTask(activity).run() }
            }

            3 -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }

            4 -> {
                val intent2 = Intent(activity, WebViewActivity::class.java)
                intent2.putExtra(
                    "type", 2
                )
                activity.startActivity(intent2)
            }

            5 -> {
                // Logout needs a current user id; without one the click does nothing.
                val userId: String = DisplayUtils.currentUser?.id ?: return
                activity.showProgressCircle(
                    activeJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                        LogoutTask(activity, userId).run()
                    }
                )
            }

            else -> {
                // Every index outside 0 to 5, negative ones included, lands here and opens
                // DeleteUserActivity.
                activity.startActivity(
                    Intent(
                        activity,
                        DeleteUserActivity::class.java
                    )
                )
            }
        }
    }

    private fun launchIntent(clz: Class<*>) {
        activity.startActivity(Intent(activity, clz))
    }
}
