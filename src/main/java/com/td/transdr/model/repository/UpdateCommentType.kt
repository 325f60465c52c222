/*
 * Token giving Gson the type UnitReturn as a parse target.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.UnitReturn

class UpdateCommentType : TypeToken<UnitReturn>()
