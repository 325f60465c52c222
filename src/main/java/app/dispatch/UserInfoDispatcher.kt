package app.dispatch

import app.login.AppLoggerHolder
import app.login.UserInfoSyncTask
import com.td.transdr.common.net.LoginWorker
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.FileLogger

/**
 * The IM's user-info provider, set by LoginWorker after login (the app's part of the R8-merged
 * EventDispatcher, kind 12). A user the IM does not know yet is logged and synced in the
 * background: UserInfoSyncTask reads it from the database or the server and refreshes the IM's
 * cache. The answer given now is always null.
 */
class UserInfoDispatcher(private val loginWorker: LoginWorker) : UserDataProvider.UserInfoProvider {

    @OptIn(DelicateCoroutinesApi::class)
    override fun getUserInfo(userId: String): UserInfo? {
        FileLogger.debug(AppLoggerHolder.getLogger(), "\u878d\u4e91\u672a\u627e\u5230\u6307\u5b9a\u7528\u6237\u4fe1\u606f\uff1a" + userId)
        // Fire and forget: the provider cannot wait for the database or the network.
        GlobalScope.launch {
            UserInfoSyncTask(userId, loginWorker).run()
        }
        return null
    }
}
