/*
 * Builds a two-item menu: the user's name, then a block or unblock label. It hands the menu, with
 * a click handler, to the activity's menu dialog.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class ShowFriendMenuCoroutine(
    private val userName: String,
    private val hostActivity: FriendProfileActivity,
    private val blockLabel: String,
    private val unblockLabel: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()


    suspend fun execute() {
        val items = ArrayList<String>()
        items.add(userName)

        // With no current user or id the method returns and no menu is shown.
        val userId = hostActivity.user?.id ?: return

        val blockedUser = hostActivity.database?.productDao()?.getBlockedUser(userId)

        // A non-null record from getBlockedUser selects blockLabel; no record selects
        // unblockLabel.
        if (blockedUser != null) {
            items.add(blockLabel)
        } else {
            items.add(unblockLabel)
        }

        val onMenuItemClick = FriendDialogAction(
            items,
            userName,
            hostActivity,
            blockLabel,
            unblockLabel,
            0
        )
        @Suppress("UNCHECKED_CAST")
        hostActivity.showMenuDialog(items, onMenuItemClick as (Int) -> Unit)
    }

}
