/*
 * Runs account and profile requests against a UserRepository that is fetched on first use. Most
 * suspend methods build a parameter map, call one repository method and turn status 200 into a
 * success state. On failure they pass on the server message, and they return that state straight
 * to the caller. addPhoto posts its outcome to LiveData that screens observe instead of returning
 * it. getUserList pages the user list through loadUsers. loadUsers copies search filters from
 * DisplayUtils.currentUser and passes the previous page's last order value as a cursor.
 * uploadPhoto also updates the locally stored copy of the current user.
 */
package com.td.transdr.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.UserRepository
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserViewModel(val app: Application): AppViewModel(app) {
    /**
     * Resolved on first use, so building the view model does not call getApi.
     */
    private val cs: UserRepository by lazy { getApi() }

    /** The server repository, for the view model's helper files. */
    val api: UserRepository get() = cs
    private val get = MutableLiveData<List<User>>()

    /** The signed-in user after a change saved by this view model. */
    val userLiveData = MutableLiveData<User?>()
    val user: LiveData<User?> get() = userLiveData

    /** Result of signing in or registering. */
    val stateFlow = MutableLiveData<BaseUserViewModel.UserState>()
    val userResult: LiveData<BaseUserViewModel.UserState> get() = stateFlow

    /** Result of saving the profile, checking a photo or upgrading to VIP. */
    val resultsState = MutableLiveData<BaseViewModel.BooleanState>()
    val updateResult: LiveData<BaseViewModel.BooleanState> get() = resultsState

    /** Result of adding or removing a photo; flag tells which ("addPhoto", "deletePhoto"). */
    val errorState = MutableLiveData<BaseViewModel.AttachmentState>()
    val removePhotoResult: LiveData<BaseViewModel.AttachmentState> get() = errorState

    suspend fun logoutUser(): BaseViewModel.BooleanState {
        val ret = cs.updateComment()
        // A null response makes ret?.status null, which is not 200, so it yields a failure with a
        // null message.
        return if (ret?.status == 200) {
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.message, false)
        }
    }

    suspend fun getIdByEmail(emailAddress: String): BaseViewModel.StringState {
        val params = mapOf("emailAddress" to emailAddress)
        val ret = cs.sendVerificationCode(params)
        return if (ret?.status == 200) {
            // Inside this branch ret is smart-cast to non-null, because only a real response can
            // have status 200.
            BaseViewModel.StringState(ret.data, null, true)
        } else {
            BaseViewModel.StringState(null, ret?.message, false)
        }
    }

    suspend fun checkUserName(userName: String): BaseViewModel.BooleanState {
        val params = mapOf("userName" to userName)
        val ret = cs.checkUserNameUnique(params)
        return if (ret?.status == 200) {
            // The flag is true only when data is exactly true; a null data counts as false even on
            // status 200.
            BaseViewModel.BooleanState(ret.message, ret.data == true)
        } else {
            // Uses the one-argument BooleanState constructor, so the flag takes whatever default
            // BooleanState declares.
            BaseViewModel.BooleanState(ret?.message)
        }
    }

    suspend fun verifyPassword(userPassword: String): BaseViewModel.BooleanState {
        val params = mapOf("userPassword" to userPassword)
        val ret = cs.deleteUser(params)
        return if (ret?.status == 200) {
            BaseViewModel.BooleanState(ret.message, true)
        } else {
            BaseViewModel.BooleanState(ret?.message)
        }
    }


    suspend fun changePassword(userPassword: String, newPassword: String): BaseViewModel.BooleanState {
        val params = mapOf(
            "userPassword" to userPassword,
            "newPassword" to newPassword
        )
        val ret = cs.modifyPwd(params)
        return if (ret?.status == 200) {
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.message, false)
        }
    }

    /**
     * Saves the edited user (saveUserProfile); the caller gets the Job, the result goes to
     * updateResult.
     */
    fun updateUser(user: User) = viewModelScope.launch(Dispatchers.Main) {
        // Runs on the main dispatcher inside viewModelScope, so the work is cancelled when the
        // view model is cleared.
        saveUserProfile(user)
    }

    suspend fun checkVipStatus(id: String): BaseUserViewModel.VipCheckState {
        val params = mapOf("id" to id)
        val ret = cs.chatCheck(params)
        return if (ret?.status == 200) {
            BaseUserViewModel.VipCheckState(ret.data, null, true)
        } else {
            BaseUserViewModel.VipCheckState(null, ret?.message, false)
        }
    }

    suspend fun loadDynamic(): BaseUserViewModel.DynamicState {
        val ret = cs.loadDynamic()
        return if (ret?.status == 200) {
            BaseUserViewModel.DynamicState(ret.data, true)
        } else {
            if (ret != null) {
                // errorHandle only sees responses that arrived with a non-200 status; a null
                // response skips it and returns just the null message.
                ret.errorHandle(ret.status)
            }
            BaseUserViewModel.DynamicState(null, false, ret?.message)
        }
    }

    suspend fun verifyEmail(emailAddress: String): BaseViewModel.BooleanState {
        val params = mapOf("emailAddress" to emailAddress)
        val ret = cs.checkEmailUnique(params)
        return if (ret?.status == 200) {
            // Null data is turned into false explicitly before it reaches the state.
            BaseViewModel.BooleanState(ret.message, ret.data ?: false)
        } else {
            BaseViewModel.BooleanState(ret?.message)
        }
    }

    suspend fun loadUsers(offSetValue: Long): BaseUserViewModel.UserListState {
        // The offset sent is 0 whatever offSetValue is; the cursor travels as orderValue inside
        // the nested params map below.
        val offset = 0
        val params = mutableMapOf<String, Any>(
            "offset" to offset,
            "limit" to AppHelper.logVersion
        )

        // Search filters taken from the current user's profile
        val paramsMutable = LinkedHashMap<String, Any>()
        DisplayUtils.currentUser?.let { user ->
            user.personInformationJson?.let { info ->
                paramsMutable["transSexs"] = if (!info.transSexs.contains("All")) {
                    info.transSexs
                } else { "All" }
                paramsMutable["beginAge"] = info.searchAgeBegin
                paramsMutable["endAge"] = info.searchAgeEnd
                // A null or empty value and the "All countries" placeholder are all sent as an
                // empty string; states and cities below follow the same rule.
                paramsMutable["country"] = if (info.searchCountry.isNullOrEmpty() || info.searchCountry == "All countries") {
                    ""
                } else { info.searchCountry }
                paramsMutable["state"] = if (info.searchState.isNullOrEmpty() || info.searchState == "All states") {
                    ""
                } else { info.searchState }
                paramsMutable["city"] = if (info.searchCity.isNullOrEmpty() || info.searchCity == "All cities") {
                    ""
                } else { info.searchCity }
                paramsMutable["viewProfilesWithPhotosOnly"] = info.searchHeadPhotoOnly
            }
        }

        // A first page (offSetValue 0) carries no orderValue key at all; a value of 500 adds
        // orderValue=500.
        if (offSetValue > 0) {
            paramsMutable["orderValue"] = offSetValue
        }

        params["params"] = paramsMutable

        val result = cs.pullUsers(params)
        return if (result?.status == 200) {
            BaseUserViewModel.UserListState(result.data, true, null)
        } else { BaseUserViewModel.UserListState(null, false, result?.message) }
    }

    suspend fun resetPassword(id: String, verificationCode: String, userPassword: String): BaseViewModel.BooleanState {
        val params = mapOf("id" to id, "verificationCode" to verificationCode, "userPassword" to userPassword)
        val ret = cs.resetPwd(params)
        return if (ret?.status == 200) {
            BaseViewModel.BooleanState(null, true)
        } else { BaseViewModel.BooleanState(ret?.message, false) }
    }

    suspend fun uploadPhoto(file: File): BaseViewModel.BooleanState {
        val params = mapOf("photo" to file)
        val ret = cs.verify(params)
        return if (ret?.status == 200) {
            // On success, the current user is marked "pending" and written to the per-user local
            // database. With no current user, or a null database or dao, nothing is stored.
            DisplayUtils.currentUser?.let { user ->
                user.verifiedStatus = "pending"
                AppDatabase.getInstance(app, user.id)?.recordDao()?.insertUser(user)
            }
            BaseViewModel.BooleanState(null, true)
        } else {
            BaseViewModel.BooleanState(ret?.message, false)
        }
    }

    /** A page of users for the user list, with the order value to continue from. */
    data class UserListResult(val isSuccess: Boolean, val lastUpdateTime: Long, val users: List<User>)

    /**
     * The next page of the user list (loadUsers): after [lastUpdateTime] when [isLoadMore], else
     * from the start (also on a first load). The returned lastUpdateTime is the order value of the
     * page's last user, or the given one when the page is empty or failed.
     */
    suspend fun getUserList(isLoadMore: Boolean, isFirstLoad: Boolean, lastUpdateTime: Long): UserListResult {
        /**
         * Example: a load-more with lastUpdateTime 500 passes 500. A first load passes 0 even when
         * isLoadMore is true.
         */
        val offset = if (isLoadMore && !isFirstLoad) lastUpdateTime else 0L
        val state = loadUsers(offset)
        /**
         * The list sits one level down in state.rows.rows; a failed request gives an empty list
         * here.
         */
        val users = state.rows?.rows.orEmpty()
        /**
         * If the last user's orderValue is null, the incoming lastUpdateTime is kept; a page
         * ending at orderValue 420 returns 420.
         */
        val last = users.lastOrNull()?.orderValue ?: lastUpdateTime
        return UserListResult(state.isSuccess, last, users)
    }

    /**
     * Adds an uploaded photo to the current user's stored photos; the result goes to errorState
     * with flag "addPhoto".
     */
    suspend fun addPhoto(attachment: Attachment) {
        // Ties the attachment to the current user's id before upload; it is null when no user is
        // signed in.
        attachment.businessId = DisplayUtils.currentUser?.id
        val saved = cs.uploadAttachment(attachment)
        // Setting value directly requires the main thread. Both the attachment and the repository
        // result are passed so observers can match them.
        errorState.value = BaseViewModel.AttachmentState(attachment, saved, null, "addPhoto")
    }
}
