/*
 * Wraps a paged list response: status, message, and rows with a total count.
 */
package com.td.transdr.model.net

import app.network.ApiErrorHandler

data class ListReturn <T>( val status: Int, val message: String, val data: Rows<T> ):ApiErrorHandler(){
    data class Rows<T>(val rows: List<T>, val total: Int)
}
