/*
 * Pulls one page of lifestyle posts through the fragment's view model and writes the outcome
 * straight into the fragment's state and views: paging fields, loading flag, refresh layout,
 * adapter and empty view. The fragment owns pageNumber, noMoreData and loading, and each run reads
 * and updates them. pageNumber is an item offset advanced by the rows received. A short page sets
 * noMoreData, so later non-refresh runs return before any request.
 */
package app.friend

import android.view.View
import coil.load
import com.td.transdr.R
import com.td.transdr.model.bin.LifeStyle

// Loads the next page of lifestyle posts; a refresh starts again from offset 0.
internal class LifestyleListLoadCoroutine(
    private val refresh: Boolean,
    private val fragment: LifestyleFragment,
    private val showLoading: Boolean
) {

    suspend fun run() {
        if (refresh) {
            fragment.pageNumber = 0
            fragment.noMoreData = false
            // When showLoading is false, the list is cleared and the fragment's GIF spinner is
            // shown while the request runs.
            if (!showLoading) {
                fragment.mLifestyleListAdapter.clearItems()
                fragment.mBinding.layoutId.acivLoading.visibility = View.VISIBLE
                fragment.mBinding.layoutId.acivLoading.load(R.drawable.gif_list_loading)
            }
            fragment.mBinding.layoutId.noContent.root.visibility = View.GONE
        } else if (fragment.noMoreData) {
            return
        }
        val result = fragment.lifestyleViewModel.pullLifeStyles(null, fragment.pageNumber)
        // loading is cleared as soon as the request returns, whatever its outcome.
        fragment.loading = false
        if (!showLoading) {
            fragment.mBinding.layoutId.acivLoading.visibility = View.GONE
            fragment.mBinding.layoutId.acivLoading.load(null)
        }
        if (result.isSuccess) {
            val records = result.rows
            val size = records?.rows?.size ?: 0
            // Fewer than 10 rows marks the last page: 7 rows sets noMoreData, while exactly 10
            // allows another load.
            fragment.noMoreData = size < 10
            lifestyleLogger.debug("loadData mOffset = ${fragment.pageNumber}, list.size = $size, mNoMoreData = ${fragment.noMoreData}")
            if (refresh) {
                fragment.mBinding.layoutId.refreshLayout.finishRefresh()
            }
            if (fragment.noMoreData) {
                fragment.mBinding.layoutId.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                fragment.mBinding.layoutId.refreshLayout.finishLoadMore(true)
            }
            result.rows?.let { info ->
                if (info.rows.isNotEmpty()) {
                    // pageNumber counts items, not pages: offset 20 plus 10 received rows gives
                    // 30.
                    fragment.pageNumber += info.rows.size
                }
                if (refresh) {
                    fragment.mLifestyleListAdapter.setItems(info.rows as MutableList<LifeStyle>)
                } else {
                    fragment.mLifestyleListAdapter.appendItems(info.rows as MutableList<LifeStyle>)
                }
            }
        } else {
            if (refresh) {
                fragment.mBinding.layoutId.refreshLayout.finishRefresh()
            } else {
                fragment.mBinding.layoutId.refreshLayout.finishLoadMore(false)
            }
            // On failure the current items stay, and the server message, if any, is shown as a
            // toast.
            result.msg?.let { with(fragment) { it.toast() } }
        }
        //show empty views
        if (fragment.mLifestyleListAdapter.itemCount > 0) {
            fragment.mBinding.layoutId.recyclerView.visibility = View.VISIBLE
        } else {
            fragment.mBinding.layoutId.recyclerView.visibility = View.GONE
            fragment.mBinding.layoutId.noContent.root.visibility = View.VISIBLE
        }
    }
}
