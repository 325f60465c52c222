package com.td.transdr.ui.user.blog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.friend.CallbackLambda
import app.lifestyle.detail.likeLifestyleCoroutine
import app.lifestyle.detail.likeLifestyleSuspendLambda
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Like and comment buttons of a post row in a user's lifestyle list: kind 0 toggles the like
 * (not on one's own post, and not while a like request is running), kind 1 opens the comment
 * dialog, whose result updates the row.
 */
class BlogLikeClickListener(
    private val activity: LifestyleListActivity,
    private val lifeStyle: LifeStyle,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            if (lifeStyle.userId == DisplayUtils.currentUser?.id || activity.isRefreshing) return
            // Set before the request starts, so a second tap cannot send another one; the
            // coroutines clear it.
            activity.isRefreshing = true
            activity.lifecycleScope.launch(Dispatchers.Main) {
                if (lifeStyle.hasLiked) {
                    likeLifestyleSuspendLambda(activity, lifeStyle, position)
                } else {
                    activity.likeLifestyleCoroutine(lifeStyle, position)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            activity.showCommentDialog(lifeStyle, position, CallbackLambda(activity, 1) as (Boolean, LifeStyle, Int) -> Unit)
        }
    }
}
