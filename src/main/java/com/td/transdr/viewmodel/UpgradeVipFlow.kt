/*
 * Verifies a purchase through the view model's api, records the resulting VIP flag on the current
 * user, and publishes the outcome to the view model's resultsState. A failed verification stops
 * before touching the user or the database. On status 200, the flag is written to the user and
 * saved locally, and success is reported only if that flag is true.
 */
package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.subscription.MyPurchase
import com.td.transdr.model.bin.subscription.VerifyResult
import com.td.transdr.model.db.AppDatabase

class UpgradeVipFlow(private val viewModel: UserViewModel,
                     private val purchase: MyPurchase) {

    suspend fun run() {
        val result = viewModel.api.verifyPurchase(purchase)
        // A null result also fails here, because null?.status is null and not 200. In that case
        // the state's message is null.
        if (result?.status != 200) {
            viewModel.resultsState.value = BaseViewModel.BooleanState(result?.message, false)
            return
        }
        // Store the verified VIP flag on the current user and persist it locally
        DisplayUtils.currentUser?.apply {
            // If the response has no data, the flag falls back to false.
            vipFlag = (result.data as VerifyResult?)?.vipFlag ?: false
            // The database is opened for this user's id. If currentUser is null, the apply block
            // is skipped and nothing is stored, but resultsState is still set below.
            AppDatabase.getDatabase(viewModel.app, id)?.recordDao()?.insertUser(this)
        }
        // A status of 200 with vipFlag false still reports "Failed to upgrade".
        viewModel.resultsState.value = if ((result.data as VerifyResult?)?.vipFlag == true) {
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState("Failed to upgrade", false)
        }
    }
}
