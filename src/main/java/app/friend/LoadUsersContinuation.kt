package app.friend

import android.view.View
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.model.bin.User
import com.td.transdr.viewmodel.UserViewModel

/**
 * Pages users by cursor. refresh restarts from cursor 0. A non-refresh call does nothing once the
 * last page has been seen. silent keeps the current rows and skips the loading animation.
 */
internal suspend fun UserListFragment.loadUsersData(refresh: Boolean, silent: Boolean) {
    if (refresh) {
        mOrderValue = 0
        mNoMoreData = false
        if (!silent) {
            mUserListAdapter.apply {
                // Notify before clearing, so the removed range uses the old size.
                notifyItemRangeRemoved(0, data.size)
                data.clear()
            }
            mBinding.layoutId.acivLoading.apply {
                visibility = View.VISIBLE
                val imageLoader = i2.a_2.z(context)
                val request = t2.g_2(context)
                request.c = R.drawable.gif_list_loading
                request.e(this)
                imageLoader.b(request.a())
            }
        }
        mBinding.layoutId.noContentBinding.root.visibility = View.GONE

    } else if (mNoMoreData) {
        return
    }

    val result = (viewModel.value as UserViewModel).loadUsers(mOrderValue)
    loading = false
    if (!silent) {
        mBinding.layoutId.acivLoading.apply {
            visibility = View.GONE
            val imageLoader = i2.a_2.z(context)
            val request = t2.g_2(context)
            // A null source replaces the loading animation on the view.
            request.c = null
            request.e(this)
            imageLoader.b(request.a())
        }
    }
    if (result.isSuccess) {
        val size = result.rows?.rows?.size ?: 0
        // A page shorter than AppHelper.logVersion is the last one. For example, 15 rows against
        // 20 stops paging.
        mNoMoreData = size < AppHelper.logVersion
        logger.debug("loadData mOrderValue = $mOrderValue, list.size = $size, mNoMoreData = $mNoMoreData")
        if (refresh) {
            mBinding.layoutId.refreshLayout.k()
        }
        if (mNoMoreData) {
            mBinding.layoutId.refreshLayout.j()
        } else {
            mBinding.layoutId.refreshLayout.i(true)
        }
        // The next cursor is the last row's orderValue. A null value keeps the previous cursor.
        result.rows?.run {
            if (this.rows.isNotEmpty()) {
                val data = this.rows[this.rows.size - 1]
                val orderValue = data.orderValue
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
                    // Capture the start before adding, so the inserted range begins after the old
                    // rows.
                    val posStart = data.size
                    val newData: MutableList<User> = this@run.rows as MutableList<User>
                    data.addAll(newData)
                    notifyItemRangeInserted(posStart, newData.size)
                }
            }
        }
    } else {
        if (refresh) {
            mBinding.layoutId.refreshLayout.k()
        } else {
            mBinding.layoutId.refreshLayout.i(false)
        }
        val msg = result.msg
        if (msg != null) {
            toast(msg)
        }
    }
    // The empty view is shown only when the adapter holds no rows.
    if (mUserListAdapter.itemCount > 0) {
        mBinding.layoutId.listView.visibility = View.VISIBLE
    } else {
        mBinding.layoutId.listView.visibility = View.GONE
        mBinding.layoutId.noContentBinding.root.visibility = View.VISIBLE
    }
}
