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
        suspendCoroutineUninterceptedOrReturn { HttpRequests.sendFilePost(url, headers, form, it) } as String?

    /** JSON POST of [param] serialized with Gson. */
    suspend fun sendPost(url: String, param: Any?): String? =
        suspendCoroutineUninterceptedOrReturn { HttpRequests.sendPost(url, param, it) } as String?

    /** JSON POST of the map [param] as one JSON object. */
    suspend fun sendPostJson(url: String, param: Map<String, Any?>): String? =
        suspendCoroutineUninterceptedOrReturn { HttpRequests.sendPostJson(url, param, it) } as String?

    /** JSON POST whose body only holds the placeholder entry. */
    suspend fun sendPostWithPlaceholder(url: String): String? =
        suspendCoroutineUninterceptedOrReturn { HttpRequests.sendPostWithPlaceholder(url, it) } as String?
}
