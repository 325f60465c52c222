package app.network

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend entry points of [HttpRequests] for Kotlin callers: each builds its POST request
 * there and returns the response text (null when the server answered without success), after
 * the call ran on the IO dispatcher.
 */
object HttpCalls {
    /** Multipart POST: [headers] are the text form fields, [form] the files by form key. */
    suspend fun sendFilePost(url: String, headers: Map<String, Any?>?, form: Map<String, Any?>?): String? =
        suspendCoroutineUninterceptedOrReturn<String?> { HttpRequests.sendFilePost(url, headers, form, it) }

    /** JSON POST of [param] serialized with Gson. */
    suspend fun sendPost(url: String, param: Any?): String? =
        suspendCoroutineUninterceptedOrReturn<String?> { HttpRequests.sendPost(url, param, it) }

    /** JSON POST of the map [param] as one JSON object. */
    suspend fun sendPostJson(url: String, param: Map<String, Any?>): String? =
        suspendCoroutineUninterceptedOrReturn<String?> { HttpRequests.sendPostJson(url, param, it) }

    /** JSON POST whose body only holds the placeholder entry. */
    suspend fun sendPostWithPlaceholder(url: String): String? =
        suspendCoroutineUninterceptedOrReturn<String?> { HttpRequests.sendPostWithPlaceholder(url, it) }
}
