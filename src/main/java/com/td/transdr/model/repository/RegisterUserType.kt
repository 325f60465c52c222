/*
 * Holds SingleReturn<User> as a Gson parse target despite erasure.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.User
import com.td.transdr.model.net.SingleReturn

class RegisterUserType : TypeToken<SingleReturn<User>>()
