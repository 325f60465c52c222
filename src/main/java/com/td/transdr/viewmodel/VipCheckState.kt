package com.td.transdr.viewmodel

import com.td.transdr.model.bin.VipCheckData

/**
 * Unlike vipCheckData, msg has no default, so every construction must pass it.
 */
data class VipCheckState(val vipCheckData: VipCheckData? = null, val msg: String?, val isSuccess: Boolean = false)
