/*
 * Fetches the users who liked the post and shows them in a grid. The adapter, item decoration and
 * grid layout manager are created only on the first successful load and kept on the activity as
 * footerAdapter, where the like and unlike actions edit them. Later loads replace the items. A
 * failed request or null rows leave the grid untouched.
 */
package app.lifestyle.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleDetailActivity

internal class LoadLikesAction(
    private val activity: LifestyleDetailActivity,
    private val style: LifeStyle,
) {
    /**
     * 加载列表
     */
    suspend operator fun invoke() {
        val d = activity.mLifestyleViewModel.pullLifeStyleLikeList(style.id)
        if (d.isSuccess) {
            val l = d.rows
            if (l != null) {
                val r = l.rows
                if (r != null) {
                    val c = activity.mBinding.rvLikeList
                    // 防止多次加载
                    if (activity.footerAdapter == null) {
                        val a = LifestyleLikeAdapter(activity, activity, activity.photoWidth)
                        activity.footerAdapter = a
                        c.adapter = a
                        c.addItemDecoration(activity.mGridLikeItemDecoration)
                        c.layoutManager = GridLayoutManager(activity, activity.spanCount)
                    }
                    val a = activity.footerAdapter
                    if (a != null) {
                        // Clearing before addAll replaces the list, so a reload drops any entry
                        // that LikeLifestyleAction appended instead of duplicating it.
                        a.items.clear()
                        a.items.addAll(r)
                        a.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
