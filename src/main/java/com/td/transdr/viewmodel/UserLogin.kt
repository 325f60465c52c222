package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.viewmodel.BaseUserViewModel.UserState
import logging.debug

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
            val configDao = CommonDatabase.getInstance(app)?.configDao()
            val userDao = AppDatabase.getInstance(app, user.id)?.recordDao()

            var loginLog = configDao?.getLatest(user.id)
            if (loginLog == null)
                loginLog = LoginLog(user.id)

            loginLog.accountNum = accountNum
            loginLog.password = password
            loginLog.rememberMe = remember
            loginLog.activeDatetime = user.activeDatetime
            loginLog.loginStatus = "IN"
            configDao?.insert(loginLog)

            user.personInformationJson?.also {
                user.personInformation =
                    e6.n_2().g(it)
            }
            DisplayUtils.currentUser = user

            api.clearUserData(user)

            val result = userDao?.insertUser(user)
            debug(lazyInstance.value, "login 保存用户信息[${user.userName}], result = $result")

            stateFlow.value = UserState(user, true)
        } else {
            stateFlow.value = UserState(null, true)
        }
    } else {
        stateFlow.value = UserState(null, false, sr?.message)
    }
}
