/*
 * Fetches the post's comments and shows them in the comment section, sorted with
 * CommentComparator, or hides the section when the server returns an empty list. A failed request
 * leaves the section as it was.
 */
package app.lifestyle.detail

import android.view.View
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import java.util.Collections

internal class LoadCommentsAction(
    private val activity: LifestyleDetailActivity,
    private val style: LifeStyle,
) {
    suspend operator fun invoke() {
        val d = activity.mLifestyleViewModel.pullLifeStyleCommentList(style.id)
        if (d.isSuccess) {
            val l = d.rows
            // Only a list that exists and is empty hides the section; a null wrapper or null rows
            // leave it visible with nothing filled in.
            if (l?.rows?.isEmpty() == true) {
                activity.mBinding.layoutComment.visibility = View.GONE
            } else {
                activity.mBinding.layoutComment.visibility = View.VISIBLE
                if (l != null) {
                    val r = l.rows
                    if (r != null) {
                        // The sort works in place, so the response's own list is reordered before
                        // it is handed on.
                        Collections.sort(r, CommentComparator(1))
                        val c = activity.mBinding.rvCommentList
                        LifestyleDetailActivity.populateList(activity, c, r)
                    }
                }
            }
        }
    }
}
