package com.td.transdr.ui.friend

import com.td.transdr.model.bin.User

/**
 * Suspends until the activity's blockUser finishes for this user.
 */
internal suspend fun blockUser(returnValue: PhotoViewerActivity, user: User) {
    returnValue.blockUser(user)
}
