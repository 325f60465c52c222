/*
 * Builds and shows the two-entry menu for the viewed user. The first entry is the user id, and the
 * second is the block or unblock label, chosen by looking the user up in the local blocked-user
 * table. FriendDialogAction receives the same options and labels so it can act on the chosen
 * index.
 */
package com.td.transdr.ui.friend

import com.td.transdr.ui.friend.FriendDialogAction as MenuSelectListener

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class FriendMenuCoroutine(private val userId: String, private val activity: PhotoViewerActivity, private val unblockText: String, private val blockText: String, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { val userId = this.userId; val unblockText = this.unblockText; val blockText = this.blockText; with(activity) {
    val menuOptions = arrayListOf<String>()
    menuOptions.add(userId)
    // With no current user the menu is not shown at all.
    val user = user ?: return@with
    val id = user.id
    // A missing database or DAO counts as not blocked, so the block label is offered.
    val isBlocked = database?.productDao()?.getBlockedUser(id) != null
    // The second entry offers unblocking if the user is already stored as blocked.
    menuOptions.add(
        if (isBlocked) unblockText
        else blockText
    )
    @Suppress("UNCHECKED_CAST")
    this.showMenuDialog(menuOptions, MenuSelectListener(menuOptions, userId, this, unblockText, blockText, 1) as (Int) -> Unit)
  } }
}
