package com.td.transdr.viewmodel

data class StringState(
    val text: String?,
    val msg: String?,
    val isSuccess: Boolean = false
) {
    /**
     * Gives the same text as Kotlin's generated data-class toString, listing all three properties.
     */
    override fun toString(): String {
        return "StringState(text=$text, msg=$msg, isSuccess=$isSuccess)"
    }
}
