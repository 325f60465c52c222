/*
 * Loads one page of the friend list into the adapter, either replacing it on refresh or appending
 * to it on load-more. The mOffset, mNoMoreData and loading fields on the activity carry paging
 * state between calls. mOffset sets where the next request starts, and mNoMoreData stops further
 * load-more calls once a short page has arrived. Each branch ends the refresh layout's matching
 * refresh or load-more state, then switches between the list and the empty view.
 */
package com.td.transdr.ui.friend

import android.view.View
import coil.load
import com.td.transdr.R
import com.td.transdr.model.bin.User
import app.friend.acivLoading
import app.friend.noContent
import app.friend.recyclerView
import app.friend.refreshLayout

internal suspend fun FriendListActivity.friendListLoadCoroutine(isRefresh: Boolean, showLoading: Boolean) {
    // A refresh restarts paging from zero; when no loading indicator is requested, it empties the
    // list at once and shows the loading animation instead.
    if (isRefresh) {
        mOffset = 0
        mNoMoreData = false
        if (!showLoading) {
            mUserListAdapter.notifyItemRangeRemoved(0, mUserListAdapter.users.size)
            mUserListAdapter.users.clear()
            mBinding.layoutId.acivLoading.visibility = View.VISIBLE
            mBinding.layoutId.acivLoading.load(R.drawable.gif_list_loading)
        }
        mBinding.layoutId.noContent.root.visibility = View.GONE
    } else {
        // Load-more is skipped entirely after a short page, so the offset is never advanced past
        // the end.
        if (mNoMoreData) {
            return
        }
    }

    // A type outside 1 to 4 gives a null state, which takes the failure branch below without any
    // toast.
    val state = when (type) {
        1 -> mFriendViewModel.pullViewedMeFriends(mOffset)
        2 -> mFriendViewModel.pullFriendedMeFriends(mOffset)
        3 -> mFriendViewModel.pullMyFriends(mOffset)
        4 -> mFriendViewModel.pullMatchedFriends(mOffset)
        else -> null
    }
    // The loading flag is cleared and the animation is stopped before the result is checked, so
    // this happens on success and on failure alike.
    loading = false
    if (!showLoading) {
        mBinding.layoutId.acivLoading.visibility = View.GONE
        mBinding.layoutId.acivLoading.load(null)
    }

    if (state != null && state.isSuccess) {
        val size = state.rows?.rows?.size ?: 0
        // A page shorter than 20 items means the list has been fully loaded.
        mNoMoreData = size < 20
        friendListLogger.d("loadData mOffset = $mOffset, list.size = $size, mNoMoreData = $mNoMoreData")
        if (isRefresh) {
            mBinding.layoutId.refreshLayout.finishRefresh()
        }
        if (mNoMoreData) {
            mBinding.layoutId.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mBinding.layoutId.refreshLayout.finishLoadMore(true)
        }
        val rows = state.rows
        if (rows != null) {
            if (rows.rows.isNotEmpty()) {
                // The offset grows by the rows actually received, e.g. 40 plus a page of 12 gives
                // 52, and that page of 12 also sets mNoMoreData.
                mOffset += rows.rows.size
            }
            if (isRefresh) {
                val list = (rows.rows as MutableList<User>).toMutableList()
                mUserListAdapter.users.clear()
                mUserListAdapter.users.addAll(list)
                mUserListAdapter.notifyDataSetChanged()
            } else {
                val list = (rows.rows as MutableList<User>).toMutableList()
                // Appended items are announced from the old size, e.g. 20 existing plus 20 new
                // notifies inserts at 20 with count 20.
                val start = mUserListAdapter.users.size
                mUserListAdapter.users.addAll(list)
                mUserListAdapter.notifyItemRangeInserted(start, list.size)
            }
        }
    } else {
        // On failure, whichever gesture was in progress is finished, and a load-more is marked as
        // unsuccessful.
        if (isRefresh) {
            mBinding.layoutId.refreshLayout.finishRefresh()
        } else {
            mBinding.layoutId.refreshLayout.finishLoadMore(false)
        }
        state?.msg?.let { toast(it) }
    }

    // The empty view is only hidden by a refresh, so an empty adapter here always shows it and
    // hides the list.
    if (mUserListAdapter.itemCount > 0) {
        mBinding.layoutId.recyclerView.visibility = View.VISIBLE
    } else {
        mBinding.layoutId.recyclerView.visibility = View.GONE
        mBinding.layoutId.noContent.root.visibility = View.VISIBLE
    }
}
