/*
 * A suspend lambda over a coroutine scope that, when invoked, unblocks the photo viewer activity's
 * own user.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class UnblockCurrentUserContinuation(private val user: PhotoViewerActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    user.unBlockUser(user.user)
}
}
