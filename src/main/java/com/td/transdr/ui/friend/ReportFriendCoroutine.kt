/*
 * Reports a user through mFriendViewModel, always dismissing progress, then toasting success and
 * leaving, or toasting any error message.
 */
package com.td.transdr.ui.friend

import com.td.transdr.R

internal suspend fun ReportActivity.reportFriendCoroutine(userId: String, reason: String) {
    val state = mFriendViewModel.reportUser(userId, reason)
    cancelProgressCircle()
    if (state.isSuccess) {
        toast(getString(R.string.reported_successfully))
        onBackClick()
    } else {
        state.msg?.let { toast(it) }
    }
}
