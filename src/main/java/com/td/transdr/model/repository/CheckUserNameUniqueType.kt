/*
 * Holds the generic type SingleReturn<Boolean> for Gson, surviving erasure through the subclass.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.SingleReturn

class CheckUserNameUniqueType : TypeToken<SingleReturn<Boolean>>()
