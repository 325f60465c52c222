/*
 * Pairs a picker option id with an optional display value and treats two options as equal only
 * when both fields match.
 */
package com.td.transdr.model.bin.common

data class PickerOption(

        var optionId: String = "",

        var optionValue: String? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerOption) return false

        if (optionId != other.optionId) return false
        if (optionValue != other.optionValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier. A null optionValue adds 0, so equal
        // options always hash alike.
        var result = optionId.hashCode()
        result = 31 * result + (optionValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "PickerOption(optionId=$optionId, optionValue=$optionValue)"

}
