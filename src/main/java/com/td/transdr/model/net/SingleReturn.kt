package com.td.transdr.model.net

import app.network.ApiErrorHandler

/**
 * Wraps a single-object response holding status, message and a typed payload.
 */
data class SingleReturn  <T>( val status: Int, val message: String, val data: T ):ApiErrorHandler()
