package com.td.transdr.viewmodel

import com.td.transdr.model.bin.User
import com.td.transdr.model.net.ListReturn

/**
 * rows is nullable, and isSuccess stays false unless the caller passes true.
 */
data class UserListState(
    val rows: ListReturn.Rows<User>?,
    val isSuccess: Boolean = false,
    val msg: String? = null
)
