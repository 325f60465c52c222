package app.friend;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;

import app.billing.SubscriptionLog;
import app.billing.PurchaseListener;
import helpers.ImageUrlHelper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.td.transdr.ui.base.BaseActivity;
import com.td.transdr.ui.main.MainActivity;
import com.td.transdr.ui.subscription.SubscriptionActivity;
import logging.FileLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * One class serves two activities. Kind 0 casts activity to MainActivity and any other kind casts
 * it to SubscriptionActivity, so pairing the wrong kind with an activity throws ClassCastException
 * once setup finishes.
 */
public final class BillingSetupListener implements BillingClientStateListener {
    public final BaseActivity activity;
    public final int kind;

    public BillingSetupListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    // Kind 0 queries purchases for MainActivity; any other kind loads the subscription products.
    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                // The result is logged before branching, so every setup outcome is recorded,
                // including failures.
                FileLogger.debug(LoggerHolder.getLogger(), "onBillingSetupFinished, " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                // Only response code 0 continues. On any other code the MainActivity path stops
                // after the log line.
                if (billingResult.getResponseCode() == 0) {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    mainActivity.getClass();
                    FileLogger logger = LoggerHolder.getLogger();
                    BillingClient currentClient = mainActivity.billingClient;
                    FileLogger.debug(logger, "queryPurchases, " + (currentClient != null ? Boolean.valueOf(currentClient.isReady()) : null));
                    BillingClient readyClient = mainActivity.billingClient;
                    // Purchases are queried only when billingClient exists and c() reports true.
                    // Otherwise nothing further happens and no listener is called.
                    if (readyClient != null && readyClient.isReady()) {
                        BillingClient client = mainActivity.billingClient;
                        if (client != null) {
                            PurchaseListener purchaseListener = new PurchaseListener(mainActivity, PurchaseListener.MAIN_ACTIVITY);
                            // The client reports a lost connection or a failed query to the
                            // listener too, so it hears about a query that never started.
                            client.queryPurchasesAsync(BillingClient.ProductType.SUBS, purchaseListener);
                        }
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                FileLogger.debug(SubscriptionLog.get(), "onBillingSetupFinished, " + billingResult.getResponseCode() + ", " + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == 0) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.activity;
                    subscriptionActivity.getClass();
                    FileLogger.debug(SubscriptionLog.get(), "processPurchases");
                    BillingClient client = subscriptionActivity.billingClient;
                    if (client != null) {
                        // Checks whether product details are supported, logging the outcome.
                        BillingResult result = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS);
                        FileLogger logger = SubscriptionLog.get();
                        ImageUrlHelper.logWithValue("processPurchases br = ", result.getResponseCode(), logger);
                        int responseCode = result.getResponseCode();
                        // Code 0 takes the product details query and -2 takes the SKU query. Any
                        // other code queries nothing and leaves productDetailsSupported unchanged.
                        if (responseCode == 0) {
                            subscriptionActivity.connected = true;
                            FileLogger.debug(SubscriptionLog.get(), "queryProductDetailsAsync");
                            // These three ids must stay in step with the list used by the SKU
                            // query.
                            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
                            products[0] = QueryProductDetailsParams.Product.newBuilder().setProductId("transdr_1m").setProductType(BillingClient.ProductType.SUBS).build();
                            products[1] = QueryProductDetailsParams.Product.newBuilder().setProductId("transdr_3m").setProductType(BillingClient.ProductType.SUBS).build();
                            products[2] = QueryProductDetailsParams.Product.newBuilder().setProductId("transdr_6m").setProductType(BillingClient.ProductType.SUBS).build();
                            List productList = CollectionsKt.listOf(products);
                            // All products must be of one type and the list must not be empty;
                            // the params builder checks both.
                            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                            BillingClient queryClient = subscriptionActivity.billingClient;
                            if (queryClient != null) {
                                // Failures reach the listener with an empty list.
                                queryClient.queryProductDetailsAsync(params, new PurchaseListener(subscriptionActivity));
                            }
                        } else if (responseCode == -2) {
                            // Product details are not supported, so fall back to the SKU details query.
                            subscriptionActivity.connected = false;
                            FileLogger.debug(SubscriptionLog.get(), "querySkuDetailsAsync");
                            // The ids are copied into a mutable ArrayList before being handed to
                            // the query.
                            List skuList = CollectionsKt.listOf(new String[]{"transdr_1m", "transdr_3m", "transdr_6m"});
                            ArrayList skus = new ArrayList<>(skuList);
                            BillingClient queryClient = subscriptionActivity.billingClient;
                            if (queryClient != null) {
                                // This path reports failures with a null list, unlike the product
                                // path, so the listener must accept null.
                                SkuDetailsParams skuParams = SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.SUBS).build();
                                queryClient.querySkuDetailsAsync(skuParams, new PurchaseListener(subscriptionActivity));
                            }
                        }
                    }
                    return;
                } else {
                    ((SubscriptionActivity) this.activity).pendingSku = billingResult.getDebugMessage();
                    return;
                }
        }
    }

    /** The main screen only logs a lost connection; the subscription screen reconnects while retries last. */
    @Override
    public final void onBillingServiceDisconnected() {
        if (this.kind == 0) {
            FileLogger.debug(LoggerHolder.getLogger(), "onBillingServiceDisconnected");
        } else {
            FileLogger.debug(SubscriptionLog.get(), "onBillingServiceDisconnected");
            ((SubscriptionActivity) this.activity).connectBilling();
        }
    }
}
