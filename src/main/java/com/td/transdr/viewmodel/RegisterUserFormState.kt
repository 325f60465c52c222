/*
 * Checks the registration form and returns the first failing check as an invalid FormState with a
 * localized message, or a valid state. The order is gender, email presence, email format, password
 * length, username, then age. The email format check depends on the presence check running first,
 * because the matcher is never reached with a null email. The minimum password length is read from
 * an integer resource rather than written into the code.
 */
package com.td.transdr.viewmodel

import android.content.Context
import app.resources.Dimens
import app.resources.Strings
import java.util.regex.Pattern

fun registerUserFormState(context: Context, gender: String?, email: String?, userPassword: String?, username: String?, age: Int): FormViewModel.FormState {
    return when {
        gender.isNullOrEmpty() -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.gender_can_not_be_null)
        )
        // This branch must stay ahead of the regex branch, because it filters out null and empty
        // email before the matcher runs.
        email.isNullOrEmpty() -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.email_address_can_not_be_null)
        )
        Pattern
            .compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")
            .matcher(email)
            .matches()
            .not() -> FormViewModel.FormState(
            isFormDataValid = false,
             errorMsg= context.getString(Strings.email_address_is_unavailable)
        )
        // Surrounding whitespace does not count toward the minimum password length
        userPassword.isNullOrEmpty() || userPassword.trim().length < context.resources.getInteger(
            Dimens.pwd_min_length) -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.password_must_be_6l_characters)
        )
        // Null and "" fail, but a username made only of spaces passes.
        username.isNullOrEmpty() -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.user_name_can_not_be_null)
        )
        // Ages below 18 fail, so an unset age of 0 is rejected as well.
        age < 18 -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.age_can_not_be_null)
        )
        else -> FormViewModel.FormState(
            isFormDataValid = true,
            errorMsg = null
        )
    }
}
