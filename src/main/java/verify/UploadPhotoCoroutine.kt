package verify

import android.content.Intent
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.verify.VerifyActivity
import com.td.transdr.ui.user.verify.VerifyingActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Sends the cropped verification photo (UserViewModel.uploadPhoto, /user/user/verifying). On
 * success the current user is marked pending and VerifyingActivity replaces this screen; otherwise
 * the server's message is shown. Launched by VerifyClickListener.
 */
class UploadPhotoCoroutine(
    private val activity: VerifyActivity,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showProgressCircle(false, false)
        val result = activity.mUserViewModel.uploadPhoto(file)
        activity.cancelProgressCircle()
        if (result.isSuccess) {
            DisplayUtils.currentUser?.verifiedStatus = "pending"
            activity.startActivity(Intent(activity, VerifyingActivity::class.java))
            activity.finish()
        } else {
            result.msg?.let { activity.toast(it) }
        }
    }
}
