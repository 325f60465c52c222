package com.td.transdr.ui.friend

/**
 * The menu holds the user id plus a block or unblock entry. No menu is shown without a user id.
 */
internal suspend fun PhotoViewerActivity.friendMenuCoroutine(userId: String, unblockText: String, blockText: String) {
    val menuOptions = arrayListOf<String>()
    menuOptions.add(userId)
    val user = user ?: return
    val id = user.id ?: return
    val isBlocked = database?.productDao()?.getBlockedUser(id) != null
    // The second entry offers unblocking if the user is already stored as blocked.
    menuOptions.add(
        if (isBlocked) unblockText
        else blockText
    )
    this.showMenuDialog(menuOptions, MenuSelectListener(menuOptions, userId, this, unblockText, blockText, 1))
}
