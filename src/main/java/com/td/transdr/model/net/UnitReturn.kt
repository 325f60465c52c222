/*
 * A response that carries only a status and a message, with no payload.
 */
package com.td.transdr.model.net

import app.network.ApiErrorHandler

data class UnitReturn ( val status: Int, val message: String ):ApiErrorHandler()
