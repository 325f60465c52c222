package app.billing;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.ui.subscription.SubscriptionActivity;

import util.ImageUrlHelper;

import app.db.bind.ResourceHolder;

import logging.FileLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

/**
 * action 0 is the back button; any other value is the continue button.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final int action;
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SubscriptionActivity activity = this.activity;

        switch (action) {
            case 0:
                SubscriptionActivity host = activity;
                int i = SubscriptionActivity.DEFAULT_POSITION;
                r2_2.p(host, "this$0");
                host.onBackClick();
                break;
            default:
                SubscriptionActivity page = activity;
                int i2 = SubscriptionActivity.DEFAULT_POSITION;
                r2_2.p(page, "this$0");
                FileLogger logger = SubscriptionLog.get();
                boolean supportProductDetails = page.connected;
                LinkedHashMap productDetailMap = page.skuDetails;
                FileLogger.debug(logger, "continueClick, mSupportProductDetails = " + supportProductDetails + ", mProductDetailMap.size = " + productDetailMap.size() + ", mErrorMsg = " + ((Object) page.pendingSku));
                // connected chooses the ProductDetails path; otherwise the older SkuDetails cache
                // is used.
                if (page.connected) {
                    // An empty map shows the stored query error if one exists, or an initializing
                    // message if not, and starts no purchase.
                    if (productDetailMap.isEmpty()) {
                        String errorMsg = page.pendingSku;
                        if (errorMsg == null || errorMsg.length() == 0) {
                            page.toast("Billing is initializing");
                        } else {
                            String message = page.pendingSku;
                            if (message != null) {
                                page.toast(message);
                            }
                        }
                        break;
                    }
                    // A missing entry for selectedProductId leads to the error toast further down.
                    m_2 productDetails = (m_2) productDetailMap.get(page.selectedProductId);
                    // 非空表示已处理
                    Object handled = null;
                    if (productDetails != null) {
                        String offerToken = null;

                        // Only the first offer's token is used.
                        List<l_2> offers = productDetails.i;
                        if (offers != null) {
                            l_2 firstOffer = offers.get(0);
                            if (firstOffer != null) {
                                offerToken = firstOffer.a;
                            }
                        }
                        ImageUrlHelper.logValue("offerToken = ", offerToken, SubscriptionLog.get());
                        if (offerToken != null) {
                            ResourceHolder paramsBuilder = new ResourceHolder((ImageUrlHelper) null);
                            paramsBuilder.primary = productDetails;
                            if (productDetails.a() != null) {
                                productDetails.a().getClass();
                                paramsBuilder.secondary = productDetails.a().a;
                            }
                            paramsBuilder.secondary = offerToken;
                            if (((m_2) paramsBuilder.primary) == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            List paramsList = r2_2.o0(new f_2(paramsBuilder));
                            e_2 flowBuilder = new e_2(0);
                            flowBuilder.l = new ArrayList<>(paramsList);
                            flowBuilder.b = true;
                            h_2 mBillingFlowParams = flowBuilder.c();
                            i_2 resultOk = null;

                            com.android.billingclient.api.c_2 BillingClient = page.billingClient;
                            // If there is no billing client, no flow starts and no toast is shown,
                            // but the click still counts as handled.
                            if (BillingClient != null) {
                                resultOk = BillingClient.d(page, mBillingFlowParams);
                            }
                            FileLogger logger3 = SubscriptionLog.get();
                            Integer num = null;
                            if (resultOk != null) {
                                num = Integer.valueOf(resultOk.b);
                            }
                            String debugDetail = null;
                            if (resultOk != null) {
                                debugDetail = resultOk.c;
                            }
                            FileLogger.debug(logger3, "continueClick 1 code = " + num + ", msg = " + debugDetail);
                            // Only a non-zero result shows its message. A null message shows
                            // nothing.
                            if (resultOk != null && resultOk.b != 0) {
                                String message = resultOk.c;
                                if (message != null) {
                                    page.toast(message);
                                }
                            }
                            handled = Unit.INSTANCE;
                        }
                        if (handled == null) {
                            page.toast("Something error occurred");
                        }
                        handled = Unit.INSTANCE;
                    }
                    if (handled == null) {
                        SubscriptionLog.get().error("productDetails is null", true);
                        page.toast("Something error occurred");
                    }
                } else {
                    FileLogger elseLogger = SubscriptionLog.get();
                    ImageUrlHelper.logValue("continueClick else ", page.pendingSku, elseLogger);
                    // Looked up by the same selectedProductId as the ProductDetails path, but in
                    // cachedItems.
                    SkuDetails details = (SkuDetails) page.cachedItems.get(page.selectedProductId);
                    if (details != null) {
                        e_2 skuBuilder = new e_2(0);
                        ArrayList details1 = new ArrayList<>();
                        details1.add(details);
                        skuBuilder.r = details1;
                        skuBuilder.b = true;
                        h_2 params = skuBuilder.c();
                        i_2 billingResult = null;

                        com.android.billingclient.api.c_2 BillingClient = page.billingClient;

                        if (BillingClient != null) {
                            billingResult = BillingClient.d(page, params);
                        }

                        FileLogger.debug(SubscriptionLog.get(), "continueClick else - " + (billingResult != null ? Integer.valueOf(billingResult.b) : null) + ", " + (billingResult != null ? billingResult.c : null));
                        if (billingResult != null && billingResult.b != 0) {
                            String message = billingResult.c;
                            if (message != null) {
                                page.toast(message);
                            }
                        }
                    } else {
                        // With no cached entry the stored error is shown, or nothing if there is
                        // none.
                        String errorMsg = page.pendingSku;
                        if (errorMsg != null) {
                            page.toast(errorMsg);
                        }
                    }
                }
                break;
        }
    }
}
