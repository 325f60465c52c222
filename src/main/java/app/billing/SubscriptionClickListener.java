/*
 * Click handler for the subscription screen's buttons: action 0 calls onBackClick, and any other
 * action starts the purchase of the plan stored in selectedProductId. The activity's connected
 * flag picks the path: when set, the product is looked up in skuDetails, which
 * PurchaseListener.onProductDetailsResponse fills, and a flow is launched with its first offer
 * token; otherwise the SkuDetails cached in cachedItems is used. Errors and non-OK launch results
 * reach the user through toast, using the message stored in pendingSku or returned by the library.
 */
package app.billing;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.td.transdr.ui.subscription.SubscriptionActivity;

import helpers.ImageUrlHelper;

import logging.FileLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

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
                Intrinsics.checkNotNullParameter(host, "this$0");
                host.onBackClick();
                break;
            default:
                SubscriptionActivity page = activity;
                int i2 = SubscriptionActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(page, "this$0");
                FileLogger logger = SubscriptionLog.get();
                boolean supportProductDetails = page.connected;
                LinkedHashMap productDetailMap = page.skuDetails;
                // Logs the state that decides the branch below: connected, how many products are
                // loaded and any stored error message.
                FileLogger.debug(logger, "continueClick, mSupportProductDetails = " + supportProductDetails + ", mProductDetailMap.size = " + productDetailMap.size() + ", mErrorMsg = " + ((Object) page.pendingSku));
                if (page.connected) {
                    // An empty map means no product query has succeeded yet: with no stored
                    // message the user is told billing is initializing, otherwise the stored
                    // message is shown, and in both cases no flow is launched.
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
                    // Looked up by the id PlanSelectListener stored; an id absent from the map
                    // gives null and ends in the error toast further down.
                    ProductDetails productDetails = (ProductDetails) productDetailMap.get(page.selectedProductId);
                    // 非空表示已处理
                    Object handled = null;
                    if (productDetails != null) {
                        String offerToken = null;

                        // Only the first offer's token is passed to the flow. With no offer list
                        // or a null first offer, offerToken stays null and no flow is launched.
                        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                        if (offers != null) {
                            ProductDetails.SubscriptionOfferDetails firstOffer = offers.get(0);
                            if (firstOffer != null) {
                                offerToken = firstOffer.getOfferToken();
                            }
                        }
                        ImageUrlHelper.logValue("offerToken = ", offerToken, SubscriptionLog.get());
                        if (offerToken != null) {
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(productDetails);
                            paramsBuilder.setOfferToken(offerToken);
                            List paramsList = CollectionsKt.listOf(paramsBuilder.build());
                            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                            flowBuilder.setProductDetailsParamsList(new ArrayList<>(paramsList));
                            BillingFlowParams mBillingFlowParams = flowBuilder.build();
                            BillingResult resultOk = null;

                            // With a null billingClient no flow starts and resultOk stays null,
                            // yet the click still counts as handled, so no toast appears.
                            BillingClient client = page.billingClient;
                            if (client != null) {
                                resultOk = client.launchBillingFlow(page, mBillingFlowParams);
                            }
                            FileLogger logger3 = SubscriptionLog.get();
                            Integer num = null;
                            if (resultOk != null) {
                                num = Integer.valueOf(resultOk.getResponseCode());
                            }
                            String debugDetail = null;
                            if (resultOk != null) {
                                debugDetail = resultOk.getDebugMessage();
                            }
                            FileLogger.debug(logger3, "continueClick 1 code = " + num + ", msg = " + debugDetail);
                            // Only a non-OK launch result is reported, through its debug message;
                            // an OK one shows nothing here.
                            if (resultOk != null && resultOk.getResponseCode() != 0) {
                                String message = resultOk.getDebugMessage();
                                if (message != null) {
                                    page.toast(message);
                                }
                            }
                            handled = Unit.INSTANCE;
                        }
                        // handled is still null here only when the product had no usable offer
                        // token.
                        if (handled == null) {
                            page.toast("Something error occurred");
                        }
                        // Marking handled here, whatever happened above, keeps the null-product
                        // message below from also firing.
                        handled = Unit.INSTANCE;
                    }
                    // handled is null here only when no ProductDetails matched selectedProductId.
                    if (handled == null) {
                        SubscriptionLog.get().error("productDetails is null", true);
                        page.toast("Something error occurred");
                    }
                } else {
                    // Path taken when connected is false: the flow is launched from a cached
                    // SkuDetails entry, with no offer token.
                    FileLogger elseLogger = SubscriptionLog.get();
                    ImageUrlHelper.logValue("continueClick else ", page.pendingSku, elseLogger);
                    SkuDetails details = (SkuDetails) page.cachedItems.get(page.selectedProductId);
                    if (details != null) {
                        BillingFlowParams.Builder skuBuilder = BillingFlowParams.newBuilder();
                        skuBuilder.setSkuDetails(details);
                        BillingFlowParams params = skuBuilder.build();
                        BillingResult billingResult = null;

                        BillingClient client = page.billingClient;

                        if (client != null) {
                            billingResult = client.launchBillingFlow(page, params);
                        }

                        FileLogger.debug(SubscriptionLog.get(), "continueClick else - " + (billingResult != null ? Integer.valueOf(billingResult.getResponseCode()) : null) + ", " + (billingResult != null ? billingResult.getDebugMessage() : null));
                        if (billingResult != null && billingResult.getResponseCode() != 0) {
                            String message = billingResult.getDebugMessage();
                            if (message != null) {
                                page.toast(message);
                            }
                        }
                    } else {
                        // With no cached entry the stored error message is shown; when pendingSku
                        // is null the click does nothing visible.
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
