/*
 * Logs in with account and password, and on a 200 response with a user it records a login log,
 * makes the user current, clears its data through the api, saves it to the per-user database and
 * posts a UserState. A 200 response without a user still posts success with a null user; other
 * outcomes post failure with the server message.
 */
package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.viewmodel.BaseUserViewModel.UserState
import com.google.gson.Gson
import logging.FileLogger

internal suspend fun UserViewModel.userLogin(
    accountNum: String,
    password: String,
    remember: Boolean
) {
    val map = mapOf("userName" to accountNum, "userPassword" to password)
    val sr = api.login(map)
    if ((sr != null) && (sr.status == 200)) {
        val user = sr.data
        if (user != null) {
            val configDao = CommonDatabase.getInstance(app).configDao()
            val userDao = AppDatabase.getInstance(app, user.id)?.recordDao()

            var loginLog = configDao?.getLoginLog(user.id)
            if (loginLog == null)
                loginLog = LoginLog(user.id)

            loginLog.accountNum = accountNum
            // The password is kept only when remember is set.
            loginLog.password = if (remember) password else ""
            loginLog.rememberMe = remember
            loginLog.activeDatetime = user.activeDatetime
            loginLog.loginStatus = "IN"
            configDao?.saveLoginLog(loginLog)

            // When the JSON field is present, personInformation is replaced by its Gson
            // serialization.
            user.personInformationJson?.also {
                user.personInformation =
                    Gson().toJson(it)
            }
            DisplayUtils.currentUser = user

            api.clearUserData(user)

            val result = userDao?.insertUser(user)
            FileLogger.debug(ViewModelDefaults.lazyInstance.value as FileLogger, "login 保存用户信息[${user.userName}], result = $result")

            stateFlow.postValue(UserState(user, true))
        } else {
            stateFlow.postValue(UserState(null, true))
        }
    } else {
        stateFlow.postValue(UserState(null, false, sr?.message))
    }
}
