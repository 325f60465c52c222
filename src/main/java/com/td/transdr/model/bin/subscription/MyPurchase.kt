/*
 * A purchase record holding order, product and token values, with packageName fixed by default.
 */
package com.td.transdr.model.bin.subscription

data class MyPurchase (
    var orderId: String? = null,

    var productId: String? = null,
    val packageName: String = "com.td.transdr",

    var purchaseToken: String? = null,
)
