package com.td.transdr.viewmodel

import android.app.Application
import androidx.lifecycle.g0_2
import androidx.lifecycle.viewModelScope
import app.chat.UserRepository
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserViewModel(private val app: Application): AppViewModel(app) {
    private val cs: UserRepository by lazy { getApi() }
    private val get = g0_2<List<User>>()
    private val getRet = g0_2<User?>()
    private val errorState = g0_2<String>()

    suspend fun logoutUser(): BaseViewModel.BooleanState {
        val ret = cs.updateComment()
        // A null response counts as failure, with a null message.
        return if (ret?.getStatus() == 200) {
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage(), false)
        }
    }

    suspend fun getIdByEmail(emailAddress: String): BaseViewModel.StringState {
        val params = mapOf("emailAddress" to emailAddress)
        val ret = cs.sendVerificationCode(params)
        return if (ret?.getStatus() == 200) {
            BaseViewModel.StringState(ret.getData(), null, true)
        } else {
            BaseViewModel.StringState(null, ret?.getMessage(), false)
        }
    }

    suspend fun checkUserName(userName: String): BaseViewModel.BooleanState {
        val params = mapOf("userName" to userName)
        val ret = cs.checkUserNameUnique(params)
        return if (ret?.getStatus() == 200) {
            // Status 200 alone is not enough; the result is true only when the data is exactly
            // true, and null data gives false.
            BaseViewModel.BooleanState(ret.getMessage(), ret.getData() == true)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage())
        }
    }

    suspend fun verifyPassword(userPassword: String): BaseViewModel.BooleanState {
        val params = mapOf("userPassword" to userPassword)
        val ret = cs.configHeadPhoto(params)
        return if (ret?.getStatus() == 200) {
            BaseViewModel.BooleanState(ret.getMessage(), true)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage())
        }
    }


    suspend fun changePassword(userPassword: String, newPassword: String): BaseViewModel.BooleanState {
        val params = mapOf(
            "userPassword" to userPassword,
            "newPassword" to newPassword
        )
        val ret = cs.modifyPwd(params)
        return if (ret?.getStatus() == 200) {
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage(), false)
        }
    }

    /**
     * Fire-and-forget: the caller gets a Job, and the server response never leaves this coroutine.
     */
    fun updateUser(user: User) = viewModelScope.launch(Dispatchers.Main) {
        val result = cs.editUser(
            hashMapOf(
                "data" to user
            )
        )
    }

    suspend fun checkVipStatus(id: String): BaseUserViewModel.VipCheckState {
        val params = mapOf("id" to id)
        val ret = cs.chatCheck(params)
        return if (ret?.getStatus() == 200) {
            BaseUserViewModel.VipCheckState(ret.getData(), null, true)
        } else {
            BaseUserViewModel.VipCheckState(null, ret?.getMessage(), false)
        }
    }

    suspend fun loadDynamic(): BaseUserViewModel.DynamicState {
        val ret = cs.loadDynamic()
        return if (ret?.getStatus() == 200) {
            BaseUserViewModel.DynamicState(ret.getData(), true)
        } else {
            // errorHandle runs only for a response that arrived with a status other than 200.
            if (ret != null) {
                ret.errorHandle(ret.getStatus())
            }
            BaseUserViewModel.DynamicState(null, false, ret?.getMessage())
        }
    }

    suspend fun verifyEmail(emailAddress: String): BaseViewModel.BooleanState {
        val params = mapOf("emailAddress" to emailAddress)
        val ret = cs.checkEmailUnique(params)
        return if (ret?.getStatus() == 200) {
            BaseViewModel.BooleanState(ret.getMessage(), ret.getData() ?: false)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage())
        }
    }

    suspend fun loadUsers(offSetValue: Long): BaseUserViewModel.UserListState {
        // The "offset" sent is always 0. Paging instead goes through "orderValue", which is added
        // to the filters below only when offSetValue is positive.
        val offset = 0
        val params = mutableMapOf<String, Any>(
            "offset" to offset,
            "limit" to AppHelper.logVersion
        )

        // Search filters taken from the current user's profile
        val paramsMutable = LinkedHashMap<String, Any>()
        // With no current user or no profile info, the filter map stays empty, apart from any
        // "orderValue".
        DisplayUtils.currentUser?.let { user ->
            user.getPersonInformationJson()?.let { info ->
                paramsMutable["transSexs"] = if (!info.getTransSexs().contains("All")) {
                    info.getTransSexs()
                } else { "All" }
                paramsMutable["beginAge"] = info.getSearchAgeBegin()
                paramsMutable["endAge"] = info.getSearchAgeEnd()
                // A null or empty value and the "All countries" label are both sent as an empty
                // string. State and city follow the same rule.
                paramsMutable["country"] = if (info.getSearchCountry().isNullOrEmpty() || info.getSearchCountry() == "All countries") {
                    ""
                } else { info.getSearchCountry() }
                paramsMutable["state"] = if (info.getSearchState().isNullOrEmpty() || info.getSearchState() == "All states") {
                    ""
                } else { info.getSearchState() }
                paramsMutable["city"] = if (info.getSearchCity().isNullOrEmpty() || info.getSearchCity() == "All cities") {
                    ""
                } else { info.getSearchCity() }
                paramsMutable["viewProfilesWithPhotosOnly"] = info.getSearchHeadPhotoOnly()
            }
        }

        // Zero or negative values leave "orderValue" out entirely.
        if (offSetValue > 0) {
            paramsMutable["orderValue"] = offSetValue
        }

        // The filters travel nested under the "params" key, not beside "offset" and "limit".
        params["params"] = paramsMutable

        val result = cs.pullUsers(params)
        return if (result?.getStatus() == 200) {
            BaseUserViewModel.UserListState(result.getData(), true, null)
        } else { BaseUserViewModel.UserListState(null, false, result?.getMessage()) }
    }

    suspend fun resetPassword(id: String, verificationCode: String, userPassword: String): BaseViewModel.BooleanState {
        val params = mapOf("id" to id, "verificationCode" to verificationCode, "userPassword" to userPassword)
        val ret = cs.resetPwd(params)
        return if (ret?.getStatus() == 200) {
            BaseViewModel.BooleanState(null, true)
        } else { BaseViewModel.BooleanState(ret?.getMessage(), false) }
    }

    suspend fun uploadPhoto(file: File): BaseViewModel.BooleanState {
        val params = mapOf("photo" to file)
        val ret = cs.verify(params)
        return if (ret?.getStatus() == 200) {
            // On success the local copy is marked "pending" and saved to that user's database.
            // With no current user, nothing is stored but success is still returned.
            DisplayUtils.currentUser?.let { user ->
                user.verifiedStatus = "pending"
                AppDatabase.getInstance(app, user.id)?.recordDao()?.insertUser(user)
            }
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.getMessage(), false)
        }
    }
}
