package com.td.transdr.ui.friend

import com.td.transdr.model.bin.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Type 3 makes no read call, so its state is null.
 */
internal suspend fun FriendListActivity.friendActionCoroutine(user: User, position: Int) {
    val state = when(type) {
        1 -> mFriendViewModel.readViewedMeFriend(user.id)
        2 -> mFriendViewModel.readFriend(user.id)
        4 -> mFriendViewModel.readFriend(user.id)
        else -> null
    }
    // The result is applied on the main thread.
    withContext(Dispatchers.Main) {
        friendStateUpdateCoroutine(state, user, position)
    }
}
