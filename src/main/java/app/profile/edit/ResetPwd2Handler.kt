/*
 * Supports the second reset-password screen. ResetPwd2Handler is a click action for dialogs: 0
 * goes back and any other value logs out. Logout runs LogoutCoroutine on lifecycleScope when the
 * current user has an id, and otherwise goes straight to login. ResetPwd2BindingInflater builds
 * the screen's binding by hand, looking up six required children in a fixed order and throwing
 * with the name of the first one missing.
 */
package app.profile.edit

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts
import app.ui.binding.ResetPwd2Binding
import com.td.transdr.App
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.edit.ResetPwd2Activity
import com.td.transdr.view.CancelableEditText
import com.td.transdr.view.LayoutActivityTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handler for reset password step 2 screen: action 0 goes back, any other action logs out.
 */
class ResetPwd2Handler(
    private val activity: ResetPwd2Activity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        handleClick(activity)
    }

    fun handleClick(activity: ResetPwd2Activity) {
        if (action == 0) {
            activity.onBackClick()
        } else {
            // Without a current user id there is no log record to update, so the login screen is
            // opened directly.
            val userId = DisplayUtils.currentUser?.id
            if (userId != null) {
                activity.showProgressCircle(
                    activeJob = activity.lifecycleScope.launch(Dispatchers.Main) {
                        LogoutCoroutine(activity = activity, userId = userId).execute()
                    }
                )
            } else {
                App.returnToLogin()
            }
            // The dialog is cancelled right after logout is launched, without waiting for the
            // coroutine to finish.
            activity.cancelDialog()
        }
    }
}

/**
 * Inflates the layout of reset password step 2 screen.
 */
class ResetPwd2BindingInflater(
    private val activity: ResetPwd2Activity
) : () -> ResetPwd2Binding {

    override fun invoke(): ResetPwd2Binding {
        // The view is inflated with no parent; the binding later casts this root view to
        // LinearLayoutCompat.
        val view = activity.layoutInflater.inflate(Layouts.activity_reset_pwd2, null, false)
        // id of the view looked up last, reported when it is missing
        var missingId = Ids.acetResetCode
        // Each lookup sets missingId before searching, so when the chain stops, missingId is the
        // view that was not found. For example, if actvUpdatePwd is absent, the message names
        // Ids.actvUpdatePwd.
        val acetResetCode = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId)
        if (acetResetCode != null) {
            missingId = Ids.actvErrorMsg
            val actvErrorMsg = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
            if (actvErrorMsg != null) {
                missingId = Ids.actvUpdatePwd
                val actvUpdatePwd = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                if (actvUpdatePwd != null) {
                    missingId = Ids.cetNewPassword1
                    val cetNewPassword1 = ViewBindings.findChildViewById<CancelableEditText>(view, missingId)
                    if (cetNewPassword1 != null) {
                        missingId = Ids.cetNewPassword2
                        val cetNewPassword2 = ViewBindings.findChildViewById<CancelableEditText>(view, missingId)
                        if (cetNewPassword2 != null) {
                            missingId = Ids.laiTitle
                            val laiTitle = ViewBindings.findChildViewById<LayoutActivityTitle>(view, missingId)
                            if (laiTitle != null) {
                                // This is reached only when all six children were found.
                                return ResetPwd2Binding(
                                    view as LinearLayoutCompat, acetResetCode, actvErrorMsg, actvUpdatePwd,
                                    cetNewPassword1, cetNewPassword2, laiTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
