/*
 * Changes the password through the user view model and reports the result with a toast. On
 * success, after a one-second pause, it launches logout in the activity's lifecycleScope behind a
 * progress circle. The wrapper class exposes this as a suspend block so a caller can launch it.
 */
package app.profile.edit

import androidx.lifecycle.lifecycleScope
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.edit.ModifyPwdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.FileLogger

/** Logger of the change-password screen (tag "ModifyPwdActivity"). */
internal val modifyPwdLogger: FileLogger
    get() = ModifyPwdViewModelHolder.viewModel.value as FileLogger

/**
 * The change-password job as a coroutine block, for ModifyPwdClickListener to launch.
 */
class ModifyPwdLambda2(
    private val activity: ModifyPwdActivity,
    private val oldPwd: String,
    private val newPwd: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used; the work runs in whatever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = modifyPwd(activity, oldPwd, newPwd)
}

suspend fun modifyPwd(activity: ModifyPwdActivity, oldPwd: String, newPwd: String) {
    activity.showProgressCircle(false, false)
    val result = activity.mUserViewModel.changePassword(oldPwd, newPwd)
    modifyPwdLogger.debug("Modify pwd " + result.isSuccess)
    // The progress circle is closed before either toast, on success and on failure.
    activity.cancelProgressCircle()
    if (result.isSuccess) {
        activity.toast(activity.getString(R.string.pwd_changed))
        // The pause is 1000 ms, so the success toast shows before logout starts.
        val j: Long = 1000
        delay(j)
        // 修改密码成功后，退出当前账号
        val currentUser = DisplayUtils.currentUser
        // With no current user or no user id, logout is skipped and the account stays signed in
        // after the change.
        if (currentUser != null) {
            val userId = currentUser.id
            if (userId != null) {
                activity.showProgressCircle(
                    activeJob = activity.lifecycleScope.launch(Dispatchers.Main) { logout(activity, userId) }
                )
            }
        }

    } else {
        // A failure without a message shows no toast.
        result.msg?.let { activity.toast(it) }
    }
}
