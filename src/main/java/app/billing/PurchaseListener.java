/*
 * Receives billing library callbacks for two screens: on the subscription screen it reacts to
 * purchase results and fills the activity's product maps from detail queries, and on the main
 * screen it checks the purchases the account holds. The role is fixed at construction, with
 * exactly one of activity and mainActivity set. onPurchasesUpdated routes by that choice, while
 * both detail callbacks use activity. In both roles only the first purchase in a list is examined,
 * and a bought, unacknowledged one is passed to a new FilterListFragment or PurchaseAcknowledger
 * whose start() is called.
 */
package app.billing;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleCoroutineScope;


import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.main.MainActivity;
import app.friend.LoggerHolder;
import app.friend.PurchaseAcknowledger;
import com.td.transdr.ui.subscription.SubscriptionActivity;




import logging.FileLogger;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PurchaseListener implements PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener, SkuDetailsResponseListener {
    /** Kind of the listener MainActivity uses: purchases found there are acknowledged. */
    public static final int MAIN_ACTIVITY = 17;

    /**
     * 订阅页面的 Activity
     */
    public final SubscriptionActivity activity;
    /** Set instead of activity for kind MAIN_ACTIVITY. */
    public final MainActivity mainActivity;

    public PurchaseListener(SubscriptionActivity activity) {
        this.activity = activity;
        this.mainActivity = null;
    }

    /**
     * Any kind other than MAIN_ACTIVITY is treated as the subscription screen. The host is cast to
     * the matching activity class, so a host of the other class throws ClassCastException here, at
     * construction, rather than in a later callback.
     */
    public PurchaseListener(BaseActivity host, int kind) {
        this.activity = kind == MAIN_ACTIVITY ? null : (SubscriptionActivity) host;
        this.mainActivity = kind == MAIN_ACTIVITY ? (MainActivity) host : null;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // In the main role, updated purchases go through the same check as a purchase query; a
        // null list becomes an empty one because onQueryPurchasesResponse throws on a null list.
        if (this.mainActivity != null) {
            onQueryPurchasesResponse(billingResult, purchases != null ? purchases : new ArrayList<>());
            return;
        }
        SubscriptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "PurchasesUpdatedListener responseCode = " + billingResult.getResponseCode() + ", " + (purchases != null ? Integer.valueOf(purchases.size()) : null));
        // Codes follow BillingClient.BillingResponseCode: -1 is SERVICE_DISCONNECTED, 0 is OK and
        // 1 is USER_CANCELED; every other code is ignored.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == -1) {
            // On disconnection connectRetries is reset to 3 and the client is set up and connected
            // again; no purchase is examined.
            activity.connectRetries = 3;
            activity.setupBilling();
            activity.connectBilling();
            return;
        }
        if (responseCode == 0) {
            // An OK result with a null or empty list does nothing.
            if (!(purchases == null || purchases.isEmpty())) {
                // Only the first purchase is examined; later entries in the same update are
                // ignored.
                Object first = purchases.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "purchases[0]");
                Purchase purchase = (Purchase) first;
                FileLogger.debug(SubscriptionLog.get(), "verifyPurchases purchase = " + purchase);
                // 已购买且尚未确认
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    new FilterListFragment(purchase, activity).start();
                    return;
                }
                return;
            }
        } else {
            if (responseCode != 1) {
                return;
            }
            // A cancel is only logged; the activity's state is left as it was.
            SubscriptionLog.get().error("User cancelling the purchase flow", true);
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        SubscriptionActivity activity =  this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "queryProductDetailsAsync responseCode = " + billingResult.getResponseCode() + ", msg = " + billingResult.getDebugMessage() + ", productDetailsList = " + productDetailsList.size());
        // On success pendingSku is cleared and skuDetails is rebuilt from scratch, keyed by
        // product id; a repeated id overwrites the earlier entry, and the LinkedHashMap keeps the
        // list's order. On failure the map is left as it was and pendingSku holds the library's
        // debug message, which SubscriptionClickListener shows as a toast.
        if (billingResult.getResponseCode() == 0) {
            activity.pendingSku = null;
            LinkedHashMap mProductDetailMap = activity.skuDetails;
            mProductDetailMap.clear();
            Iterator it = productDetailsList.iterator();
            while (it.hasNext()) {
                ProductDetails productDetails = (ProductDetails) it.next();
                String productId = productDetails.getProductId();
                Intrinsics.checkNotNullExpressionValue(productId, "it.name");
                mProductDetailMap.put(productId, productDetails);
            }
        } else {
            activity.pendingSku = billingResult.getDebugMessage();
        }
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List skuDetailsList) {
        SubscriptionActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        FileLogger.debug(SubscriptionLog.get(), "querySkuDetailsAsync, responseCode = " + billingResult.getResponseCode() + ", msg = " + billingResult.getDebugMessage() + ", skuDetailsList = " + (skuDetailsList != null ? Integer.valueOf(skuDetailsList.size()) : null));
        // Same pattern for the older SKU query, but the results go into cachedItems and a null
        // list leaves that map empty. Unlike the product path, success does not clear pendingSku.
        if (billingResult.getResponseCode() == 0) {
            LinkedHashMap cachedItems = activity.cachedItems;
            cachedItems.clear();
            if (skuDetailsList != null) {
                Iterator it = skuDetailsList.iterator();
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    String sk = skuDetails.getSku();
                    Intrinsics.checkNotNullExpressionValue(sk, "it.sku");
                    cachedItems.put(sk, skuDetails);
                }
            }
        } else {
            activity.pendingSku = billingResult.getDebugMessage();
        }
    }

    /**
     * Purchases held by the account, as the main screen's billing client reports them. Only the
     * first purchase is checked: a bought, not yet acknowledged subscription is acknowledged.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchasesList) {
        MainActivity mainActivity = this.mainActivity;
        Intrinsics.checkNotNullParameter(billingResult, "br");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        FileLogger.debug(LoggerHolder.getLogger(), "queryPurchases " + billingResult + ", " + purchasesList.size());
        // The subscription role, a non-OK code or an empty list all end here with only the log
        // line written.
        if (mainActivity != null && billingResult.getResponseCode() == 0 && !purchasesList.isEmpty()) {
            Purchase purchase = (Purchase) purchasesList.get(0);
            FileLogger.debug(LoggerHolder.getLogger(), "verifyPurchases purchase = " + purchase);
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                new PurchaseAcknowledger(purchase, mainActivity).start();
            }
        }
    }
}
