/*
 * Unblocks a user via the friend view model, shows the result toast on the main thread, and
 * returns whether the request succeeded.
 */
package com.td.transdr.ui.base

import com.td.transdr.model.bin.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnblockUserCoroutine(private val user: User?, private val activity: BaseActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        // A null user returns false without sending any request.
        if (user == null) return false

        val state = activity.mFriendViewModel.unblockUser(user)
        // The result is shown on the main thread
        withContext(Dispatchers.Main) {
            UnblockUserToastTask(state, activity)()
        }

        return state.isSuccess
    }
}
