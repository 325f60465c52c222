package app.friend

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.td.transdr.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseAcknowledger(private val purchase: Purchase, private val activity: MainActivity) {

    suspend fun run(){
        val acknowledgePurchaseParams = a_2(0)
        // The purchase token identifies which purchase the params refer to.
        acknowledgePurchaseParams.b = purchase.purchaseToken
        // Runs on IO; run returns only after the consume call finishes.
        withContext(Dispatchers.IO) {
            consumePurchaseCoroutine(activity, acknowledgePurchaseParams, purchase)
        }
    }

}
