/*
 * Holds SingleReturn<String> as a Gson parse target with its type argument.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class ServerTimeType : TypeToken<SingleReturn<String>>()
