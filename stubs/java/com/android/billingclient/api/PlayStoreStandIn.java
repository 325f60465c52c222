// Stand-in for the Play Store side of Google Play Billing (not a library class): the purchases an
// account holds, kept in memory. It answers "unpaid": nothing is owned and every purchase flow is
// cancelled, unless a test calls setPaid(true) (from test code in this package).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStoreStandIn {
    private static final List<JSONObject> owned = new ArrayList<>();
    private static boolean paid;
    private static boolean productDetailsSupported = true;

    private PlayStoreStandIn() {
    }

    /** When true, purchase flows complete and the bought subscriptions are owned. */
    static synchronized void setPaid(boolean value) {
        paid = value;
        if (!value) {
            owned.clear();
        }
    }

    static synchronized boolean isPaid() {
        return paid;
    }

    /** False: an older Play Store, which knows SkuDetails but not ProductDetails (set by tests). */
    public static synchronized void setProductDetailsSupported(boolean value) {
        productDetailsSupported = value;
    }

    static synchronized boolean isProductDetailsSupported() {
        return productDetailsSupported;
    }

    static synchronized List<Purchase> purchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (JSONObject json : owned) {
            if (productType.equals(json.optString("type"))) {
                list.add(toPurchase(json));
            }
        }
        return list;
    }

    static synchronized Purchase buy(String productId) {
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.standin-" + (owned.size() + 1));
            json.put("packageName", "com.td.transdr");
            json.put("productId", productId);
            json.put("type", BillingClient.ProductType.SUBS);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("acknowledged", false);
            owned.add(json);
            return toPurchase(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized boolean acknowledge(String token) {
        for (JSONObject json : owned) {
            if (json.optString("purchaseToken").equals(token)) {
                try {
                    json.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    static ProductDetails productDetails(String productId, String productType) {
        return new ProductDetails(productId, productType);
    }

    static SkuDetails skuDetails(String sku, String type) {
        try {
            JSONObject json = new JSONObject();
            json.put("productId", sku);
            json.put("type", type);
            json.put("price", "");
            return new SkuDetails(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Purchase toPurchase(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
