/*
 * Sends the edited user to the api and, on status 200, makes it the current user, stores it in
 * that user's database and pushes it to userLiveData before reporting success.
 */
package com.td.transdr.viewmodel

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.viewmodel.BaseViewModel.BooleanState

internal suspend fun UserViewModel.saveUserProfile(user: User) {
    val sr = api.editUserInfo(user)
    if ((sr != null) && (sr.status == 200)) {
        DisplayUtils.currentUser = user

        val userDao = AppDatabase.getInstance(app, user.id)?.recordDao()
        userDao?.insertUser(user)

        userLiveData.value = user
        resultsState.value = BooleanState(sr.message, true)
    } else
        resultsState.value = BooleanState(sr?.message, false)
}
