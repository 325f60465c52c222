/*
 * Checks the edit-profile form and returns a FormState that is either valid with no message or
 * invalid with the localized text of the first check that fails. Checks run in a fixed order:
 * gender, then age, then the location fields. How many location fields are required depends on
 * level: level 3 needs country, state and city, level 2 needs country and state, and any other
 * level needs only country. Only the first failure is reported, so reordering the branches changes
 * which message the user sees.
 */
package com.td.transdr.viewmodel

import android.content.Context
import app.resources.Strings

fun editProfileFormState(context: Context, gender: String?, age: Int, level: Int, country: String?, state: String?, city: String?): FormViewModel.FormState {
    return when {
        // Both null and "" fail here, but a whitespace-only string passes because isNullOrEmpty
        // does not trim.
        gender.isNullOrEmpty() -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.gender_can_not_be_null)
        )
        // Any age below 18 fails, including 0 or a negative number, so an unset age is rejected
        // too: 17 fails and 18 passes.
        age < 18 -> FormViewModel.FormState(
            isFormDataValid = false,
            errorMsg = context.getString(Strings.age_can_not_be_null)
        )
        else -> {
            // Level only matters once gender and age pass. For example, level 3 with country "US",
            // state "CA" and city "" fails on city. Level 0, 1 or 5 falls to the last branch,
            // which checks country alone.
            when (level) {
                3 -> {
                    when {
                        country.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_country)
                        )
                        state.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_state)
                        )
                        city.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_city)
                        )
                        else -> FormViewModel.FormState(isFormDataValid = true, errorMsg = null)
                    }
                }
                // Level 2 ignores city entirely, so a null city still yields a valid form.
                2 -> {
                    when {
                        country.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_country)
                        )
                        state.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_state)
                        )
                        else -> FormViewModel.FormState(isFormDataValid = true, errorMsg = null)
                    }
                }
                else -> {
                    // This is the catch-all for every level other than 2 or 3, and it only
                    // requires a country.
                    when {
                        country.isNullOrEmpty() -> FormViewModel.FormState(
                            isFormDataValid = false,
                            errorMsg = context.getString(Strings.please_choose_your_country)
                        )
                        else -> FormViewModel.FormState(isFormDataValid = true, errorMsg = null)
                    }
                }
            }
        }
    }
}
