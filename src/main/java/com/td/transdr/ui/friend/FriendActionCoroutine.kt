/*
 * Coroutine body for a tapped friend row. It runs a view-model read that depends on the activity's
 * type, then switches to the main dispatcher. There it hands the result, the row position and the
 * user to FriendStateUpdateCoroutine.
 */
package com.td.transdr.ui.friend

import com.td.transdr.model.bin.User
import com.td.transdr.viewmodel.BaseViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendActionCoroutine(private val activity: FriendListActivity, private val user: User, private val position: Int, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { val user = this.user; val position = this.position; with(activity) {
    // Types 2 and 4 both use readFriend, while type 3 and any other value yield null, which is
    // passed on as a null state.
    val state = when(type) {
        1 -> mFriendViewModel.readViewedMeFriend(user.id)
        2 -> mFriendViewModel.readFriend(user.id)
        4 -> mFriendViewModel.readFriend(user.id)
        else -> null
    }
    withContext(Dispatchers.Main) {
        FriendStateUpdateCoroutine(state as BaseViewModel.BooleanState?, activity, position, user, null).invokeSuspend(Unit)
    }
  } }
}
