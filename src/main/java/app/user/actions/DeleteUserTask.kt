/*
 * Verifies the password behind a progress circle. On success it runs LoadLoginLogTask on the main
 * dispatcher under a second circle; on failure it toasts the message, if there is one.
 */
package app.user.actions

import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.DeleteUserActivity
import com.td.transdr.viewmodel.BaseViewModel.BooleanState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteUserTask(
    private val activity: DeleteUserActivity,
    private val userId: String
) {
    suspend fun run() {
        activity.showProgressCircle(false, false)
        val result: BooleanState = activity.mUserViewModel.verifyPassword(userId)
        activity.cancelProgressCircle()
        if (result.isSuccess) {
            // The next step uses the current user's id, not the constructor's userId, and stops
            // silently when no user is current.
            val userId: String = DisplayUtils.currentUser?.id ?: return
            activity.showProgressCircle(
                activeJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                    LoadLoginLogTask(activity, userId).run()
                }
            )
        } else {
            result.msg?.let { activity.toast(it) }
        }
    }
}
