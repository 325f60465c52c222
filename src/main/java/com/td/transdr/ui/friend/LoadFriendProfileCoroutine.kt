/*
 * Loads a profile in two steps. The view model's local lookup is bound first. A server pull then
 * replaces and rebinds it, unless the local result already came from HTTP.
 */
package com.td.transdr.ui.friend

class LoadFriendProfileCoroutine(
    private val activity: FriendProfileActivity,
    private val userId: String
) {
    suspend fun execute() {
        val localResult = activity.mFriendViewModel.getOtherUserInfo(userId)

        // A failed local lookup ends here, so no network pull is tried.
        if (!localResult.isSuccess) {
            return
        }

        activity.user = localResult.user
        activity.bindUser(activity.user)

        if (localResult.isHttpData) {
            return
        }

        // Not loaded over HTTP yet, fetch fresh data from server
        val networkResult = activity.mFriendViewModel.pullOtherUserInfo(userId)

        if (networkResult.isSuccess) {
            activity.user = networkResult.user
            activity.bindUser(activity.user)
        }
    }
}
