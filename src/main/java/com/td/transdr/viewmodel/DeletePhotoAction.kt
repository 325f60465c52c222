/*
 * Deletes a photo by id via the api and reports the result on errorState flagged "deletePhoto".
 */
package com.td.transdr.viewmodel

import com.td.transdr.model.bin.Attachment
import com.td.transdr.viewmodel.BaseViewModel.AttachmentState

internal suspend fun UserViewModel.deletePhotoAction(attachment: Attachment) {
    val map = mapOf("id" to attachment.id)
    val sr = api.deletePhoto(map)
    // A null response or any non-200 status reports failure, carrying no server message.
    if ((sr != null) && (sr.status == 200)) {
        api.saveAttachment(attachment)
        errorState.value = AttachmentState(attachment, true, flag = "deletePhoto")
    } else
        errorState.value = AttachmentState(null, false, flag = "deletePhoto")
}
