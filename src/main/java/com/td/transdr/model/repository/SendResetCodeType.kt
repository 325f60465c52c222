/*
 * Captures SingleReturn<String> so Gson keeps its type argument at runtime.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class SendResetCodeType : TypeToken<SingleReturn<String>>()
