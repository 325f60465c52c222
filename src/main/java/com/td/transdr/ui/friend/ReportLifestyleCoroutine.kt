/*
 * Reports a lifestyle entry through viewModel, always dismissing progress, then toasting success
 * and leaving, or toasting any error message.
 */
package com.td.transdr.ui.friend

import com.td.transdr.R

internal suspend fun ReportActivity.reportLifestyleCoroutine(reportedId: Long, reason: String) {
    val state = viewModel.reportLifeStyle(reportedId, reason)
    cancelProgressCircle()
    if (state.isSuccess) {
        toast(getString(R.string.reported_successfully))
        onBackClick()
    } else {
        state.msg?.let { toast(it) }
    }
}
