/*
 * Sends the password reset through the view model while a progress circle is shown. On success, it
 * shows a dialog whose "Re-Login" action is ResetPwd2Handler with action 2. On failure, it toasts
 * the result's message when one exists.
 */
package app.profile.edit

import app.resources.Strings
import com.td.transdr.ui.user.edit.ResetPwd2Activity

/**
 * Coroutine for updating the password.
 */
class UpdatePasswordCoroutine(
    private val activity: ResetPwd2Activity,
    private val userId: String,
    private val oldPwd: String,
    private val newPwd: String
) {

    suspend fun execute() {
        activity.showProgressCircle(false, false)
        val result = activity.mUserViewModel.resetPassword(userId, oldPwd, newPwd)
        activity.cancelProgressCircle()
        // Action 2 falls into the handler's non-zero branch, so confirming the dialog logs the
        // user out instead of going back.
        if (result.isSuccess) {
            activity.showMessageDialog(
                activity,
                activity.getString(Strings.update_password_successfully),
                activity.getString(Strings.update_password_successfully_relogin),
                "Re-Login",
                ResetPwd2Handler(activity, 2),
                false,
                false
            )
        } else {
            result.msg?.let { activity.toast(it) }
        }
    }
}
