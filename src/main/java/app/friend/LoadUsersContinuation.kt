/*
 * Loads one page of users into a UserListFragment, either restarting from the top (refresh) or
 * appending the next page. Paging is keyed by mOrderValue, the orderValue of the last row
 * received, and by mNoMoreData, which makes later load-more calls return at once after a short
 * page. When silent is false, a loading animation covers the wait. Afterwards the refresh layout,
 * adapter and empty view are updated from the result.
 */
package app.friend

import coil.Coil
import coil.request.ImageRequest

import android.view.View
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.User
import com.td.transdr.viewmodel.UserViewModel

internal suspend fun UserListFragment.loadUsersData(refresh: Boolean, silent: Boolean) {
    if (refresh) {
        // Zero restarts paging from the top. A silent refresh keeps the current rows on screen
        // until the new page replaces them below.
        mOrderValue = 0
        mNoMoreData = false
        if (!silent) {
            mUserListAdapter.apply {
                notifyItemRangeRemoved(0, data.size)
                data.clear()
            }
            mBinding.layoutId.acivLoading.apply {
                visibility = View.VISIBLE
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                request.data(R.drawable.gif_list_loading)
                request.target(this)
                imageLoader.enqueue(request.build())
            }
        }
        mBinding.layoutId.noContent.root.visibility = View.GONE

    } else if (mNoMoreData) {
        return
    }

    val result = viewModel.loadUsers(mOrderValue)
    loading = false
    if (!silent) {
        mBinding.layoutId.acivLoading.apply {
            visibility = View.GONE
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
            // A new request on the same view replaces the looping loading animation; with null
            // data nothing is drawn in its place.
            request.data(null)
            request.target(this)
            imageLoader.enqueue(request.build())
        }
    }
    if (result.isSuccess) {
        val size = result.rows?.rows?.size ?: 0
        // A page shorter than AppHelper.logVersion is taken as the last one. For example, if that
        // value is 20 and 12 rows come back, mNoMoreData becomes true.
        mNoMoreData = size < AppHelper.logVersion
        userListLogger.debug("loadData mOrderValue = $mOrderValue, list.size = $size, mNoMoreData = $mNoMoreData")
        if (refresh) {
            mBinding.layoutId.refreshLayout.finishRefresh()
        }
        if (mNoMoreData) {
            mBinding.layoutId.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.layoutId.refreshLayout.finishLoadMore(true)
        }
        result.rows?.run {
            if (this.rows.isNotEmpty()) {
                val data = this.rows[this.rows.size - 1]
                val orderValue = data.orderValue
                // An empty page or a null orderValue leaves the cursor unchanged, so the next load
                // asks for the same position again.
                if (orderValue != null) {
                    mOrderValue = orderValue.toLong()
                }
            }
            mUserListAdapter.apply {
                if (refresh) {
                    data.apply {
                        clear()
                        addAll(this@run.rows as MutableList<User>)
                    }
                    notifyDataSetChanged()
                } else {
                    // Appends after the existing rows: with 20 rows held and 10 new, positions 20
                    // to 29 are announced as inserted.
                    val posStart = data.size
                    val newData: MutableList<User> = this@run.rows as MutableList<User>
                    data.addAll(newData)
                    notifyItemRangeInserted(posStart, newData.size)
                }
            }
        }
    } else {
        if (refresh) {
            mBinding.layoutId.refreshLayout.finishRefresh()
        } else {
            mBinding.layoutId.refreshLayout.finishLoadMore(false)
        }
        val msg = result.msg
        if (msg != null) {
            msg.toast()
        }
    }
    if (mUserListAdapter.itemCount > 0) {
        mBinding.layoutId.listView.visibility = View.VISIBLE
    } else {
        mBinding.layoutId.listView.visibility = View.GONE
        mBinding.layoutId.noContent.root.visibility = View.VISIBLE
    }
}
