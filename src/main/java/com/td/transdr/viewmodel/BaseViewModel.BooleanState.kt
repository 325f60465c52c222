package com.td.transdr.viewmodel

/**
 * msg must always be passed, even as null. isSuccess defaults to false.
 */
data class BooleanState(
    val msg: String?,
    val isSuccess: Boolean = false
)
