/*
 * Sends the attachment id to api.configHeadPhoto and sets resultsState to true on status 200, or
 * to false with the server message otherwise.
 */
package com.td.transdr.viewmodel

import com.td.transdr.model.bin.Attachment
import com.td.transdr.viewmodel.BaseViewModel.BooleanState

internal suspend fun UserViewModel.photoStatusCheck(attachment: Attachment) {
    val map = mapOf("id" to attachment.id)
    val sr = api.configHeadPhoto(map)
    if ((sr != null) && (sr.status == 200)) {
        resultsState.value = BooleanState(null, true)
    } else
        resultsState.value = BooleanState(
            sr?.message,
            false
        )
}
