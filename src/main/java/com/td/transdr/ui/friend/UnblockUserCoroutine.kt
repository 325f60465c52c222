package com.td.transdr.ui.friend

class UnblockUserCoroutine(
    private val activity: FriendProfileActivity
) {
    /**
     * Acts on activity.user as it stands when this runs.
     */
    suspend fun execute() {
        // Unblock the user
        activity.unBlockUser(activity.user)
    }
}
