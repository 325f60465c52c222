// Stand-in for Google Play Billing Library 5.x: only the members the app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class BillingFlowParams {
    private final List<ProductDetailsParams> productDetailsParamsList;
    private final List<SkuDetails> skuDetailsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList, List<SkuDetails> skuDetailsList) {
        this.productDetailsParamsList = productDetailsParamsList;
        this.skuDetailsList = skuDetailsList;
    }

    /** The product ids this flow would buy. */
    List<String> productIds() {
        // Product-details ids come first, then SKU ids. StandInBillingClient.launchBillingFlow
        // buys them in this order, and offer tokens play no part.
        List<String> ids = new ArrayList<>();
        if (productDetailsParamsList != null) {
            for (ProductDetailsParams params : productDetailsParamsList) {
                ids.add(params.productDetails.getProductId());
            }
        }
        if (skuDetailsList != null) {
            for (SkuDetails details : skuDetailsList) {
                ids.add(details.getSku());
            }
        }
        return ids;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private List<ProductDetailsParams> productDetailsParamsList;
        private List<SkuDetails> skuDetailsList;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            this.productDetailsParamsList = new ArrayList<>(list);
            return this;
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetailsList = new ArrayList<>();
            this.skuDetailsList.add(skuDetails);
            return this;
        }

        public BillingFlowParams build() {
            boolean noProducts = productDetailsParamsList == null || productDetailsParamsList.isEmpty();
            boolean noSkus = skuDetailsList == null || skuDetailsList.isEmpty();
            if (noProducts && noSkus) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(productDetailsParamsList, skuDetailsList);
        }
    }

    public static final class ProductDetailsParams {
        final ProductDetails productDetails;
        final String offerToken;

        private ProductDetailsParams(ProductDetails productDetails, String offerToken) {
            this.productDetails = productDetails;
            this.offerToken = offerToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ProductDetails productDetails;
            private String offerToken;

            public Builder setProductDetails(ProductDetails productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                this.offerToken = offerToken;
                return this;
            }

            public ProductDetailsParams build() {
                if (productDetails == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails, offerToken);
            }
        }
    }
}
