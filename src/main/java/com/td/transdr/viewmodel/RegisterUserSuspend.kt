/*
 * Registers a user through the view model's API and then logs in with the same name and password.
 * Every exit posts one UserState to viewModel.stateFlow. The server time is fetched first, and its
 * text is passed through Gencode into DisplayUtils.emptyText before register is called. After a
 * successful login the user's login log is saved, the user becomes DisplayUtils.currentUser, and
 * the user is inserted into that user's own database.
 */
package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.jni.login.Gencode
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.google.gson.Gson
import java.io.File
import logging.FileLogger

private val logger: FileLogger
    get() = ViewModelDefaults.lazyInstance.value as FileLogger

suspend fun registerUser(
    viewModel: UserViewModel,
    inputUser: User,
    headPhotoFile: File
) {
    val global = viewModel.api.serverTime()
    // A missing value becomes empty text
    val timestamp = global?.data?.toString() ?: ""
    // A null response or null data gives empty text, which posts a failed state with the server's
    // message, so register is never called.
    if(timestamp.length <= 0) {
        viewModel.stateFlow.postValue(BaseUserViewModel.UserState(null, false, global?.message))
        return
    }
    DisplayUtils.emptyText = Gencode().Generatecode(timestamp)
    val formData = mapOf("user" to Gson().toJson(inputUser))

    val fileData = mapOf("headPhoto" to headPhotoFile)

    val r = viewModel.api.register(formData, fileData)
    // A null response and any status other than 200 are treated the same; the message may be null.
    if (r == null || r.status != 200) {
        viewModel.stateFlow.postValue(BaseUserViewModel.UserState(null, false, r?.message))
        return
    }

    logger.debug("Register successfully username = ${inputUser.userName}, start login")

    val form = mapOf("userName" to (inputUser.userName ?: ""), "userPassword" to (inputUser.userPassword
        ?: ""))
    val r2 = viewModel.api.login(form)
    if (r2 == null || r2.status != 200) {
        viewModel.stateFlow.postValue(BaseUserViewModel.UserState(null, false, r2?.message))
        return
    }

    val data = r2.data
    // A login that succeeds but returns no user still reports success, with a null user.
    if (data == null) {
        viewModel.stateFlow.postValue(BaseUserViewModel.UserState(null, true))
        return
    }

    val configDao = CommonDatabase.getInstance(viewModel.app).configDao()
    // This DAO can be null; then the insert is skipped and r3 is null.
    val recordDao = AppDatabase.getInstance(viewModel.app, data.id)?.recordDao()
    // Reuses the stored log for this id or starts a new one, then marks it remembered and logged
    // in.
    var log = configDao.getLoginLog(data.id) ?: LoginLog(data.id)
    log.accountNum = data.userName
    log.password = data.userPassword
    log.rememberMe = true
    log.activeDatetime = data.activeDatetime
    log.loginStatus = "IN"
    configDao.saveLoginLog(log)
    data.personInformationJson?.let {
        data.personInformation = Gson().toJson(it)
    }
    DisplayUtils.currentUser = data
    viewModel.api.clearUserData(data)
    val r3 = recordDao?.insertUser(data)
    viewModel.api.sendWelcomeMessage()
    logger.debug("register 保存用户信息[${data.userName}], result = $r3")

    viewModel.stateFlow.postValue(BaseUserViewModel.UserState(data, true))
}
