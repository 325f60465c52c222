package app.profile.edit

import android.view.View
import com.td.transdr.ui.user.edit.EditProfileActivity

/**
 * Validates the form fields, shows the error text when they are invalid
 * and enables the submit button only for valid data.
 */
internal suspend fun EditProfileActivity.FormValidationUpdater(
    key: String, minLength: Int, maxLength: Int,
    firstField: String, secondField: String, thirdField: String
) {
    val formState = viewModel.editProfileFormDataChanged(
        key, minLength, maxLength, firstField, secondField, thirdField
    )
    if (formState.isFormDataValid.not()) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = formState.errorMsg
    } else {
        binding.errorText.visibility = View.INVISIBLE
    }
    binding.bottomContainer.isEnabled = formState.isFormDataValid
}
