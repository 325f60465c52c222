/*
 * Wraps the friend-related calls of FriendApi for the UI. Each suspend method builds a linked map
 * of request attributes, awaits the repository call and folds the response into a state object
 * from BaseViewModel or BaseUserViewModel. A call counts as successful only when a response came
 * back with status 200. Otherwise the state carries the response message, or null when no response
 * arrived at all. Several methods also mirror results into the per-user database opened with the
 * id of UserSession.currentUser, so those writes are skipped when no user is signed in. Blocking
 * and unblocking keep a local blocked list in step with the server.
 */
package com.td.transdr.viewmodel

import android.app.Application
import com.td.transdr.common.DisplayUtils as UserSession
import com.td.transdr.model.bin.BlockedUser
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.FileLogger as Logger
import app.chat.FriendApi

/**
 * Holds the Application both for building FriendApi and for opening the per-user database; every
 * public method suspends, so callers need a coroutine.
 */
class FriendViewModel(val app: Application) : AppViewModel(app) {

    /**
     * Built on first access with the application, then reused for every request made through this
     * view model.
     */
    val mFriendRepository: FriendApi by lazy { FriendApi(app) }

    /**
     * Sends a friend request and works out whether the valuation dialog should appear. On failure
     * the dialog flag is null and the data flag false; on success result.data is passed through
     * and the flag is computed below.
     */
    suspend fun addFriend(toUserId: String): BaseViewModel.ValuationState {
        Logger.debug(ViewModelProviderHolder.getRepository(), "addFriend userId = $toUserId")
        val attributes = linkedMapOf("id" to toUserId)
        val result = mFriendRepository.addFriend(attributes)

        if (result != null && result.status == 200) {
            // Users who already left a rating never see the valuation dialog again
            if (UserSession.currentUser?.whetherCommented == true) {
                return BaseViewModel.ValuationState(false, result.data, null, true)
            }
            // The database is keyed by the signed-in user's id, so without a user or an id there
            // is no DAO and present ends up false.
            val user = UserSession.currentUser
            val userId = user?.id
            val userRoom = if (user == null || userId == null) null else AppDatabase.getDatabase(app, userId)
            val userDao = userRoom?.userDao()
            // present is true only when addFriendRecord returned true: a missing DAO yields false,
            // a missing user config yields null, and the trailing == true turns both into false.
            val present = if (userDao == null) {
                false
            } else {
                val config = userDao.getUserConfig(app)
                if (config == null) {
                    null
                } else {
                    // The record write runs on the IO dispatcher, and execution resumes in the
                    // caller's context once it finishes.
                    val list = withContext(Dispatchers.IO) {
                        userDao.addFriendRecord(config, toUserId)
                    }
                    list
                }
            } == true
            // The config is read a second time after the record was added, so
            // valuationDialogActive sees the updated state; the !! operators depend on present
            // having shown that both the DAO and a config existed.
            val activeValuationDialog = if (present) {
                userDao!!.getUserConfig(app)!!.valuationDialogActive()
            } else {
                false
            }
            return BaseViewModel.ValuationState(
                activeValuationDialog,
                result.data,
                null,
                true
            )
        } else {
            // The message is null here when no response arrived at all, as opposed to a non-200
            // status.
            return BaseViewModel.ValuationState(
                null,
                false,
                result?.message,
                false
            )
        }
    }

