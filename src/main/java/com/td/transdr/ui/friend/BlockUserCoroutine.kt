/*
 * Coroutine body that, when invoked, calls the activity's blockUser with the activity's current
 * user and nothing else.
 */
package com.td.transdr.ui.friend

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation

class BlockUserCoroutine(private val activity: PhotoViewerActivity, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.blockUser(activity.user)
}
}
