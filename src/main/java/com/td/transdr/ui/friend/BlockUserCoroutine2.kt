package com.td.transdr.ui.friend

class BlockUserCoroutine2(
    private val activity: FriendProfileActivity
) {
    /**
     * Acts on activity.user as it stands when this runs.
     */
    suspend fun execute() {
        // Block the user
        activity.blockUser(activity.user)
    }
}
