/*
 * Subclassing TypeToken lets Gson read the b_2 type argument at runtime.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import j7.b_2

class SupportVersionTypeToken : TypeToken<b_2>()
