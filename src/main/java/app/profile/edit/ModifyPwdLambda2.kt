package app.profile.edit

import androidx.lifecycle.lifecycleScope
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.edit.ModifyPwdActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun modifyPwd(activity: ModifyPwdActivity, oldPwd: String, newPwd: String) {
    // The progress circle is cancelled after the request whatever the outcome.
    activity.showProgressCircle(false, false)
    val result = activity.mUserViewModel.changePassword(oldPwd, newPwd)
    modifyPwdLogger.debug("Modify pwd " + result.isSuccess)
    activity.cancelProgressCircle()
    if (result.isSuccess) {
        activity.toast(activity.getString(R.string.pwd_changed))
        val j: Long = 1000
        // One second lets the success toast show before logout starts.
        delay(j)
        // 修改密码成功后，退出当前账号
        val currentUser = DisplayUtils.currentUser
        if (currentUser != null) {
            val userId = currentUser.id
            if (userId != null) {
                // Logout runs in lifecycleScope, so destroying the activity cancels it; the
                // progress circle tracks that job.
                activity.showProgressCircle(
                    job = activity.lifecycleScope.launch(Dispatchers.Main) { logout(activity, userId) }
                )
            }
        }

    } else {
        // A failure with a null msg shows nothing.
        result.msg?.let { activity.toast(it) }
    }
}
