/*
 * Background job that fetches the signed-in user's info. On a 200 status it saves the user to that
 * user's database, sets it as DisplayUtils.currentUser, sends a login-success broadcast, registers
 * an IM user-info provider and connects to the IM service. It then syncs blocked users on the IO
 * dispatcher. Both return points report success, so a failed fetch is not retried.
 */
package com.td.transdr.common.net

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import logging.FileLogger
import com.google.gson.Gson
import app.login.AppLoggerHolder
import app.login.BlockedUserSync
import app.login.LoginBroadcastTask
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import app.chat.FriendApi
import app.chat.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rong.Loggers
import rong.RongConnectCallback
import rong.RongManager
import app.dispatch.UserInfoDispatcher

class LoginWorker(
    @JvmField val appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val result = loginApi.pullOwnerInfo()
        FileLogger.debug(AppLoggerHolder.getLogger(), "LoginWorker doWork")
        // A null result also returns here, so nothing is saved, broadcast or synced.
        if (result?.status != 200) return Result.success()
        val user = result.data as User?
        user?.run {
            // The database is opened per user id; when getDatabase returns null, dao is null and
            // the insert below is skipped.
            val dao = AppDatabase.getDatabase(appContext, id)?.recordDao()
            personInformationJson?.run {
                val gson = Gson()
                // Non-VIP accounts have searchHeadPhotoOnly reset before the object is serialized
                // into personInformation, so the stored JSON carries the reset value.
                if (!vipFlag) searchHeadPhotoOnly = false
                personInformation = gson.toJson(this)
            }
            DisplayUtils.currentUser = this
            loginApi.clearUserData(this)
            val insertResult = dao?.insertUser(this)
            FileLogger.debug(AppLoggerHolder.getLogger(), "保存登录后的用户信息[${this.userName}]， result = $insertResult")
        }
        //发送登录成功广播
        appContext.sendBroadcast(Intent("com.td.transdr.LOGIN_SUCCESS"))
        // The broadcast above and the sync below still run when data is null; only this IM setup
        // is skipped.
        user?.run {
            FileLogger.debug(AppLoggerHolder.getLogger(), "初始化，setUserInfoProvider")
            RongUserInfoManager.getInstance().setUserInfoProvider(UserInfoDispatcher(this@LoginWorker), true)
            FileLogger.debug(AppLoggerHolder.getLogger(), "开始连接融云")
            if (RongManager.getContext() != null) {
                val token = chartToken
                val onConnected = LoginBroadcastTask(this@LoginWorker, 0)
                // Connect to the IM service only when no connection is established yet
                if (!RongManager.isConnected) {
                    // Logs only whether the token is null and never prints its value.
                    Loggers.get().debug(
                        "connect rongChatToken = " +
                        if (token == null) "null" else "***"
                    )
                    // Without a token no connection is tried, so onConnected is never handed to a
                    // connect call.
                    if (token != null) {
                        RongIM.connect(token, RongConnectCallback(onConnected))
                    }
                }
            }
        }
        withContext(Dispatchers.IO) { BlockedUserSync(this@LoginWorker).run() }
        return Result.success()
    }

    /**
     * Built on first access by casting the invoke() result; a result of another type throws
     * ClassCastException at that access.
     */
    val loginApi: UserRepository by lazy { LoginBroadcastTask(this, 2).invoke() as UserRepository }
    val chatClient: FriendApi by lazy { LoginBroadcastTask(this, 1).invoke() as FriendApi }
}
