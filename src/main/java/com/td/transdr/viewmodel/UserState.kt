package com.td.transdr.viewmodel

import com.td.transdr.model.bin.User

/**
 * isHttpData alone defaults to true, while isSuccess still defaults to false.
 */
data class UserState(
    val user: User?,
    val isSuccess: Boolean = false,
    val msg: String? = null,
    val isHttpData: Boolean = true
)
