/*
 * Puts the purchase token into an AcknowledgePurchaseParams builder and runs
 * ConsumePurchaseCoroutine with it on the IO dispatcher. start launches run in the activity's
 * lifecycle scope, so destroying the activity cancels the work.
 */
package app.friend

import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.td.transdr.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseAcknowledger(private val purchase: Purchase, private val activity: MainActivity) {

    /** Runs [run] in the activity's lifecycle scope on the main thread. */
    fun start() {
        activity.lifecycleScope.launch(Dispatchers.Main) { run() }
    }

    suspend fun run(){
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
        acknowledgePurchaseParams.setPurchaseToken(purchase.purchaseToken)
        // The builder is passed without being built, and run suspends until the IO block returns.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ConsumePurchaseCoroutine(activity, acknowledgePurchaseParams, purchase, null) as suspend CoroutineScope.() -> Any?)
    }

}
