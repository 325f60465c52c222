/*
 * Checks the location step of registration and returns a FormState for the first missing field, or
 * a valid state. The level decides how deep the location must go: level 3 requires country, state
 * and city, level 2 requires country and state, and any other level requires only country. The
 * fields are checked from broadest to narrowest, so when several are empty the country message
 * wins.
 */
package com.td.transdr.viewmodel

import android.content.Context
import app.resources.Strings

fun registerLocationFormState(context: Context, level: Int, country: String?, state: String?, city: String?): FormViewModel.FormState {
    // Example: level 2 with country "US" and state null fails on state. The same input at level 1
    // is valid, because that branch never looks at state.
    return when(level) {
        3 -> when {
                country.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_country)
            )
            state.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_state)
            )
            // City is checked only at level 3, and only after country and state have passed.
            city.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_city)
            )
            else -> FormViewModel.FormState(
                isFormDataValid = true,
                errorMsg = null
            )
        }
        2 -> when {
            country.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_country)
            )
            state.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_state)
            )
            else -> FormViewModel.FormState(
                isFormDataValid = true,
                errorMsg = null
            )
        }
        else -> when {
            // Every level other than 2 or 3, including 0 or negative values, ends up here.
            country.isNullOrEmpty() -> FormViewModel.FormState(
                isFormDataValid = false,
                errorMsg = context.getString(Strings.please_choose_your_country)
            )
            else -> FormViewModel.FormState(
                isFormDataValid = true,
                errorMsg = null
            )
        }
    }
}
