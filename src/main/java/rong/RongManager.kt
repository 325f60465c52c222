package rong

import android.content.Context
import com.td.transdr.App
import io.rong.imlib.RongIMClient

/**
 * State of the app's IM (RongCloud) session: the application it was set up with, whether the user
 * is signed in to the IM, and the connection listener App registers.
 */
object RongManager {
    /** The IM is set up (App.onCreate) and used only while this is true. */
    @JvmField
    var enabled = true

    /** True from a successful connect (RongConnectCallback) until logout. */
    @JvmField
    var loggedIn = false

    @JvmField
    var app: App? = null

    @JvmStatic
    val isConnected: Boolean
        get() = RongIMClient.getInstance().currentConnectionStatus ==
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED

    /** Logs every change of the connection; a sign-out, kick-off or bad token ends the IM login. */
    @JvmField
    val connectionStatusListener = RongIMClient.ConnectionStatusListener { status ->
        Loggers.get().v("connection status = $status", true)
        when (status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT,
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED -> loggedIn = false
            else -> Unit
        }
    }

    /** This manager while the IM is enabled, else null. */
    @JvmStatic
    fun current(): RongManager? = if (enabled) this else null

    /** The application the IM was set up with, or null before App.onCreate set it. */
    @JvmStatic
    fun getContext(): Context? = app
}
