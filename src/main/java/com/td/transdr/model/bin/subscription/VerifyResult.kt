/*
 * Holds two nullable flags, canPurchases and vipFlag, each false when omitted.
 */
package com.td.transdr.model.bin.subscription

class VerifyResult(val canPurchases: Boolean? = false, val vipFlag:Boolean? = false)
