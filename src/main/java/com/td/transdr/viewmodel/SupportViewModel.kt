/*
 * Wraps support requests to a ChatApi that is fetched lazily, in suspend functions. Each one
 * treats a response status of 200 as success. A null response or any other status counts as
 * failure.
 */
package com.td.transdr.viewmodel

import android.app.Application
import app.chat.ChatApi
import java.io.File

class SupportViewModel(private val app: Application): AppViewModel(app) {
    private val cs: ChatApi by lazy { getApi() }

    suspend fun checkConnection(): Boolean {
        val ret = cs.getAutoReplyMessage()
        return ret?.status == 200
    }

    suspend fun sendContactProblem(contactProblem: String): Boolean {
        val params = mapOf("contactProblem" to contactProblem)
        val ret = cs.sendContactMessage(params)
        return ret?.status == 200
    }

    suspend fun uploadImage(file: File): Boolean {
        val params = mapOf("image" to file)
        val ret = cs.sendContactImage(params)
        return ret?.status == 200
    }

    /**
     * On failure, the server message goes back in the state for the caller to show. It is null
     * when no response arrived.
     */
    suspend fun resendVerification(): BaseViewModel.BooleanState {
        val ret = cs.useFreeChat()
        return if (ret?.status == 200) { BaseViewModel.BooleanState(null, true) } else { BaseViewModel.BooleanState(ret?.message, false) }
    }
}
