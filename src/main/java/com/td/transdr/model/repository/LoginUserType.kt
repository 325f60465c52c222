/*
 * Captures SingleReturn<User> so Gson keeps the type argument when parsing.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.User
import com.td.transdr.model.net.SingleReturn

class LoginUserType : TypeToken<SingleReturn<User>>()
