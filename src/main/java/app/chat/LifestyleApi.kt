/*
 * Wraps the lifestyle-feed HTTP endpoints: posting, editing, deleting and reporting posts, liking
 * and unliking them, commenting on them, and fetching lists and details. Each suspend method sends
 * its map through sendPostJson, or through sendFilePost with an extra file map for the two upload
 * calls. It then parses the returned text with a fresh Gson into the expected SingleReturn,
 * ListReturn or UnitReturn shape. A null reply and a parse failure both come back as null, so
 * callers can't tell them apart. The methods share no state and can be called in any order.
 */
package app.chat

import android.app.Application
import app.network.HttpCalls as HttpRequests
import com.google.gson.reflect.TypeToken
import com.td.transdr.model.net.ListReturn
import com.td.transdr.model.net.SingleReturn
import com.td.transdr.model.net.UnitReturn
import com.google.gson.Gson

/**
 * Keeps no fields; every call creates its own Gson.
 */
class LifestyleApi(context: Application) {

    /*
    评论
     */
    suspend fun commentLifeStyle(postBodies: LinkedHashMap<String, Any>): SingleReturn<LifeStyleCommentList>? {
        // Sends the comment body. The reply's single payload is parsed as LifeStyleCommentList,
        // the same element type that the comment-list endpoint returns.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyleCommon/sendComment",
            postBodies
        )
        // A null reply from HttpRequests skips parsing entirely and is passed straight back as
        // null.
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                    // a real LifeStyleCommentList inside SingleReturn rather than a map of raw
                    // JSON fields.
                    returnObject = this.fromJson(json, object : TypeToken<SingleReturn<LifeStyleCommentList>>() {}.type)
                } catch (e: Exception) {
                    // Malformed JSON is only logged here. returnObject stays null, and the
                    // nullable cast below then yields null without throwing.
                    e.printStackTrace()
                }
            }
            returnObject as SingleReturn<LifeStyleCommentList>?
        } else {
            null
        }
    }

    /*
    删除动态
     */
    suspend fun deleteLifeStyle(postBodies: LinkedHashMap<String, Any>): UnitReturn? {
        // Deletion carries no payload, so only the UnitReturn envelope is parsed.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyle/deleteLifeStyle",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<UnitReturn>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as UnitReturn?
        } else {
            null
        }
    }

    /*
    编辑动态
     */
    suspend fun editLifeStyle(
        postBodies: Map<String, Any>,
        postFiles: Map<String, Any?>
    ): SingleReturn<LifeStyleEntity>? {
        // Posts to the same endpoint as postLifeStyle, with the fields and files. Unlike that
        // call, the reply is read as a SingleReturn carrying a LifeStyleEntity.
        val json = HttpRequests.sendFilePost(
            "https://api.example/user/lifeStyle/postLifeStyle",
            postBodies,
            postFiles
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<SingleReturn<LifeStyleEntity>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as SingleReturn<LifeStyleEntity>?
        } else {
            null
        }
    }

    /*
    获取动态详细
     */
    suspend fun getLifeStyleDetail(postBodies: Map<String, Any>): SingleReturn<LifeStyleDetailItem>? {
        // postBodies is a plain Map here, so any map type is accepted. The reply wraps one
        // LifeStyleDetailItem.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyle/details",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<SingleReturn<LifeStyleDetailItem>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as SingleReturn<LifeStyleDetailItem>?
        } else {
            null
        }
    }

    /*
    点赞
     */
    suspend fun likeLifeStyle(postBodies: LinkedHashMap<String, Any>): SingleReturn<Int>? {
        // The like reply carries a single Int payload, parsed through SingleReturn<Int> from the
        // JSON number in the response.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyleLike/like",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<SingleReturn<Int>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as SingleReturn<Int>?
        } else {
            null
        }
    }

    /*
    上传动态
     */
    suspend fun postLifeStyle(
        postBodies: Map<String, Any>,
        postFiles: Map<String, Any?>
    ): UnitReturn? {
        // Sends the text fields and the file map together through sendFilePost. File entries may
        // be null, as the map's value type allows.
        val json = HttpRequests.sendFilePost(
            "https://api.example/user/lifeStyle/postLifeStyle",
            postBodies,
            postFiles
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    // Gson returns null for an empty reply string, so that case also ends as a
                    // null result.
                    returnObject = this.fromJson(json, object : TypeToken<UnitReturn>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as UnitReturn?
        } else {
            null
        }
    }

    /*
    评论列表
     */
    suspend fun pullLifeStyleCommentList(postBodies: LinkedHashMap<String, Any>): ListReturn<LifeStyleCommentList>? {
        // Any filter keys travel inside postBodies unchanged. The reply is a ListReturn of
        // LifeStyleCommentList entries.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyleCommon/list",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<ListReturn<LifeStyleCommentList>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as ListReturn<LifeStyleCommentList>?
        } else {
            null
        }
    }

    /*
    点赞列表
     */
    suspend fun pullLifeStyleLikeList(postBodies: LinkedHashMap<String, Any>): ListReturn<LifeStyleLikeList>? {
        // Same flow as the comment list, but the entries are parsed as LifeStyleLikeList.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyleLike/list",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<ListReturn<LifeStyleLikeList>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as ListReturn<LifeStyleLikeList>?
        } else {
            null
        }
    }

    /*
    获取动态列表
     */
    suspend fun pullLifeStyles(postBodies: LinkedHashMap<String, Any>): ListReturn<LifeStyleList>? {
        // Returns the general feed. pullOwnerLifeStyles below parses the same
        // ListReturn<LifeStyleList> shape from a different endpoint.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyle/list",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<ListReturn<LifeStyleList>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as ListReturn<LifeStyleList>?
        } else {
            null
        }
    }

    /*
    获取某个用户动态列表
     */
    suspend fun pullOwnerLifeStyles(postBodies: LinkedHashMap<String, Any>): ListReturn<LifeStyleList>? {
        // Which user's posts come back depends only on what the caller puts into postBodies;
        // nothing is added here.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyle/ownerList",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<ListReturn<LifeStyleList>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as ListReturn<LifeStyleList>?
        } else {
            null
        }
    }

    /*
    举报动态
     */
    suspend fun reportLifeStyle(postBodies: LinkedHashMap<String, Any?>): UnitReturn? {
        // Unlike the other calls, this body map allows null values, which are handed to
        // sendPostJson as given.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyle/reportLifeStyle",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<UnitReturn>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as UnitReturn?
        } else {
            null
        }
    }

    /*
    取消点赞
     */
    suspend fun unLikeLifeStyle(postBodies: LinkedHashMap<String, Any>): UnitReturn? {
        // Pairs with likeLifeStyle, but its reply is parsed as UnitReturn, so no Int payload comes
        // back.
        val json = HttpRequests.sendPostJson(
            "https://api.example/user/lifeStyleLike/unLike",
            postBodies
        )
        return if (json != null) {
            var returnObject: Any? = null
            Gson().apply {
                try {
                    returnObject = this.fromJson(json, object : TypeToken<UnitReturn>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnObject as UnitReturn?
        } else {
            null
        }
    }
}
