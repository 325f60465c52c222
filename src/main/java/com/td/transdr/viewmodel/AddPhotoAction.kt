/*
 * Sends a photo file through api.addPhoto and publishes the outcome on errorState as an
 * AttachmentState flagged "addPhoto".
 */
package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.viewmodel.BaseViewModel.AttachmentState
import java.io.File

internal suspend fun UserViewModel.addPhotoAction(file: File) {
    val map = mapOf("photo" to file)
    val sr = api.addPhoto(map)
    if ((sr != null) && (sr.status == 200)) {
        val attachment = sr.data
        if (attachment != null) {
            // Only a non-null attachment gets the current user's id, which stays null when no user
            // is set.
            attachment.businessId = DisplayUtils.currentUser?.id
            api.uploadAttachment(attachment)
        }
        errorState.value = AttachmentState(sr.data, true, null, "addPhoto")
    } else {
        errorState.value = AttachmentState(null, false,
            sr?.message, "addPhoto")
    }
}
