/*
 * Captures SingleReturn<VerifyResult> so Gson keeps the nested type argument when parsing.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.subscription.VerifyResult
import com.td.transdr.model.net.SingleReturn

class VerifyPurchaseType : TypeToken<SingleReturn<VerifyResult>>()
