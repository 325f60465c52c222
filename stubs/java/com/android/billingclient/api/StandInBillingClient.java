// Stand-in for Google Play Billing Library 5.x (the library's BillingClientImpl): a client of the
// in-process PlayStoreStandIn. Answers arrive on the main thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

final class StandInBillingClient extends BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = DISCONNECTED;

    StandInBillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    @Override
    public boolean isReady() {
        return state == CONNECTED;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        if (state == CONNECTED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        if (state == CLOSED) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client was already closed and can't be reused. Please create another instance."));
            return;
        }
        // The state becomes CONNECTED before the posted callback runs, so isReady() is already
        // true when startConnection returns, whereas the library stays connecting until the Play
        // service binds. This client never calls onBillingServiceDisconnected.
        state = CONNECTED;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    @Override
    public void endConnection() {
        state = CLOSED;
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return disconnected();
        }
        if (FeatureType.PRODUCT_DETAILS.equals(feature) && !PlayStoreStandIn.isProductDetailsSupported()) {
            return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");
        }
        if (FeatureType.PRODUCT_DETAILS.equals(feature) || FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported.");
    }

    @Override
    public void queryPurchasesAsync(String productType, final PurchasesResponseListener listener) {
        if (!isReady()) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        if (TextUtils.isEmpty(productType)) {
            listener.onQueryPurchasesResponse(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Product type must be provided."), new ArrayList<>());
            return;
        }
        final List<Purchase> purchases = PlayStoreStandIn.purchases(productType);
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        final List<ProductDetails> details = new ArrayList<>();
        // Every requested id gets details, whether or not such a product exists, whereas Play
        // answers only for products set up for the app. The product-details support flag is not
        // checked here.
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(PlayStoreStandIn.productDetails(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(PlayStoreStandIn.skuDetails(sku, params.getSkuType()));
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return disconnected();
        }
        final List<String> productIds = params.productIds();
        mainHandler.post(() -> {
            // An unpaid store behaves like a user who closes the purchase sheet.
            if (!PlayStoreStandIn.isPaid()) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED,
                        "User canceled the purchase."), null);
                return;
            }
            List<Purchase> bought = new ArrayList<>();
            for (String productId : productIds) {
                // Each id is stored as a new unacknowledged subscription, whatever type was
                // queried and even if it is already owned. No purchase screen is shown, and the
                // activity is never used.
                bought.add(PlayStoreStandIn.buy(productId));
            }
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought);
        });
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        if (!isReady()) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        final boolean known = PlayStoreStandIn.acknowledge(params.getPurchaseToken());
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(known
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase token is unknown.")));
    }
}
