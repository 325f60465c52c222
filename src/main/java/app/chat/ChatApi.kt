package app.chat

import android.app.Application
import com.td.transdr.model.net.UnitReturn
import com.td.transdr.model.repository.`ChatRepository$autoReplyMsg$lambda$8$$inlined$getGsonObject$1`
import com.td.transdr.model.repository.`ChatRepository$sendProblem$lambda$6$$inlined$getGsonObject$1`
import com.td.transdr.model.repository.`ChatRepository$sendProblemImg$lambda$7$$inlined$getGsonObject$1`
import com.td.transdr.model.repository.`ChatRepository$useFreeChat$lambda$5$$inlined$getGsonObject$1`
import e6.n_2
import app.network.HttpRequests

/**
 * Every call posts to a fixed endpoint and yields null both when no response comes back and when
 * the response fails to parse.
 */
class ChatApi(context: Application) {

    suspend fun getAutoReplyMessage(): UnitReturn? {
        val response =
            HttpRequests.sendPostWithPlaceholder("https://app.example/user/user/autoRepliedMessage")
        return response?.let {
            val parser = n_2()
            var result: Any? = null
            try {
                // Parse exceptions are only printed, so result stays null instead of propagating.
                val typeToken = `ChatRepository$autoReplyMsg$lambda$8$$inlined$getGsonObject$1`().type
                // The token fixes the target type, and each endpoint uses its own token class.
                result = parser.c(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }

    /**
     * The map is sent as a JSON body.
     */
    suspend fun sendContactMessage(body: Map<String, Any>): UnitReturn? {
        val response =
            HttpRequests.sendPostJson("https://app.example/user/userContact/contact", body)
        return response?.let {
            val parser = n_2()
            var result: Any? = null
            try {
                val typeToken = `ChatRepository$sendProblem$lambda$6$$inlined$getGsonObject$1`().type
                result = parser.c(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }

    /**
     * Same map shape as sendContactMessage, but sent through sendFilePost rather than as a JSON
     * body.
     */
    suspend fun sendContactImage(body: Map<String, Any>): UnitReturn? {
        val response =
            HttpRequests.sendFilePost("https://app.example/user/userContact/contactImage", null, body)
        return response?.let {
            val parser = n_2()
            var result: Any? = null
            try {
                val typeToken = `ChatRepository$sendProblemImg$lambda$7$$inlined$getGsonObject$1`().type
                result = parser.c(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }

    suspend fun useFreeChat(): UnitReturn? {
        val response =
            HttpRequests.sendPostWithPlaceholder("https://app.example/user/user/useFreeChat")
        return response?.let {
            val parser = n_2()
            var result: Any? = null
            try {
                val typeToken = `ChatRepository$useFreeChat$lambda$5$$inlined$getGsonObject$1`().type
                result = parser.c(it, typeToken)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            result as UnitReturn?
        }
    }
}
