package com.td.transdr.viewmodel

import com.td.transdr.model.bin.Attachment

/**
 * Only attachment has no default. Leaving out isSuccess makes the state report failure.
 */
data class AttachmentState(
    val attachment: Attachment?,
    val isSuccess: Boolean = false,
    val msg: String? = null,
    val flag: String? = null
)
