/*
 * Token for Gson naming UnitReturn as the target type of a parse.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.UnitReturn

class DeleteUserType : TypeToken<UnitReturn>()
