package com.td.transdr.viewmodel

import android.app.Application
import com.td.transdr.model.bin.Dynamic
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.VipCheckData
import com.td.transdr.model.net.ListReturn

/**
 * View models about users; the nested states carry one user, a page of users, the dynamic counts or a VIP check.
 */
open class BaseUserViewModel(app: Application) : BaseViewModel(app) {
    /**
     * isHttpData alone defaults to true, while isSuccess still defaults to false.
     */
    data class UserState(
        val user: User?,
        val isSuccess: Boolean = false,
        val msg: String? = null,
        val isHttpData: Boolean = true
    )

    /**
     * rows is nullable, and isSuccess stays false unless the caller passes true.
     */
    data class UserListState(
        val rows: ListReturn.Rows<User>?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    /**
     * isSuccess defaults to false, so a successful result must set it explicitly.
     */
    data class DynamicState(
        val dynamic: Dynamic?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    /**
     * Unlike vipCheckData, msg has no default, so every construction must pass it.
     */
    data class VipCheckState(val vipCheckData: VipCheckData? = null, val msg: String?, val isSuccess: Boolean = false)
}
