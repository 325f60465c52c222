package com.td.transdr.ui.friend

/**
 * Blocks whatever user this viewer currently holds in user.
 */
internal suspend fun PhotoViewerActivity.blockUserCoroutine() {
    blockUser(user)
}
