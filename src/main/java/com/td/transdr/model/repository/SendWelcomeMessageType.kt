/*
 * Token naming UnitReturn as the type for Gson to parse into.
 */
package com.td.transdr.model.repository

import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.UnitReturn

class SendWelcomeMessageType : TypeToken<UnitReturn>()
