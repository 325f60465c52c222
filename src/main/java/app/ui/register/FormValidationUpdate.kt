package app.ui.register

import android.view.View
import com.td.transdr.ui.register.RegisterUserActivity

/**
 * Validates the registration form and updates the UI accordingly.
 *
 * Shows or hides the error label, and enables or disables the form
 * registration button, based on the current form validity.
 *
 * @param gender   The chosen gender.
 * @param email    The entered email.
 * @param password The entered password.
 * @param username The entered username.
 * @param age      The entered age.
 */
class FormValidationUpdate(
    private val activity: RegisterUserActivity,
    private val gender: String,
    private val email: String,
    private val password: String,
    private val username: String,
    private val age: Int,
) {

    suspend operator fun invoke() {
        val formState = activity.viewModel.registerUserFormDataChanged(
            gender,
            email,
            password,
            username,
            age,
        )

        if (!formState.isFormDataValid) {
            activity.binding.errorText.visibility = View.VISIBLE
            activity.binding.errorText.text = formState.errorMsg
        } else {
            // INVISIBLE keeps the label's space, so the layout does not shift as validity toggles;
            // the old message text stays but is hidden.
            activity.binding.errorText.visibility = View.INVISIBLE
        }

        // Uses the same validity result as the label, so the button is enabled exactly when no
        // error is shown.
        activity.binding.registerButton.isEnabled = formState.isFormDataValid
    }
}
