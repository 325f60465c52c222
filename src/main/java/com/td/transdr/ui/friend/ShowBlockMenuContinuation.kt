/*
 * Builds and shows the block menu for the user the photo viewer is showing. The first entry is
 * always the new-blocked text, and the second depends on the local database. A stored blocked-user
 * record adds the cancel-block text; otherwise it adds the block text.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class ShowBlockMenuContinuation(
    private val newBlockedText: String,
    private val activity: PhotoViewerActivity,
    private val cancelBlockedText: String,
    private val blockText: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val list = mutableListOf(newBlockedText)
    // Without a lifeStyle userId, the coroutine returns before fetching anything or showing a
    // menu.
    val id = activity.lifeStyle?.userId ?: return
    val user = activity.mFriendViewModel.getOtherUserInfo(id).user
    val database = activity.database?.productDao()
    // A stored blocked-user record means the menu offers to cancel the block
    if (database?.getBlockedUser(id) != null) {
        list.add(cancelBlockedText)
    } else {
        list.add(blockText)
    }
    // The action gets the list, all three texts and the fetched user, so it can tell which entry
    // was chosen.
    @Suppress("UNCHECKED_CAST")
    activity.showMenuDialog(list, PhotoViewerMenuAction(list, newBlockedText, activity, cancelBlockedText, user, blockText) as (Int) -> Unit)
}
}
