/*
 * Captures SingleReturn<Boolean> as a runtime type Gson can deserialize into.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class ConfigHeadPhotoType : TypeToken<SingleReturn<Boolean>>()
