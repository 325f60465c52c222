/*
 * Wraps the lifestyle network calls for the UI, turning each call's arguments into a request map
 * and each response into a small state object. Each method sends its request through the lazily
 * built `LifestyleApi`, then counts the call as successful only when a non-null result has status
 * 200. On success the state carries the returned data. On failure it carries the server message,
 * or null when no result came back. `likeLifeStyle` also reads the current user's local database
 * config to decide whether a valuation prompt should be shown.
 */
package com.td.transdr.viewmodel

import android.app.Application
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.bin.LifeStyleComment
import com.td.transdr.model.bin.LifeStyleLike
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.net.ListReturn
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.withContext
import app.chat.LifestyleApi
import app.common.LikeMomentUpdater

class LifestyleViewModel(app: Application) : BaseAppViewModel(app) {
    private val lifestyleApp: Application = app
    /**
     * Built on first use from the stored `Application`, so constructing the view model starts no
     * API work; every method below shares this one instance.
     */
    val mLifestyleRepository: LifestyleApi by lazy {
        LifestyleApi(this@LifestyleViewModel.lifestyleApp)
    }

    /**
     * The state classes below share one shape. `isSuccess` is true only for status 200, and the
     * payload is null whenever `isSuccess` is false.
     */
    data class LifestyleState(
        val lifestyle: LifeStyle?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    data class LifestyleListState(
        val rows: ListReturn.Rows<LifeStyle>?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    data class LifestyleCommentListState(
        val rows: ListReturn.Rows<LifeStyleComment>?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    data class LifestyleCommentState(
        val lifestyleComment: LifeStyleComment? = null,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    data class LifestyleLikeListState(
        val rows: ListReturn.Rows<LifeStyleLike>?,
        val isSuccess: Boolean = false,
        val msg: String? = null
    )

    /**
     * The page size is fixed at 10; `offset` is passed through unchanged, and the linked map keeps
     * the keys in insertion order.
     */
    suspend fun pullLifeStyles(ownerId: String?, offset: Int): LifestyleListState =
        mLifestyleRepository.pullLifeStyles(
            linkedMapOf<String, Any>(
                "offset" to offset,
                "limit" to 10
            ).apply {
                /**
                 * A null or empty owner id leaves out the `params` key entirely, so the request
                 * has no user filter.
                 */
                if (!ownerId.isNullOrEmpty()) {
                    put("params", mapOf("userId" to ownerId))
                }
            }
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleListState(result.data, true, null)
            } else {
                // When the API returned null instead of a response, `msg` is null as well as
                // `rows`.
                LifestyleListState(null, false, result?.message)
            }
        }

    /**
     * Same paging and result mapping as `pullLifeStyles`, but it uses the owner-specific endpoint
     * and sends no `params` filter.
     */
    suspend fun pullOwnerLifeStyles(offset: Int): LifestyleListState =
        mLifestyleRepository.pullOwnerLifeStyles(
            linkedMapOf(
                "offset" to offset,
                "limit" to 10,
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleListState(result.data, true, null)
            } else {
                LifestyleListState(null, false, result?.message)
            }
        }

    /**
     * Fetches comments in a single request from offset 0 with limit 200, with no further paging;
     * at most 200 rows are requested.
     */
    suspend fun pullLifeStyleCommentList(lifestyleId: Long): LifestyleCommentListState =
        mLifestyleRepository.pullLifeStyleCommentList(
            linkedMapOf(
                "offset" to 0,
                "limit" to 200,
                "params" to mapOf(
                    "lifeStyleId" to lifestyleId
                )
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleCommentListState(result.data, true, null)
            } else {
                LifestyleCommentListState(null, false, result?.message)
            }
        }

    /**
     * Like the comment list, requests likes once with offset 0 and limit 200 for the given
     * lifestyle id.
     */
    suspend fun pullLifeStyleLikeList(lifestyleId: Long): LifestyleLikeListState =
        mLifestyleRepository.pullLifeStyleLikeList(
            linkedMapOf(
                "offset" to 0,
                "limit" to 200,
                "params" to mapOf(
                    "lifeStyleId" to lifestyleId
                )
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleLikeListState(result.data, true, null)
            } else {
                LifestyleLikeListState(null, false, result?.message)
            }
        }

    /**
     * Loads one lifestyle by id; `lifestyle` stays null on any failure.
     */
    suspend fun getLifeStyleDetail(id: Long): LifestyleState =
        mLifestyleRepository.getLifeStyleDetail(
            mapOf(
                "id" to id
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleState(result.data, true, null)
            } else {
                LifestyleState(null, false, result?.message)
            }
        }

    /**
     * The whole `LifeStyle` object goes as one JSON string under `lifeStyle`. Photos become
     * multipart-style keys by index; for example, two files give `photoList[0]` and
     * `photoList[1]`, and an empty list sends no files.
     */
    suspend fun editLifeStyle(style: LifeStyle, photos: List<File>): LifestyleState =
        mLifestyleRepository.editLifeStyle(
            mapOf(
                "lifeStyle" to Gson().toJson(style)
            ),
            hashMapOf<String, File>().apply {
                photos.forEachIndexed { i, file ->
                    this["photoList[$i]"] = file
                }
            }
        ).let { result ->
            if (result != null && result.status == 200) {
                // On success `msg` keeps its default of null.
                LifestyleState(result.data, true)
            } else {
                LifestyleState(null, false, result?.message)
            }
        }

    /**
     * Only the text is serialized, wrapped as `{"lifeStyleContent": ...}`; null content becomes an
     * empty string, so the JSON never holds a null.
     */
    suspend fun postLifeStyle(content: String?, photos: List<File>): BaseViewModel.BooleanState =
        mLifestyleRepository.postLifeStyle(
            mapOf(
                "lifeStyle" to Gson().toJson(
                    mapOf(
                        "lifeStyleContent" to (content.orEmpty())
                    )
                )
            ),
            hashMapOf<String, File>().apply {
                photos.forEachIndexed { i, file ->
                    this["photoList[$i]"] = file
                }
            }
        ).let { result ->
            if (result != null && result.status == 200) {
                BaseViewModel.BooleanState(null, true)
            } else {
                BaseViewModel.BooleanState(result?.message, false)
            }
        }

    /**
     * Deletes by id; the outcome is reduced to a boolean plus the failure message.
     */
    suspend fun deleteLifeStyle(id: Long): BaseViewModel.BooleanState =
        mLifestyleRepository.deleteLifeStyle(
            linkedMapOf(
                "id" to id
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                BaseViewModel.BooleanState(null, true)
            } else {
                BaseViewModel.BooleanState(result?.message, false)
            }
        }


    /**
     * On success the state holds the comment returned by the server, for example so it can be
     * shown without reloading the list.
     */
    suspend fun commentLifeStyle(id: Long, content: String): LifestyleCommentState =
        mLifestyleRepository.commentLifeStyle(
            linkedMapOf(
                "lifeStyleId" to id,
                "commentedContent" to content
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                LifestyleCommentState(result.data, true)
            } else {
                LifestyleCommentState(null, false, result?.message)
            }
        }

    /**
     * Sends the like, then decides the valuation prompt flag from local user data; the last
     * constructor argument is false only when the request itself failed.
     */
    suspend fun likeLifeStyle(id: Long): BaseViewModel.ValuationState {
        val result = mLifestyleRepository.likeLifeStyle(
            linkedMapOf(
                "lifeStyleId" to id
            )
        )
        // A missing or non-200 response ends here, before any local database work.
        if (result == null || result.status != 200) {
            return BaseViewModel.ValuationState(null, false, result?.message, false)
        }
        // Users who have already commented get no valuation prompt
        if (DisplayUtils.currentUser?.whetherCommented == true) {
            return BaseViewModel.ValuationState(false, false, null, true)
        }
        // The database is opened per current user id; without a current user or id, `userDao` is
        // null and no prompt is decided.
        val userDao = DisplayUtils.currentUser?.id?.let { userId ->
            AppDatabase.getInstance(lifestyleApp, userId)
        }?.userDao()
        // `liked` stays null when there is no DAO or no stored config. Otherwise
        // `LikeMomentUpdater` runs on the IO dispatcher, off the caller's thread.
        val liked: Boolean? = if (userDao == null) {
            null
        } else {
            val config = userDao.getUserConfig(lifestyleApp)
            if (config == null) {
                null
            } else {
                withContext(Dispatchers.IO) { LikeMomentUpdater(id, config, userDao).update() }
            }
        }
        // This branch is reached only when the DAO existed and a config was read above. The config
        // is read again so the dialog flag reflects what the update may have just changed.
        val dialogActive = if (liked == true) {
            userDao!!.getUserConfig(lifestyleApp)!!.valuationDialogActive()
        } else {
            false
        }
        return BaseViewModel.ValuationState(dialogActive, false, null, true)
    }

    /**
     * Removes the like; unlike `likeLifeStyle`, it does no local config work.
     */
    suspend fun unLikeLifeStyle(id: Long): BaseViewModel.BooleanState =
        mLifestyleRepository.unLikeLifeStyle(
            linkedMapOf(
                "lifeStyleId" to id
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                BaseViewModel.BooleanState(null, true)
            } else {
                BaseViewModel.BooleanState(result?.message, false)
            }
        }


    /**
     * The lifestyle id is sent under the generic key `businessId`, and a null `content` is put
     * into the map as a null value.
     */
    suspend fun reportLifeStyle(id: Long, content: String?): BaseViewModel.BooleanState =
        mLifestyleRepository.reportLifeStyle(
            linkedMapOf(
                "businessId" to id,
                "reportContent" to content
            )
        ).let { result ->
            if (result != null && result.status == 200) {
                BaseViewModel.BooleanState(null, true)
            } else {
                BaseViewModel.BooleanState(result?.message, false)
            }
        }




}
