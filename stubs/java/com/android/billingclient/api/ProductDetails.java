// Stand-in for Google Play Billing Library 5.x: only the members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Details of one product: its id, type and (for subscriptions) its offers. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        // Each subscription gets one offer with the fixed token "offer-" plus its id, whereas the
        // library reads offers from Play's answer. Other types get null, as in the library.
        if (BillingClient.ProductType.SUBS.equals(productType)) {
            List<SubscriptionOfferDetails> offers = new ArrayList<>();
            offers.add(new SubscriptionOfferDetails("offer-" + productId));
            this.subscriptionOfferDetails = Collections.unmodifiableList(offers);
        } else {
            this.subscriptionOfferDetails = null;
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId='" + productId + "', productType='" + productType + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;

        SubscriptionOfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }

        public String getOfferToken() {
            return offerToken;
        }
    }
}
