/*
 * Captures SingleReturn<Dynamic> so Gson keeps the type argument when parsing.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.Dynamic
import com.td.transdr.model.net.SingleReturn

class LoadDynamicType : TypeToken<SingleReturn<Dynamic>>()
