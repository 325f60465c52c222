package app.user.actions

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.R
import com.td.transdr.ui.user.DeleteUserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The two buttons of DeleteUserActivity. Kind 0 is "Delete": the password must be given, then it
 * is checked with the server (DeleteUserTask) and, when right, the account is logged out for good.
 * Any other kind is "Cancel", which leaves the screen.
 */
class DeleteUserClickListener(val activity: DeleteUserActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val password = activity.binding.cetPassword.text?.toString()?.trim().orEmpty()
                if (password.isEmpty()) {
                    activity.binding.errorText.text =
                        activity.getString(R.string.please_input_your_password_to_delete_your_account)
                    activity.binding.errorText.visibility = View.VISIBLE
                    return
                }
                activity.binding.errorText.visibility = View.INVISIBLE
                activity.hideKeyboard(activity.binding.cetPassword)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    DeleteUserTask(activity, password).run()
                }
            }

            else -> activity.onBackClick()
        }
    }
}
