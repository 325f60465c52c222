/*
 * Undoes a like: sends the unlike request and, on success, clears the liked flag, lowers the count
 * by one and removes the current user from the like grid. A failed request shows no message.
 * isRequestPending is cleared whatever the outcome.
 */
package app.lifestyle.detail

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleDetailActivity

internal class UnlikeLifestyleAction(
    private val activity: LifestyleDetailActivity,
    private val style: LifeStyle,
) {
    suspend operator fun invoke() {
        val d = activity.mLifestyleViewModel.unLikeLifeStyle(style.id)
        if (d.isSuccess) {
            // 更新已点赞数
            style.hasLiked = false
            style.likesTotal = style.likesTotal - 1
            activity.updateLikeState(style)
            val a = activity.footerAdapter
            if (a != null) {
                val l = a.items
                val s = l.size
                var idx = -1
                // The loop scans the whole list and keeps the last match, so if the user appears
                // twice only the later entry is removed.
                for (i in 0 until s) {
                    // 找出当前用户所在下标
                    if (l[i].userId == DisplayUtils.currentUser?.id) idx = i
                }
                // idx stays -1 when the user is not in the list, and then the adapter is not
                // notified.
                if (idx >= 0) {
                    // 移除当前用户
                    l.removeAt(idx)
                    // 更新ui
                    a.notifyItemRemoved(idx)
                }
            }
            activity.isDataChanged = true
        }
        activity.isRequestPending = false
    }
}
