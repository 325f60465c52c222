/*
 * Runs each form validator as a suspend call on Dispatchers.IO and passes the Application as the
 * Context, which the validators use to look up localized messages. Each method only forwards its
 * arguments to the matching top-level function and returns its FormState. No state is kept between
 * calls, so callers can invoke them in any order.
 */
package com.td.transdr.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks the fields of the profile and registration forms. Each check runs on the IO dispatcher
 * and returns the form's state.
 */
open class FormViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * The default is invalid with no message. In the validators shown, a valid result always
     * carries a null errorMsg.
     */
    data class FormState(
        val isFormDataValid: Boolean = false,
        val errorMsg: String? = null
    )

    suspend fun editProfileFormDataChanged(
        gender: String?, age: Int, level: Int, country: String?, state: String?, city: String?
    ): FormState = withContext(Dispatchers.IO) {
        editProfileFormState(app, gender, age, level, country, state, city)
    }

    suspend fun registerLocationFormDataChanged(
        level: Int, country: String?, state: String?, city: String?
    ): FormState = withContext(Dispatchers.IO) {
        registerLocationFormState(app, level, country, state, city)
    }

    suspend fun registerUserFormDataChanged(
        gender: String?, email: String?, userPassword: String?, username: String?, age: Int
    ): FormState = withContext(Dispatchers.IO) {
        registerUserFormState(app, gender, email, userPassword, username, age)
    }
}
