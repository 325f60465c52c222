/*
 * Token giving Gson the type UnitReturn to deserialize into.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.UnitReturn

class ResetPasswordType : TypeToken<UnitReturn>()
