/*
 * Fetches one post by id and copies only its text and photos into the activity's existing
 * lifeStyle, then rebinds it. If the post no longer exists or the request fails, a message is
 * shown and the screen is closed through onBackClick.
 */
package app.lifestyle.detail

import com.td.transdr.R
import com.td.transdr.ui.user.blog.LifestyleDetailActivity

internal class LoadLifestyleAction(
    private val activity: LifestyleDetailActivity,
    private val lifestyleId: Long,
) {
    suspend operator fun invoke() {
        val d = activity.mLifestyleViewModel.getLifeStyleDetail(lifestyleId)
        if (d.isSuccess) {
            val l = d.lifestyle
            if (l != null) {
                activity.lifeStyle?.lifeStyleContent = l.lifeStyleContent
                activity.lifeStyle?.lifeStylePhotos = l.lifeStylePhotos
                // activity.lifeStyle must already be set before this action runs, or the !!
                // throws.
                activity.bindLifeStyle(activity.lifeStyle!!)
            } else {
                activity.toast(activity.getString(R.string.lifestyle_not_exist))
                activity.onBackClick()
            }
        } else {
            val m = d.msg
            if (m != null) activity.toast(m)
            activity.onBackClick()
        }
    }
}
