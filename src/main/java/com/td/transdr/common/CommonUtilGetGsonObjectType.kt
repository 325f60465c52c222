/*
 * Gson TypeToken over Any, another captured type for untyped Gson objects.
 */
package com.td.transdr.common

import com.google.gson.reflect.TypeToken

class CommonUtilGetGsonObjectType : TypeToken<Any>()
