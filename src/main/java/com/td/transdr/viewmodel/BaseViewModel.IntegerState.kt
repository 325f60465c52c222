package com.td.transdr.viewmodel

/**
 * Both num and msg must be passed. Omitting isSuccess reports failure.
 */
data class IntegerState(
    val num: Int?,
    val msg: String?,
    val isSuccess: Boolean = false
)
