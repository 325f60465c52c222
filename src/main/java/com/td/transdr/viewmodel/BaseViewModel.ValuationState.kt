package com.td.transdr.viewmodel

/**
 * isMatched defaults to false but may still be set to null. showValuationDialog has no default.
 */
data class ValuationState(
    val showValuationDialog: Boolean?,
    val isMatched: Boolean? = false,
    val msg: String?,
    val isSuccess: Boolean = false
)
