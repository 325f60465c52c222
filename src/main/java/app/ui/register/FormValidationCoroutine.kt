/*
 * Asks the view model to check the location form for this step and its three field values. It then
 * shows the returned error message or hides the error text, and enables submit only when the form
 * is valid.
 */
package app.ui.register

import android.view.View
import com.td.transdr.ui.register.RegisterLocationActivity

class FormValidationCoroutine(
    private val activity: RegisterLocationActivity,
    private val step: Int,
    private val primary: String,
    private val secondary: String,
    private val tertiary: String
) {
    suspend operator fun invoke() {
        val state = activity.viewModel
            .registerLocationFormDataChanged(step, primary, secondary, tertiary)
        if (!state.isFormDataValid) {
            activity.binding.errorText.apply {
                visibility = View.VISIBLE
                text = state.errorMsg
            }
        } else activity.binding.errorText.visibility = View.INVISIBLE
        activity.binding.submitButton.isEnabled = state.isFormDataValid
    }
}
