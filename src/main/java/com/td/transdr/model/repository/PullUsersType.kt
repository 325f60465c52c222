/*
 * Captures ListReturn<User> so Gson can read the element type at runtime.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.bin.User
import com.td.transdr.model.net.ListReturn

class PullUsersType : TypeToken<ListReturn<User>>()
