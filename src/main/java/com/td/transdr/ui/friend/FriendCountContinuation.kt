/*
 * Shows, for list type 1 or 2, how many people viewed or friended the user, fetched from the
 * friend view model. A positive count shows the upgrade banner with that number. A zero or missing
 * count hides the banner and swaps the recycler view for the empty-content view. Any other type
 * changes nothing.
 */
package com.td.transdr.ui.friend

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.friend.noContent
import app.friend.recyclerView

internal suspend fun showFriendCount(activity: FriendListActivity) {
    val type = activity.type
    if (type == 1) {
        val state = activity.mFriendViewModel.viewedMeCount()
        // A failed count request returns at once and leaves every view as it was.
        if (!state.isSuccess) {
            return
        }
        val viewedMeCount = state.num
        // A null count is treated as zero, so num = 3 shows "3 people viewed you, ..." while null
        // or 0 falls to the empty state below.
        if ((viewedMeCount ?: 0) > 0) {
            activity.binding.upgradeLayout.visibility = View.VISIBLE
            activity.binding.actvUpgradeTip.text = "${state.num} people viewed you, please upgrade to check the list."
            return
        }
        activity.binding.upgradeLayout.visibility = View.GONE
        (activity.binding.listLayout.recyclerView as RecyclerView).visibility = View.GONE
        (activity.binding.listLayout.noContent.root as ConstraintLayout).visibility = View.VISIBLE
        return
    }
    if (type == 2) {
        val state = activity.mFriendViewModel.friendedMeCount()
        if (!state.isSuccess) {
            return
        }
        val friendedMeCount = state.num
        // Same rule as type 1: a positive count shows the banner, and null or 0 shows the empty
        // view.
        if ((friendedMeCount ?: 0) > 0) {
            activity.binding.upgradeLayout.visibility = View.VISIBLE
            activity.binding.actvUpgradeTip.text = "${state.num} people friended you, please upgrade to check the list."
            return
        }
        activity.binding.upgradeLayout.visibility = View.GONE
        (activity.binding.listLayout.recyclerView as RecyclerView).visibility = View.GONE
        (activity.binding.listLayout.noContent.root as ConstraintLayout).visibility = View.VISIBLE
    }
}