    /**
     * Blocks on the server first; only after a 200 reply is the user stored locally with
     * approveOrBlock set, and unblockUser later removes the same id from that DAO.
     */
    suspend fun blockUser(user: User): BaseViewModel.BooleanState {
        val attributes = linkedMapOf("blockedUserId" to user.id)
        val result = mFriendRepository.blockUser(attributes)

        if (result != null && result.status == 200) {
            val userId = UserSession.currentUser?.id
            // Without a signed-in user the local insert is skipped, but the call still reports
            // success because the server accepted it.
            if (userId != null) {
                val blockedUser = BlockedUser()
                blockedUser.id = user.id
                blockedUser.userName = user.userName
                blockedUser.approveOrBlock = true
                AppDatabase.getDatabase(app, userId)?.productDao()?.insert(blockedUser)
            }
            return BaseViewModel.BooleanState(null, true)
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }

    /**
     * Passes the server's count straight into the state; nothing is cached, so each call is a
     * fresh request.
     */
    suspend fun friendedMeCount(): BaseViewModel.IntegerState {
        val result = mFriendRepository.getFriendedMeCount()

        if (result != null && result.status == 200) {
            return BaseViewModel.IntegerState(
                result.data,
                null,
                true
            )
        } else {
            return BaseViewModel.IntegerState(
                null,
                result?.message,
                false
            )
        }
    }

    /**
     * Resolves a profile cache-first: built-in ids are answered locally, then the per-user record
     * cache is checked, and only on a miss is the server asked, with its reply saved for later
     * lookups.
     */
    suspend fun getOtherUserInfo(userId: String): BaseUserViewModel.UserState {
        // Built-in system accounts are answered locally without a lookup
        if (User.CUSTOM_USER_ID_LIST.contains(userId)) {
            return BaseUserViewModel.UserState(
                User().apply {
                    this.id = userId
                    userName = "Tser News"
                    headPhotoPath = "https://rongcloud-res.cn.ronghub.com/029050d88b0d75a3507550eaf7ce63ed"
                },
                true
            )
        }
        Logger.debug(ViewModelProviderHolder.getRepository(), "getOtherUserInfo userId = $userId")
        val userId2 = UserSession.currentUser?.id
        val userDatabase = userId2?.let {
            AppDatabase.getDatabase(
                this.app,
                it
            )
        }
        // A cache hit returns with the fourth state argument set to false, whereas the network
        // path below does not pass that argument.
        val user = userDatabase?.recordDao()?.queryUserById(userId)
        if (user != null) {
            return BaseUserViewModel.UserState(
                user,
                true,
                null,
                false
            )
        } else {
            val attributes = linkedMapOf("id" to userId)
            val result = mFriendRepository.pullOtherUserInfo(attributes)

            if (result != null && result.status == 200) {
                val user: User? = result.data
                user?.let {
                    // A blocked user's photo path is blanked before it is both cached and
                    // returned, so later cache hits also come back without the photo.
                    if (user.whetherBlocked) {
                        user.headPhotoPath = ""
                    }
                    Logger.debug(ViewModelProviderHolder.getRepository(), "getOtherUserInfo 保存 ${it.userName}")
                    userDatabase?.recordDao()?.insertUser(user)
                }
                // A 200 reply with null data still counts as success and yields a null user, and
                // nothing is cached in that case.
                return BaseUserViewModel.UserState(
                    user,
                    true
                )
            } else {
                return BaseUserViewModel.UserState(
                    null,
                    false,
                    result?.message
                )
            }
        }
    }

    /**
     * Same shape as friendedMeCount, reading the viewed-me counter instead.
     */
    suspend fun viewedMeCount(): BaseViewModel.IntegerState {
        val result = mFriendRepository.getViewedMeCount()

        if (result != null && result.status == 200) {
            return BaseViewModel.IntegerState(
                result.data,
                null,
                true
            )
        } else {
            return BaseViewModel.IntegerState(
                null,
                result?.message,
                false
            )
        }
    }

    /**
     * Pages through users with a fixed page size of 20. profileCount is sent as the offset, so a
     * caller already showing 40 profiles gets the next 20 starting at offset 40, and passing 0
     * fetches the first page.
     */
    suspend fun pullFriendedMeFriends(profileCount: Int): BaseUserViewModel.UserListState {
        val attributes = linkedMapOf(
            "offset" to profileCount,
            "limit" to 20
        )
        val result = mFriendRepository.pullFriendedMeFriends(attributes)

        if (result != null && result.status == 200) {
            return BaseUserViewModel.UserListState(
                result.data,
                true,
                null
            )
        } else {
            return BaseUserViewModel.UserListState(
                null,
                false,
                result?.message
            )
        }
    }

    /**
     * Same paging scheme as pullFriendedMeFriends, applied to matched friends.
     */
    suspend fun pullMatchedFriends(profileCount: Int): BaseUserViewModel.UserListState {
        val attributes = linkedMapOf(
            "offset" to profileCount,
            "limit" to 20
        )
        val result = mFriendRepository.pullMatchedFriends(attributes)

        if (result != null && result.status == 200) {
            return BaseUserViewModel.UserListState(
                result.data,
                true,
                null
            )
        } else {
            return BaseUserViewModel.UserListState(
                null,
                false,
                result?.message
            )
        }
    }

    /**
     * Same paging scheme as pullFriendedMeFriends, applied to the user's own friends.
     */
    suspend fun pullMyFriends(profileCount: Int): BaseUserViewModel.UserListState {
        val attributes = linkedMapOf(
            "offset" to profileCount,
            "limit" to 20
        )
        val result = mFriendRepository.pullMyFriends(attributes)

        if (result != null && result.status == 200) {
            return BaseUserViewModel.UserListState(
                result.data,
                true,
                null
            )
        } else {
            return BaseUserViewModel.UserListState(
                null,
                false,
                result?.message
            )
        }
    }

    /**
     * Unlike getOtherUserInfo, this skips both the built-in ids and the cache lookup and always
     * asks the server, then refreshes the cached record the same way.
     */
    suspend fun pullOtherUserInfo(userId: String): BaseUserViewModel.UserState {
        Logger.debug(ViewModelProviderHolder.getRepository(), "pullOtherUserInfo userId = $userId")
        // Holds the per-user database, or null when no one is signed in, in which case the reply
        // is returned but not cached.
        val application = UserSession.currentUser?.id?.let {
            AppDatabase.getDatabase(
                app,
                it
            )
        }
        val attributes = linkedMapOf("id" to userId)
        val result = mFriendRepository.pullOtherUserInfo(attributes)

        if (result != null && result.status == 200) {
            val user: User? = result.data
            user?.let {
                if (user.whetherBlocked) {
                    user.headPhotoPath = ""
                }
                Logger.debug(ViewModelProviderHolder.getRepository(), "pullOtherUserInfo 保存 ${it.userName}")
                application?.recordDao()?.insertUser(user)
            }
            return BaseUserViewModel.UserState(
                user,
                true
            )
        } else {
            return BaseUserViewModel.UserState(
                null,
                false,
                result?.message
            )
        }
    }

    /**
     * Same paging scheme as pullFriendedMeFriends, applied to users who viewed this profile.
     */
    suspend fun pullViewedMeFriends(profileCount: Int): BaseUserViewModel.UserListState {
        val attributes = linkedMapOf(
            "offset" to profileCount,
            "limit" to 20
        )
        val result = mFriendRepository.pullViewedMeFriends(attributes)

        if (result != null && result.status == 200) {
            return BaseUserViewModel.UserListState(
                result.data,
                true,
                null
            )
        } else {
            return BaseUserViewModel.UserListState(
                null,
                false,
                result?.message
            )
        }
    }

    /**
     * Reports only whether the server accepted the read mark for this id; nothing is changed in
     * the local database.
     */
    suspend fun readFriend(userId: String): BaseViewModel.BooleanState {
        val attributes = linkedMapOf("id" to userId)
        val result = mFriendRepository.readFriend(attributes)

        if (result != null && result.status == 200) {
            return BaseViewModel.BooleanState(
                null,
                true
            )
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }

    /**
     * Same as readFriend but marks an entry in the viewed-me list as read.
     */
    suspend fun readViewedMeFriend(userId: String): BaseViewModel.BooleanState {
        val attributes = linkedMapOf("id" to userId)
        val result = mFriendRepository.readViewedMeFriend(attributes)

        if (result != null && result.status == 200) {
            return BaseViewModel.BooleanState(
                null,
                true
            )
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }

    /**
     * Only the server is told about the removal; no local record is touched here, unlike
     * addFriend, which writes a friend record.
     */
    suspend fun removeFriend(toUserId: String): BaseViewModel.BooleanState {
        Logger.debug(ViewModelProviderHolder.getRepository(), "removeFriend userId = $toUserId")
        val attributes = linkedMapOf("id" to toUserId)
        val result = mFriendRepository.removeFriend(attributes)

        if (result != null && result.status == 200) {
            return BaseViewModel.BooleanState(
                null,
                true
            )
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }

    /**
     * Both values are sent as given, so an empty report text is passed on to the server unchecked.
     */
    suspend fun reportUser(otherId: String, reportContent: String): BaseViewModel.BooleanState {
        val attributes = linkedMapOf(
            "otherId" to otherId,
            "reportContent" to reportContent
        )
        val result = mFriendRepository.reportUser(attributes)

        if (result != null && result.status == 200) {
            return BaseViewModel.BooleanState(
                null,
                true
            )
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }

    /**
     * Mirror of blockUser: after a 200 reply the user's id is deleted from the local blocked list,
     * and a missing signed-in user skips only that delete.
     */
    suspend fun unblockUser(user: User): BaseViewModel.BooleanState {
        val attributes = linkedMapOf("blockedUserId" to user.id)
        val result = mFriendRepository.unblockUser(attributes)

        if (result != null && result.status == 200) {
            val userId = UserSession.currentUser?.id
            if (userId != null) {
                AppDatabase.getDatabase(app, userId)?.productDao()
                    ?.deleteById(user.id)
            }
            return BaseViewModel.BooleanState(
                null,
                true
            )
        } else {
            return BaseViewModel.BooleanState(
                result?.message,
                false
            )
        }
    }
}
