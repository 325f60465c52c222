package app.billing;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import coroutine.Dispatchers;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.ui.subscription.SubscriptionActivity;

import dispatch.AppDispatchers;

import scheduler.CoroutineDispatcher2;

import app.common.LifecycleScopes;

import logging.FileLogger;

import launcher.CoroutineLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Receives Play Billing callbacks for the subscription page and writes the results into the
 * activity's fields.
 */
public final class PurchaseListener implements n_2 {
    /**
     * 订阅页面的 Activity
     */
    public final SubscriptionActivity activity;

    public PurchaseListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(i_2 billingResult, List purchases) {
        SubscriptionActivity activity = this.activity;
        r2_2.p(activity, "this$0");
        r2_2.p(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "PurchasesUpdatedListener responseCode = " + billingResult.b + ", " + (purchases != null ? Integer.valueOf(purchases.size()) : null));
        int responseCode = billingResult.b;
        // -1 is the billing library's service-disconnected code. The retry count is reset to 3
        // before the client is rebuilt and reconnected.
        if (responseCode == -1) {
            activity.connectRetries = 3;
            activity.setupBilling();
            activity.connectBilling();
            return;
        }
        if (responseCode == 0) {
            // A null or empty list with an OK code does nothing.
            if (!(purchases == null || purchases.isEmpty())) {
                Object first = purchases.get(0);
                r2_2.o(first, "purchases[0]");
                // Only the first purchase in the list is examined.
                Purchase purchase = (Purchase) first;
                FileLogger.debug(SubscriptionLog.get(), "verifyPurchases purchase = " + purchase);
                // 已购买且尚未确认
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    LifecycleCoroutineScopeImpl impl = LifecycleScopes.get(activity);
                    CoroutineDispatcher2 dispatcher = Dispatchers.dispatcher;
                    CoroutineLauncher.launch(impl, AppDispatchers.dispatcher, 0, new FilterListFragment(purchase, activity, null), 2);
                    return;
                }
                return;
            }
        } else {
            // Only code 1, the user cancelling, is logged. Every other error is silently ignored.
            if (responseCode != 1) {
                return;
            }
            SubscriptionLog.get().error("User cancelling the purchase flow", true);
        }
    }

    public final void b(i_2 billingResult, ArrayList productDetailsList) {
        SubscriptionActivity activity =  this.activity;
        r2_2.p(activity, "this$0");
        r2_2.p(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "queryProductDetailsAsync responseCode = " + billingResult.b + ", msg = " + billingResult.c + ", productDetailsList = " + productDetailsList.size());
        // On success the error message is cleared and the map is rebuilt. On failure the old map
        // stays and the message is kept for the continue button.
        if (billingResult.b == 0) {
            activity.pendingSku = null;
            LinkedHashMap mProductDetailMap = activity.skuDetails;
            mProductDetailMap.clear();
            Iterator it = productDetailsList.iterator();
            while (it.hasNext()) {
                m_2 productDetails = (m_2) it.next();
                String productId = productDetails.f;
                r2_2.o(productId, "it.name");
                // A duplicate product id overwrites the earlier entry.
                mProductDetailMap.put(productId, productDetails);
            }
        } else {
            activity.pendingSku = billingResult.c;
        }
    }

    public final void c(i_2 billingResult, ArrayList skuDetailsList) {
        SubscriptionActivity activity = this.activity;
        r2_2.p(activity, "this$0");
        r2_2.p(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "querySkuDetailsAsync, responseCode = " + billingResult.b + ", msg = " + billingResult.c + ", skuDetailsList = " + (skuDetailsList != null ? Integer.valueOf(skuDetailsList.size()) : null));
        if (billingResult.b == 0) {
            LinkedHashMap cachedItems = activity.cachedItems;
            // The cache is cleared even when the list is null, which leaves it empty.
            cachedItems.clear();
            if (skuDetailsList != null) {
                Iterator it = skuDetailsList.iterator();
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    String sk = skuDetails.b.optString("productId");
                    r2_2.o(sk, "it.sku");
                    cachedItems.put(sk, skuDetails);
                }
            }
        } else {
            activity.pendingSku = billingResult.c;
        }
    }
}
