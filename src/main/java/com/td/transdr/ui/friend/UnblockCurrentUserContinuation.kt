package com.td.transdr.ui.friend

/**
 * Unblocks the activity's own shown user, not a passed-in one.
 */
internal suspend fun unblockCurrentUser(user: PhotoViewerActivity) {
    user.unBlockUser(user.user)
}
