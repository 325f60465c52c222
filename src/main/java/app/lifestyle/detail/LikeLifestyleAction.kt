/*
 * Sends a like for one lifestyle post and, on success, mirrors it locally: sets the liked flag,
 * raises the count, appends the current user to the like grid and may show the rating dialog. On
 * failure the server message, if there is one, is toasted. In both cases isRequestPending is
 * cleared at the end, which releases whatever the activity blocked while the request ran.
 */
package app.lifestyle.detail

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.LifeStyleLike
import com.td.transdr.ui.user.blog.LifestyleDetailActivity

internal class LikeLifestyleAction(
    private val activity: LifestyleDetailActivity,
    private val style: LifeStyle,
) {
    /**
     * 点赞，提交成功后，添加自己到点赞列表中。
     */
    suspend operator fun invoke() {
        val d = activity.mLifestyleViewModel.likeLifeStyle(style.id)
        if (d.isSuccess) {
            // 更新已点赞数
            style.hasLiked = true
            // The count rises by exactly one, e.g. 4 becomes 5, and is set before updateLikeState
            // so the refreshed UI shows the new values.
            style.likesTotal = style.likesTotal + 1
            activity.updateLikeState(style)
            // 添加当前用户那一项
            val u = DisplayUtils.currentUser
            if (u != null) {
                val l = LifeStyleLike()
                l.userId = u.id
                l.age = u.age
                l.headPhotoPath = u.headPhotoPath
                l.transSex = u.transSex
                l.userName = u.userName
                l.vipFlag = u.vipFlag
                val a = activity.footerAdapter
                // If the like list was never loaded, footerAdapter is null and the entry is
                // skipped; LoadLikesAction builds the list from server data instead.
                if (a != null) {
                    a.items.add(l)
                    // 更新ui
                    a.notifyItemInserted(a.items.size - 1)
                }
            }
            // 判断是否评分
            val u2 = DisplayUtils.currentUser
            // Any null along the chain, or a missing rateApp, counts as not rated, so the dialog
            // needs both this flag and the server's showValuationDialog to be true.
            val r = u2?.personInformationJson?.rateApp == true
            // 判断是否显示评分弹窗
            if (r && d.showValuationDialog == true) activity.showValuationDialog()
            activity.isDataChanged = true
        } else {
            val m = d.msg
            if (m != null) activity.toast(m)
        }
        activity.isRequestPending = false
    }
}
