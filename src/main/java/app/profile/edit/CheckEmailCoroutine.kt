/*
 * Runs the first step of a password reset while a progress circle is shown. A successful
 * verifyEmail is taken to mean that no account uses the address, so it toasts and stops. Otherwise
 * it looks up the user id by email. If the id is non-empty, it opens ResetPwd2Activity with the id
 * as the "mUserId" extra; if not, it toasts the result's message when one exists.
 */
package app.profile.edit

import android.content.Intent
import app.resources.Strings
import com.td.transdr.ui.user.edit.ResetPwd1Activity
import com.td.transdr.ui.user.edit.ResetPwd2Activity

class CheckEmailCoroutine(private val activity: ResetPwd1Activity, private val email: String) {

    suspend fun execute() {
        activity.showProgressCircle(false, false)
        val verifyResult = activity.mUserViewModel.verifyEmail(email)
        // a successful check means no account uses this email
        if (verifyResult.isSuccess) {
            activity.cancelProgressCircle()
            activity.toast(activity.getString(Strings.email_address_is_not_exist))
            return
        }
        // The progress circle stays up across both calls and is cancelled on every exit path
        // before any toast or navigation.
        val result = activity.mUserViewModel.getIdByEmail(email)
        activity.cancelProgressCircle()
        if (result.isSuccess && !result.text.isNullOrEmpty()) {
            val intent = Intent(activity, ResetPwd2Activity::class.java)
            intent.putExtra("mUserId", result.text)
            activity.startActivity(intent)
        } else {
            result.msg?.let { activity.toast(it) }
        }
    }
}
