/*
 * Removes the given user from friends through the view model. On success it marks the activity's
 * user as not a friend and switches the star button to its off drawable; a failure changes
 * nothing.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import com.td.transdr.model.bin.User
import app.resources.DrawableIds

class RemoveFriendCoroutine(
    private val activity: FriendProfileActivity,
    private val user: User,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val result = activity.mFriendViewModel.removeFriend(user.id)

        if (result.isSuccess) {
            activity.user?.whetherFriend = false
            activity.binding.starButton.setBackgroundResource(DrawableIds.ic_star_off)
        }
    }
}
