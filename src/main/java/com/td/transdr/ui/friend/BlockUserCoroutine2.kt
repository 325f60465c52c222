/*
 * Coroutine body that blocks the activity's current user, read from activity.user when execute
 * runs, by passing it to blockUser.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class BlockUserCoroutine2(
    private val activity: FriendProfileActivity,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Block the user
        activity.blockUser(activity.user)
    }
}
