package app.billing

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.td.transdr.model.bin.subscription.MyPurchase
import com.td.transdr.ui.subscription.SubscriptionActivity
import com.td.transdr.viewmodel.UpgradeVipFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.FileLogger

/**
 * Finishes a new subscription bought on the subscription screen (the name is the compiler's, the
 * job is not a fragment): Play is told the purchase is acknowledged, and the server verifies the
 * receipt, which turns the user's VIP flag on.
 */
class FilterListFragment(private val purchase: Purchase, private val activity: SubscriptionActivity) {

    /** Starts the work in the activity's lifecycle scope on the main thread. */
    fun start() {
        activity.lifecycleScope.launch(Dispatchers.Main) { run() }
    }

    suspend fun run() {
        val token = purchase.purchaseToken
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        activity.billingClient?.acknowledgePurchase(params) { result ->
            FileLogger.debug(SubscriptionLog.get(), "acknowledgePurchase ${result.responseCode}, ${result.debugMessage}")
        }
        val myPurchase = MyPurchase(
            orderId = purchase.orderId,
            productId = purchase.products.firstOrNull(),
            purchaseToken = token
        )
        FileLogger.debug(SubscriptionLog.get(), "verifyPurchase ${myPurchase.productId}")
        // The result arrives through the view model's state, which the activity observes.
        UpgradeVipFlow(activity.mUserViewModel, myPurchase).run()
    }
}
