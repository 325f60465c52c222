/*
 * A suspend lambda over a coroutine scope that, when invoked, blocks the captured user through the
 * given photo viewer activity.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

import com.td.transdr.model.bin.User

class BlockUserContinuation(private val returnValue: PhotoViewerActivity, private val user: User, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    returnValue.blockUser(user)
}
}
