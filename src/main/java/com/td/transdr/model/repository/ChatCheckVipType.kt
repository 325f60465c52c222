/*
 * Gives Gson the full generic type SingleReturn<VipCheckData> so it can parse into it despite
 * erasure.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.VipCheckData
import com.td.transdr.model.net.SingleReturn

class ChatCheckVipType : TypeToken<SingleReturn<VipCheckData>>()
