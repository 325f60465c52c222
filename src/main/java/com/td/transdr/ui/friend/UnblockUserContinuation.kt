package com.td.transdr.ui.friend

import com.td.transdr.model.bin.User

/**
 * Suspends until the activity's unBlockUser finishes for this user.
 */
internal suspend fun unblockUser(returnValue: PhotoViewerActivity, user: User) {
    returnValue.unBlockUser(user)
}
