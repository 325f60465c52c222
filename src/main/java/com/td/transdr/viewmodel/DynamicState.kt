package com.td.transdr.viewmodel

import com.td.transdr.model.bin.Dynamic

/**
 * isSuccess defaults to false, so a successful result must set it explicitly.
 */
data class DynamicState(
    val dynamic: Dynamic?,
    val isSuccess: Boolean = false,
    val msg: String? = null
)
