/*
 * Holds SingleReturn<User> for Gson, with the type argument preserved by subclassing.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.User
import com.td.transdr.model.net.SingleReturn

class PullOwnerInfoType : TypeToken<SingleReturn<User>>()
