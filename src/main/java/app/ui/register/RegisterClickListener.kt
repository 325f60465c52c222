package app.ui.register

import android.view.View
import app.ui.binding.ActivityRegisterUserBinding
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.register.RegisterUserActivity

/**
 * Click listener used for the Gender and Age fields.
 *
 * Shows a single option dialog for Gender or Age, depending on [dialogType].
 *
 * @param dialogType Dialog type: [DIALOG_TYPE_GENDER] (0) for gender, any other value for age.
 * @param userForm   The form holding the current values.
 * @param activity   The register user activity.
 */
class RegisterClickListener(
    private val dialogType: Int,
    private val userForm: ActivityRegisterUserBinding,
    private val activity: RegisterUserActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any value other than DIALOG_TYPE_GENDER opens the age picker, so an unknown type never
        // falls through silently. Age passes no label list and is bounded to 18 to 99 instead.
        when (dialogType) {
            DIALOG_TYPE_GENDER -> activity.showSingleOptionDialog(
                "Gender",
                userForm.gender.value,
                DisplayUtils.identityOptions,
                null,
                null,
                RegisterUserBindingHandler(0, userForm, activity),
            )

            else -> activity.showSingleOptionDialog(
                "Age",
                userForm.age.value,
                null,
                18,
                99,
                RegisterUserBindingHandler(1, userForm, activity),
            )
        }
    }

    companion object {
        /** Dialog type for the gender picker. */
        const val DIALOG_TYPE_GENDER: Int = 0
    }
}
