/*
 * Adds the shown user as a friend through the view model. On success it marks the activity's user
 * as a friend, shows either a match dialog or a rating dialog, and turns the star button on. A
 * failed result changes nothing.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import app.resources.DrawableIds

class AddFriendCoroutine(
    private val activity: FriendProfileActivity,
    private val user: User,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val addFriendResult = activity.mFriendViewModel.addFriend(user.id)

        if (addFriendResult.isSuccess) {
            activity.user?.whetherFriend = true

            val showDialogAction = FriendProfileFunction(
                activity,
                3
            )

            val isMatched = addFriendResult.isMatched
            // A null isMatched counts as not matched, so the else branch runs.
            if (isMatched == true) {
                val userToShow = activity.user
                if (userToShow != null) {
                    @Suppress("UNCHECKED_CAST")
                    activity.showMatchDialog(
                        userToShow,
                        showDialogAction as () -> Unit
                    )
                }
            } else {
                val currentAppUser = DisplayUtils.currentUser
                val shouldShowRateApp = currentAppUser?.personInformationJson?.rateApp == true
                val showValuationDialog = addFriendResult.showValuationDialog == true

                // Both the current user's rateApp flag and the result's showValuationDialog must
                // be true; a null in either, including no current user, skips the dialog.
                if (shouldShowRateApp && showValuationDialog) {
                    activity.showValuationDialog()
                }
            }

            // This runs after whichever dialog was chosen, so the star turns on for matched and
            // unmatched adds alike.
            activity.binding.starButton.setBackgroundResource(DrawableIds.ic_star_on)
        }
    }
}
