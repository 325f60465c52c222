/*
 * Wraps four server calls, each sending a POST through the shared HTTP helper and parsing the
 * reply body with Gson into a UnitReturn. Every method returns null when the helper gives no body
 * or when parsing throws; the exception is printed and not rethrown.
 */
package app.chat

import android.app.Application
import com.td.transdr.model.net.UnitReturn
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.network.HttpCalls as HttpRequests

class ChatApi(context: Application) {

    suspend fun getAutoReplyMessage(): UnitReturn? {
        val response =
            HttpRequests.sendPostWithPlaceholder("https://app.example/user/user/autoRepliedMessage")
        return response?.let {
            val parser = Gson()
            var result: Any? = null
            try {
                // An anonymous TypeToken subclass captures the full target type so Gson knows what
                // to build at runtime.
                val typeToken = object : TypeToken<UnitReturn>() {}.type
                result = parser.fromJson(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // result stays null when fromJson threw, so this nullable cast yields null instead of
            // failing.
            result as UnitReturn?
        }
    }

    suspend fun sendContactMessage(body: Map<String, Any>): UnitReturn? {
        // The caller's map is handed to the JSON post helper as it is.
        val response =
            HttpRequests.sendPostJson("https://app.example/user/userContact/contact", body)
        return response?.let {
            val parser = Gson()
            var result: Any? = null
            try {
                val typeToken = object : TypeToken<UnitReturn>() {}.type
                result = parser.fromJson(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }

    suspend fun sendContactImage(body: Map<String, Any>): UnitReturn? {
        val response =
            HttpRequests.sendFilePost("https://app.example/user/userContact/contactImage", null, body)
        return response?.let {
            val parser = Gson()
            var result: Any? = null
            try {
                val typeToken = object : TypeToken<UnitReturn>() {}.type
                result = parser.fromJson(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }

    suspend fun useFreeChat(): UnitReturn? {
        // Takes no input, so the server's reply is the only result; a null return means no body or
        // one that could not be parsed.
        val response =
            HttpRequests.sendPostWithPlaceholder("https://app.example/user/user/useFreeChat")
        return response?.let {
            val parser = Gson()
            var result: Any? = null
            try {
                val typeToken = object : TypeToken<UnitReturn>() {}.type
                result = parser.fromJson(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }
}
