/*
 * Loads one page of posts from mOffset: another user's when userId is set, otherwise the owner's
 * own. A refresh first resets the offset and the end flag, while load-more returns at once after
 * the last page. The result updates the refresh layout, the offset and the adapter, then switches
 * between the list and the empty view.
 */
package app.lifestyle.detail

import android.view.View
import coil.load
import com.td.transdr.R
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.user.blog.LifestyleListActivity
import app.friend.acivLoading
import app.friend.layoutId
import app.friend.noContent
import app.friend.recyclerView
import app.friend.refreshLayout

internal suspend fun LifestyleListActivity.loadLifestyleListCoroutine(isRefresh: Boolean, showLoadingAnimation: Boolean) {
    if (isRefresh) {
        mOffset = 0
        mNoMoreData = false
        // Old rows are cleared and the loader is shown only when showLoadingAnimation is false.
        // The same flag hides the loader again after the request.
        if (!showLoadingAnimation) {
            mLifestyleListAdapter.clearItems()
            mBinding.layoutId.acivLoading.visibility = View.VISIBLE
            mBinding.layoutId.acivLoading.load(R.drawable.gif_list_loading)
        }
        mBinding.layoutId.noContent.root.visibility = View.GONE
    } else {
        if (mNoMoreData) return
    }

    val state = userId?.let {
        mLifestyleViewModel.pullLifeStyles(it, mOffset)
    } ?: mLifestyleViewModel.pullOwnerLifeStyles(mOffset)

    // Cleared before the result is checked, so it resets on failure too.
    isLoading = false

    if (!showLoadingAnimation) {
        mBinding.layoutId.acivLoading.visibility = View.GONE
        mBinding.layoutId.acivLoading.load(null)
    }

    if (state.isSuccess) {

        val size = state.rows?.rows?.size ?: 0
        // fewer than 10 items means there is no further page
        mNoMoreData = size < 10

        LoggerHolder.getLogger().debug("loadData mOffset = $mOffset, list.size = $size, mNoMoreData = $mNoMoreData")

        if (isRefresh) mBinding.layoutId.refreshLayout.finishRefresh()
        if (mNoMoreData) mBinding.layoutId.refreshLayout.finishLoadMoreWithNoMoreData() else mBinding.layoutId.refreshLayout.finishLoadMore(true)

        state.rows?.let {
            // The offset grows by the rows received. For example, 20 plus a page of 7 gives 27,
            // and that short page also sets mNoMoreData.
            if (it.rows.isNotEmpty()) mOffset += it.rows.size
            val mLifeStyles = it.rows
            if (isRefresh) mLifestyleListAdapter.setItems(mLifeStyles as MutableList<LifeStyle>) else mLifestyleListAdapter.appendItems(mLifeStyles as MutableList<LifeStyle>)
        }
    } else {
        if (isRefresh) mBinding.layoutId.refreshLayout.finishRefresh() else mBinding.layoutId.refreshLayout.finishLoadMore(false)
        state.msg?.let { it.toast() }
    }
    if (mLifestyleListAdapter.itemCount > 0) {
        mBinding.layoutId.recyclerView.visibility = View.VISIBLE
    } else {
        mBinding.layoutId.recyclerView.visibility = View.GONE
        mBinding.layoutId.noContent.root.visibility = View.VISIBLE
    }
}
