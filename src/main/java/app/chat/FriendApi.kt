/*
 * Wraps the server's friend, block, report and profile-view endpoints. Each method posts a request
 * through HttpRequests, parses the JSON reply with Gson into a typed return wrapper and hands it
 * back, or returns null when there was no reply or parsing threw. pullBlockedUser is the one
 * method that returns nothing: it pages through the blocked list 30 rows at a time and stores each
 * non-empty page in the current user's local database. Calls share no state except the context,
 * and each call builds its own Gson instance.
 */
package app.chat

import android.content.Context
import app.network.HttpCalls as HttpRequests
import logging.FileLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.net.ListReturn
import com.td.transdr.model.net.SingleReturn
import com.td.transdr.model.net.UnitReturn

/**
 * The context is only used by pullBlockedUser, to open the per-user database; the other methods
 * work without it.
 */
class FriendApi(val context: Context) {
    /**
     * Sends the caller's map unchanged as the JSON body. A non-null result only means the reply
     * parsed; its status is not checked here, so callers must inspect it themselves.
     */
    suspend fun addFriend(data: Map<String, Any?>): SingleReturn<AddResultAPI?>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/addFriend", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // AddResultAPI for the payload instead of plain maps.
                val reType = object : TypeToken<SingleReturn<AddResultAPI?>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                // A parse error is printed and swallowed, so to the caller it looks the same as a
                // missing reply.
                e.printStackTrace()
                null
            }
            // Only the outer SingleReturn class is checked by this cast at runtime; the generic
            // arguments rely on the TypeToken above.
            return ret as SingleReturn<AddResultAPI?>?
        }
        return null
    }

    /**
     * Only sends the block request; the local blocked-user table is filled by pullBlockedUser, not
     * here.
     */
    suspend fun blockUser(data: Map<String, Any?>): UnitReturn? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/userBlock/blockUser", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<UnitReturn>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as UnitReturn?
        }
        return null
    }

    suspend fun getFriendedMeCount(): SingleReturn<FriendedMeAPI?>? {
        // Unlike the data-taking methods, this uses sendPostWithPlaceholder with the URL alone, so
        // the caller supplies no body.
        val res = HttpRequests.sendPostWithPlaceholder("https://api.app.example/user/friend/friendsMeNum")
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<SingleReturn<FriendedMeAPI?>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as SingleReturn<FriendedMeAPI?>?
        }
        return null
    }

    suspend fun getViewedMeCount(): SingleReturn<ViewedMeAPI?>? {
        // Same no-body call as getFriendedMeCount, parsed into a ViewedMeAPI payload.
        val res = HttpRequests.sendPostWithPlaceholder("https://api.app.example/user/profileViewed/count")
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<SingleReturn<ViewedMeAPI?>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as SingleReturn<ViewedMeAPI?>?
        }
        return null
    }

    /**
     * Fetches one page starting at offset and recurses for the next. Example with 65 blocked
     * users: offset 0 gives 30 rows, offset 30 gives 30, offset 60 gives 5 and stops, so three
     * requests. With exactly 60, a third request returns 0 rows, inserts nothing and stops.
     */
    suspend fun pullBlockedUser(offset: Int) {
        val data = linkedMapOf<String, Any?>(
            "offset" to offset,
            "limit" to 30
        )
        // A missing reply, parse error or status other than 200 ends the chain quietly; pages
        // already inserted stay in the database.
        val res = HttpRequests.sendPostJson("https://api.app.example/user/userBlock/pullBlockUsers", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = (try {
                val reType = object : TypeToken<ListReturn<BlockUserAPI>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }) as ListReturn<BlockUserAPI>?
            if (ret?.status == 200) {
                val list = ret.data.rows
                // Logs the page size to the file logger on every successful page, including an
                // empty one.
                val mLog = LazyHolder.`lazyInstance$delegate`.value as FileLogger
                mLog.d("pullBlockedUser success list.size = ${list.size}")
                if (list.size > 0) {
                    // The database is opened per user id, so without a current user, id, database
                    // or DAO this page is not stored. Paging still continues, because the size
                    // check below sits outside these checks.
                    val curUser: User? = DisplayUtils.currentUser
                    if (curUser != null) {
                        val uid = curUser.id
                        if (uid != null) {
                            val dbHelper = AppDatabase.getInstance(context, uid)
                            if (dbHelper != null) {
                                val dao = dbHelper.productDao()
                                dao?.insertBlockedUsers(list)
                            }
                        }
                    }
                }
                // A full page means more entries may follow; fetch the next page.
                if (list.size >= 30) {
                    // The next offset is this offset plus the rows received. Each page adds one
                    // more level of suspended recursion.
                    pullBlockedUser(offset + list.size)
                }
            }
        }
    }

    /**
     * Passes the caller's map through as the body and returns the list wrapper unchecked, the same
     * way pullMatchedFriends and pullMyFriends do.
     */
    suspend fun pullFriendedMeFriends(data: Map<String, Any?>): ListReturn<FriendedMeFriendsAPI>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/friendsMe", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<ListReturn<FriendedMeFriendsAPI>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as ListReturn<FriendedMeFriendsAPI>?
        }
        return null
    }

    /**
     * Same pattern as pullFriendedMeFriends, for the matcheds endpoint.
     */
    suspend fun pullMatchedFriends(data: Map<String, Any?>): ListReturn<MatchedFriendsAPI>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/matcheds", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<ListReturn<MatchedFriendsAPI>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as ListReturn<MatchedFriendsAPI>?
        }
        return null
    }

    /**
     * Same pattern, parsed into MyFriendsAPI rows.
     */
    suspend fun pullMyFriends(data: Map<String, Any?>): ListReturn<MyFriendsAPI>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/myFriends", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<ListReturn<MyFriendsAPI>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as ListReturn<MyFriendsAPI>?
        }
        return null
    }

    /**
     * Returns a single OtherUserInfoAPI payload for whatever user the caller's map identifies; a
     * null payload inside a non-null wrapper is possible.
     */
    suspend fun pullOtherUserInfo(data: Map<String, Any?>): SingleReturn<OtherUserInfoAPI?>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/user/pullOtherInfo", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<SingleReturn<OtherUserInfoAPI?>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as SingleReturn<OtherUserInfoAPI?>?
        }
        return null
    }

    /**
     * Lists profile viewers with the caller's body; the matching count comes from
     * getViewedMeCount.
     */
    suspend fun pullViewedMeFriends(data: Map<String, Any?>): ListReturn<ViewedMeFriendsAPI>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/profileViewed/list", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<ListReturn<ViewedMeFriendsAPI>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as ListReturn<ViewedMeFriendsAPI>?
        }
        return null
    }

    /**
     * Posts to readFriend and returns only a status wrapper, with no payload to read.
     */
    suspend fun readFriend(data: Map<String, Any?>): UnitReturn? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/readFriend", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<UnitReturn>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as UnitReturn?
        }
        return null
    }

    /**
     * Counterpart of readFriend for profile-view entries, with the same UnitReturn handling.
     */
    suspend fun readViewedMeFriend(data: Map<String, Any?>): UnitReturn? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/profileViewed/read", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<UnitReturn>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as UnitReturn?
        }
        return null
    }

    /**
     * Unlike the other write calls, the reply carries a RemoveFriendAPI payload.
     */
    suspend fun removeFriend(data: Map<String, Any?>): SingleReturn<RemoveFriendAPI?>? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/friend/removeFriend", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<SingleReturn<RemoveFriendAPI?>>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as SingleReturn<RemoveFriendAPI?>?
        }
        return null
    }

    /**
     * Posts the caller's report map and returns the bare status wrapper, with null on no reply or
     * a parse error.
     */
    suspend fun reportUser(data: Map<String, Any?>): UnitReturn? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/report/reportUser", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<UnitReturn>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as UnitReturn?
        }
        return null
    }

    /**
     * Sends the cancel-block request only; the local table written by pullBlockedUser is not
     * changed here.
     */
    suspend fun unblockUser(data: Map<String, Any?>): UnitReturn? {
        val res = HttpRequests.sendPostJson("https://api.app.example/user/userBlock/cancelBlock", data)
        if (res != null) {
            val gsonParser = Gson()
            val ret = try {
                val reType = object : TypeToken<UnitReturn>() {}.type
                gsonParser.fromJson<Any?>(res, reType)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return ret as UnitReturn?
        }
        return null
    }
}
