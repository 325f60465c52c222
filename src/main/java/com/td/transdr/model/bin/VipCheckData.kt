/*
 * A plain holder for four boolean flags, all false by default.
 */
package com.td.transdr.model.bin

data class VipCheckData(
    var isVip: Boolean = false,
    var whetherMatch: Boolean = false,
    var canFreeChat: Boolean = false,
    var otherIsVip: Boolean = false
)
