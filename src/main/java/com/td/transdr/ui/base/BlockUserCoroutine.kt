/*
 * Blocks a user through the activity's friend view model, shows the outcome on the main thread,
 * and returns whether it succeeded.
 */
package com.td.transdr.ui.base

import com.td.transdr.model.bin.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BlockUserCoroutine(private val user: User?,
                         private val activity: BaseActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Boolean {
        // A null user sends no request and shows no toast, and the result is false.
        if (user == null) return false

        val state = activity.mFriendViewModel.blockUser(user)
        // The result is shown on the main thread
        withContext(Dispatchers.Main) {
            BlockUserToastTask(state, activity, user)()
        }

        return state.isSuccess
    }
}
