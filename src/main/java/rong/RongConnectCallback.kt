package rong

import io.rong.imlib.RongIMClient

/**
 * Result of connecting to the IM with the user's token: on success the IM login is noted and
 * [onConnected] runs (LoginWorker sends its login broadcast); errors are logged.
 */
class RongConnectCallback(private val onConnected: () -> Any?) : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String) {
        Loggers.get().v("connect success userId = $userId", true)
        RongManager.loggedIn = true
        onConnected()
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
        Loggers.get().error("connect error = $errorCode", true)
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
        Loggers.get().v("database opened = $code")
    }
}
