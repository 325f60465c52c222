/*
 * Likes a post through the view model. On success it marks the post liked, counts the like and
 * rebinds the row, and it asks for a rating only when both the user's rateApp flag and the reply
 * allow it. Failure toasts the message.
 */
package app.lifestyle.detail

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleListActivity

internal suspend fun LifestyleListActivity.likeLifestyleCoroutine(lifeStyle: LifeStyle, position: Int) {
    val state = mLifestyleViewModel.likeLifeStyle(lifeStyle.id)
    if (state.isSuccess) {
        lifeStyle.hasLiked = true
        lifeStyle.likesTotal++
        mLifestyleListAdapter.setItem(lifeStyle, position)
        if ((DisplayUtils.currentUser?.personInformationJson?.rateApp ?: false) &&
            state.showValuationDialog == true
        ) showValuationDialog()
    } else state.msg?.let { toast(it) }
    isRefreshing = false
}
