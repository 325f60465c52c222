/*
 * Captures SingleReturn<Unit> as a runtime type for Gson parsing.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class DeletePhotoType : TypeToken<SingleReturn<Unit>>()
