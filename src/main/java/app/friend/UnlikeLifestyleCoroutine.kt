/*
 * Sends an unlike for one LifeStyle post. Only on success does it clear the liked flag, lower the
 * like count and refresh the post in the adapter at position; failures show no message.
 */
package app.friend

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.td.transdr.model.bin.LifeStyle

/**
 * Unlike life style in coroutine
 */
class UnlikeLifestyleCoroutine(
    private val fragment: LifestyleFragment,
    private val item: LifeStyle,
    private val position: Int,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.lifestyleViewModel.unLikeLifeStyle(item.id).run {
        if (isSuccess) {
            item.hasLiked = false
            item.likesTotal--
            fragment.mLifestyleListAdapter.setItem(item, position)
        }
    }
    // Cleared whether or not the request succeeded.
    fragment.hasLoadedOnce = false
}
}
