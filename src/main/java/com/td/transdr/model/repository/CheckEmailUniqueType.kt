/*
 * Subclassing TypeToken keeps SingleReturn<Boolean> readable by Gson at runtime.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class CheckEmailUniqueType : TypeToken<SingleReturn<Boolean>>()
