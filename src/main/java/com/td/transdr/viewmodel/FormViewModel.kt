package com.td.transdr.viewmodel

open class FormViewModel {
    /**
     * Defaults describe an invalid form with no message, so nothing passes unset.
     */
    data class FormState(
        val isFormDataValid: Boolean = false,
        val errorMsg: String? = null
    )
}
