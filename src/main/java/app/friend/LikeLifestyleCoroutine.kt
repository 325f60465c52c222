/*
 * Sends a like for one LifeStyle post through the fragment's view model. On success it marks the
 * post liked, raises its count in place and pushes it back into the list adapter at its position;
 * on failure it toasts the returned message, if any.
 */
package app.friend

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.main.MainActivity

/**
 * Like life style in coroutine
 */
class LikeLifestyleCoroutine(
    private val fragment: LifestyleFragment,
    private val item: LifeStyle,
    private val position: Int,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    fragment.lifestyleViewModel.likeLifeStyle(item.id).apply {
        if (isSuccess) {
            item.hasLiked = true
            item.likesTotal++
            fragment.mLifestyleListAdapter.setItem(item, position)
            // The rating prompt appears only when the current user's rateApp is true, the
            // response's showValuationDialog is true, and the fragment still has an activity,
            // which is cast to MainActivity.
            if (DisplayUtils.currentUser?.personInformationJson?.rateApp == true) {
                if (showValuationDialog == true) {
                    fragment.activity?.run {
                        (this as MainActivity).showValuationDialog()
                    }
                }
            }
        } else
            msg?.run { with(fragment) { toast() } }
    }
    // Cleared after every attempt, whether or not the like succeeded.
    fragment.hasLoadedOnce = false
}
}
