package app.friend;

import android.text.TextUtils;

import app.billing.BillingLoggerHolder;
import app.billing.ProductDetailsListener;
import app.billing.PurchaseListener;
import app.helpers.ImageUrlHelper;
import com.google.android.gms.internal.play_billing.a2_2;
import com.google.android.gms.internal.play_billing.d2_2;
import com.google.android.gms.internal.play_billing.l2_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.google.android.gms.internal.play_billing.v2_2;
import com.google.android.gms.internal.play_billing.x1_2;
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
public final class BillingSetupListener implements com.android.billingclient.api.d_2 {
    public final BaseActivity activity;
    public final int kind;

    public BillingSetupListener(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    // Kind 0 queries purchases for MainActivity; any other kind loads the subscription products.
    @Override
    public final void a(com.android.billingclient.api.i_2 billingResult) {
        switch (this.kind) {
            case 0:
                r2_2.p(billingResult, "billingResult");
                // The result is logged before branching, so every setup outcome is recorded,
                // including failures.
                FileLogger.debug(LoggerHolder.getLogger(), "onBillingSetupFinished, " + billingResult.b + ", " + billingResult.c);
                // Only response code 0 continues. On any other code the MainActivity path stops
                // after the log line.
                if (billingResult.b == 0) {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    mainActivity.getClass();
                    FileLogger logger = LoggerHolder.getLogger();
                    com.android.billingclient.api.c_2 currentClient = mainActivity.billingClient;
                    FileLogger.debug(logger, "queryPurchases, " + (currentClient != null ? Boolean.valueOf(currentClient.c()) : null));
                    com.android.billingclient.api.c_2 readyClient = mainActivity.billingClient;
                    // Purchases are queried only when billingClient exists and c() reports true.
                    // Otherwise nothing further happens and no listener is called.
                    if (readyClient != null && readyClient.c()) {
                        com.android.billingclient.api.c_2 client = mainActivity.billingClient;
                        if (client != null) {
                            PurchaseListener purchaseListener = new PurchaseListener(mainActivity, 17);
                            // Every failure branch below calls purchaseListener.f with the error
                            // result, so the listener is told about a query that never started.
                            if (!client.c()) {
                                d2.c_2 billingLogger = client.f;
                                com.android.billingclient.api.i_2 disconnected = com.android.billingclient.api.s_2.k;
                                billingLogger.t(h7.k_2.P(2, 9, disconnected));
                                purchaseListener.f(disconnected, com.google.android.gms.internal.play_billing.b_2.r);
                            } else if (TextUtils.isEmpty("subs")) {
                                com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please provide a valid product type.");
                                d2.c_2 billingLogger = client.f;
                                com.android.billingclient.api.i_2 invalidType = com.android.billingclient.api.s_2.f;
                                billingLogger.t(h7.k_2.P(50, 9, invalidType));
                                purchaseListener.f(invalidType, com.google.android.gms.internal.play_billing.b_2.r);
                            } else if (client.j(new com.android.billingclient.api.w_2(client, "subs", purchaseListener, 3), 30000L, new androidx.appcompat.widget.j_2(client, purchaseListener, 14), client.f()) == null) {
                                com.android.billingclient.api.i_2 failure = client.h();
                                client.f.t(h7.k_2.P(25, 9, failure));
                                purchaseListener.f(failure, com.google.android.gms.internal.play_billing.b_2.r);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                r2_2.p(billingResult, "billingResult");
                FileLogger.debug(BillingLoggerHolder.getLogger(), "onBillingSetupFinished, " + billingResult.b + ", " + billingResult.c);
                if (billingResult.b == 0) {
                    SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.activity;
                    subscriptionActivity.getClass();
                    FileLogger.debug(BillingLoggerHolder.getLogger(), "processPurchases");
                    com.android.billingclient.api.c_2 client = subscriptionActivity.billingClient;
                    if (client != null) {
                        // Checks whether product details are supported, logging the outcome.
                        com.android.billingclient.api.i_2 result;
                        // result is assigned on every branch. When disconnected it is s_2.k. When
                        // connected it is s_2.j if client.q is set, else s_2.p. The code after
                        // this block can therefore read result.b without a null check.
                        if (!client.c()) {
                            result = com.android.billingclient.api.s_2.k;
                            if (result.b != 0) {
                                client.f.t(h7.k_2.P(2, 5, result));
                            } else {
                                client.f.u(h7.k_2.R(5));
                            }
                        } else {
                            if (client.q) {
                                result = com.android.billingclient.api.s_2.j;
                            } else {
                                result = com.android.billingclient.api.s_2.p;
                            }
                            // A non-zero result is logged through t with its code and debug
                            // message. A zero result is logged through u.
                            if (result.b != 0) {
                                d2.c_2 billingLogger = client.f;
                                com.google.android.gms.internal.play_billing.a0_2 logBuilder = x1_2.n();
                                com.google.android.gms.internal.play_billing.a0_2 resultBuilder = d2_2.m();
                                int responseCode = result.b;
                                resultBuilder.f();
                                d2_2.o((d2_2) resultBuilder.f, responseCode);
                                String debugMessage = result.c;
                                resultBuilder.f();
                                d2_2.p((d2_2) resultBuilder.f, debugMessage);
                                resultBuilder.f();
                                d2_2.q((d2_2) resultBuilder.f, 20);
                                logBuilder.f();
                                x1_2.q((x1_2) logBuilder.f, (d2_2) resultBuilder.d());
                                logBuilder.f();
                                x1_2.m((x1_2) logBuilder.f, 5);
                                com.google.android.gms.internal.play_billing.a0_2 detailsBuilder = l2_2.m();
                                detailsBuilder.f();
                                l2_2.o((l2_2) detailsBuilder.f, 10);
                                l2_2 details = (l2_2) detailsBuilder.d();
                                logBuilder.f();
                                x1_2.r((x1_2) logBuilder.f, details);
                                billingLogger.t((x1_2) logBuilder.d());
                            } else {
                                d2.c_2 billingLogger = client.f;
                                com.google.android.gms.internal.play_billing.a0_2 logBuilder = a2_2.m();
                                logBuilder.f();
                                a2_2.p((a2_2) logBuilder.f, 5);
                                com.google.android.gms.internal.play_billing.a0_2 detailsBuilder = l2_2.m();
                                detailsBuilder.f();
                                l2_2.o((l2_2) detailsBuilder.f, 10);
                                l2_2 details = (l2_2) detailsBuilder.d();
                                logBuilder.f();
                                a2_2.o((a2_2) logBuilder.f, details);
                                billingLogger.u((a2_2) logBuilder.d());
                            }
                        }
                        FileLogger logger = BillingLoggerHolder.getLogger();
                        ImageUrlHelper.logWithValue("processPurchases br = ", result.b, logger);
                        int responseCode = result.b;
                        // Code 0 takes the product details query and -2 takes the SKU query. Any
                        // other code queries nothing and leaves productDetailsSupported unchanged.
                        if (responseCode == 0) {
                            subscriptionActivity.productDetailsSupported = true;
                            FileLogger.debug(BillingLoggerHolder.getLogger(), "queryProductDetailsAsync");
                            // These three ids must stay in step with the list used by the SKU
                            // query.
                            com.android.billingclient.api.p[] products = new com.android.billingclient.api.p[3];
                            d2.c_2 monthly = new d2.c_2((Object) null);
                            monthly.f = "transdr_1m";
                            monthly.i = "subs";
                            products[0] = monthly.b();
                            d2.c_2 quarterly = new d2.c_2((Object) null);
                            quarterly.f = "transdr_3m";
                            quarterly.i = "subs";
                            products[1] = quarterly.b();
                            d2.c_2 halfYearly = new d2.c_2((Object) null);
                            halfYearly.f = "transdr_6m";
                            halfYearly.i = "subs";
                            products[2] = halfYearly.b();
                            List productList = r2_2.p0(products);
                            com.android.billingclient.api.o_2 paramsBuilder = new com.android.billingclient.api.o_2();
                            // An empty list is rejected here, but three products are always built
                            // above, so this throw is not reached as written.
                            if (productList.isEmpty()) {
                                throw new IllegalArgumentException("Product list cannot be empty.");
                            }
                            // play_pass_subs is left out of the type set, so it may be mixed with
                            // one other type. Two other distinct types, e.g. "subs" and "inapp",
                            // make the set size 2 and throw.
                            HashSet productTypes = new HashSet<>();
                            for (com.android.billingclient.api.p product : (List<com.android.billingclient.api.p>) productList) {
                                if (!"play_pass_subs".equals(product.b)) {
                                    productTypes.add(product.b);
                                }
                            }
                            if (productTypes.size() > 1) {
                                throw new IllegalArgumentException("All products should be of the same product type.");
                            }
                            paramsBuilder.a = v2_2.t((List) productList);
                            com.android.billingclient.api.o_2 params = new com.android.billingclient.api.o_2(paramsBuilder);
                            com.android.billingclient.api.c_2 queryClient = subscriptionActivity.billingClient;
                            if (queryClient != null) {
                                ProductDetailsListener detailsListener = new ProductDetailsListener(subscriptionActivity);
                                // Failures pass an empty list to b, so the listener always
                                // receives a non-null list on this path.
                                if (!queryClient.c()) {
                                    d2.c_2 billingLogger = queryClient.f;
                                    com.android.billingclient.api.i_2 disconnected = com.android.billingclient.api.s_2.k;
                                    billingLogger.t(h7.k_2.P(2, 7, disconnected));
                                    detailsListener.b(disconnected, new ArrayList<>());
                                } else if (!queryClient.q) {
                                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Querying product details is not supported.");
                                    d2.c_2 billingLogger = queryClient.f;
                                    com.android.billingclient.api.i_2 unsupported = com.android.billingclient.api.s_2.p;
                                    billingLogger.t(h7.k_2.P(20, 7, unsupported));
                                    detailsListener.b(unsupported, new ArrayList<>());
                                } else if (queryClient.j(new com.android.billingclient.api.w_2(queryClient, params, detailsListener, 0), 30000L, new androidx.appcompat.widget.j_2(queryClient, detailsListener, 11), queryClient.f()) == null) {
                                    com.android.billingclient.api.i_2 failure = queryClient.h();
                                    queryClient.f.t(h7.k_2.P(25, 7, failure));
                                    detailsListener.b(failure, new ArrayList<>());
                                }
                            }
                        } else if (responseCode == -2) {
                            // Product details are not supported, so fall back to the SKU details query.
                            subscriptionActivity.productDetailsSupported = false;
                            FileLogger.debug(BillingLoggerHolder.getLogger(), "querySkuDetailsAsync");
                            // The ids are copied into a mutable ArrayList before being handed to
                            // the query.
                            List skuList = r2_2.p0(new String[]{"transdr_1m", "transdr_3m", "transdr_6m"});
                            ArrayList skus = new ArrayList<>(skuList);
                            com.android.billingclient.api.c_2 queryClient = subscriptionActivity.billingClient;
                            if (queryClient != null) {
                                ProductDetailsListener detailsListener = new ProductDetailsListener(subscriptionActivity);
                                if (!queryClient.c()) {
                                    d2.c_2 billingLogger = queryClient.f;
                                    com.android.billingclient.api.i_2 disconnected = com.android.billingclient.api.s_2.k;
                                    billingLogger.t(h7.k_2.P(2, 8, disconnected));
                                    // This path reports failures with a null list, unlike the
                                    // product path, so ProductDetailsListener.c must accept null.
                                    detailsListener.c(disconnected, null);
                                } else if (TextUtils.isEmpty("subs")) {
                                    com.google.android.gms.internal.play_billing.r_2.e("BillingClient", "Please fix the input params. SKU type can't be empty.");
                                    d2.c_2 billingLogger = queryClient.f;
                                    com.android.billingclient.api.i_2 emptyType = com.android.billingclient.api.s_2.e;
                                    billingLogger.t(h7.k_2.P(49, 8, emptyType));
                                    detailsListener.c(emptyType, null);
                                } else if (queryClient.j(new com.android.billingclient.api.v_2(queryClient, "subs", skus, detailsListener), 30000L, new androidx.appcompat.widget.j_2(queryClient, detailsListener, 13), queryClient.f()) == null) {
                                    com.android.billingclient.api.i_2 failure = queryClient.h();
                                    queryClient.f.t(h7.k_2.P(25, 8, failure));
                                    detailsListener.c(failure, null);
                                }
                            }
                        }
                    }
                    return;
                } else {
                    ((SubscriptionActivity) this.activity).pendingSku = billingResult.c;
                    return;
                }
        }
    }
}
