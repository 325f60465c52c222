/*
 * Turns the user, login and purchase endpoints of one remote API into suspend functions, and hands
 * attachment storage work to helper objects on the IO dispatcher. Every network method follows one
 * path: an HttpRequests call returns the response body or null, a fresh Gson parses the body into
 * a typed reply wrapper, and any parse exception is printed and turned into null. A caller
 * therefore gets null both when no body came back and when the body did not match the expected
 * shape. The attachment methods first require a current user with an id and otherwise return false
 * without doing any IO work.
 */
package app.chat

import android.content.Context
import app.network.HttpCalls as HttpRequests
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.subscription.MyPurchase
import com.td.transdr.model.net.ListReturn
import com.td.transdr.model.net.SingleReturn
import com.td.transdr.model.net.UnitReturn
import com.td.transdr.model.bin.Dynamic
import com.td.transdr.model.bin.VipCheckData
import com.td.transdr.model.bin.subscription.VerifyResult
import com.td.transdr.model.repository.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The helpers DeleteAttachmentAction, AttachmentSaveTask and ClearUserDataSuspendLambda each
 * receive this instance as their first argument.
 */
class UserRepository(val context: Context) {
    /**
     * Sends param as the form of a file post with no headers, and yields a
     * SingleReturn<Attachment> or null.
     */
    suspend fun addPhoto(param: Map<String, Any>) =
        HttpRequests.sendFilePost(url = "https://api.example/user/user/addPhoto", headers = null, form = param)?.let {
            val gson = Gson()
            try {
                // The full generic type comes from AddPhotoAttachmentType().type, because a plain
                // class literal would lose the Attachment type argument and Gson could not build
                // the nested object.
                gson.fromJson<SingleReturn<Attachment>>(it, AddPhotoAttachmentType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * The posted JSON parameters come back as VipCheckData inside a SingleReturn, and null covers
     * both a missing body and a parse failure.
     */
    suspend fun chatCheck(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/chatCheck", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<VipCheckData>>(it, ChatCheckVipType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * The Boolean inside the SingleReturn is the server's answer for this check. A null reply is a
     * failure, not false.
     */
    suspend fun checkEmailUnique(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/checkEmailUnique", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<Boolean>>(it, CheckEmailUniqueType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Follows the checkEmailUnique contract, but posts to the name check and parses with its own
     * type token.
     */
    suspend fun checkUserNameUnique(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/checkNameUnique", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<Boolean>>(it, CheckUserNameUniqueType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun configHeadPhoto(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/configHeadPhoto", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<Boolean>>(it, ConfigHeadPhotoType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Returns the Boolean produced by invoking DeleteAttachmentAction with this repository, the
     * current user's id and attach.
     */
    suspend fun saveAttachment(attach: Attachment): Boolean {
        // If there is no current user, or the user's id is null, the method returns false before
        // any dispatcher switch.
        val user = DisplayUtils.currentUser ?: return false
        val id = user.id ?: return false
        // Switches to Dispatchers.IO for the action, then resumes in the caller's context with its
        // result.
        return withContext(Dispatchers.IO) {
            // The trailing () calls the action's invoke operator.
            DeleteAttachmentAction(this@UserRepository, id, attach)()
        }
    }

    /**
     * This reply is parsed as SingleReturn<Unit>, unlike deleteUser, which uses UnitReturn.
     */
    suspend fun deletePhoto(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/deletePhoto", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<Unit>>(it, DeletePhotoType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun deleteUser(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/deletedByOneself", param = param)?.let {
            val gson = Gson()
            try {
                // UnitReturn has no type argument, so the inline TypeToken's type is UnitReturn
                // itself.
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Sends the whole User object through sendPost rather than a parameter map, and gets back only
     * a UnitReturn.
     */
    suspend fun editUserInfo(user: User) =
        HttpRequests.sendPost(url = "https://api.example/user/user/editUserInfo", param = user)?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * sendPostWithPlaceholder takes just the URL, so no request parameters go out. The reply wraps
     * a Dynamic.
     */
    suspend fun loadDynamic() =
        HttpRequests.sendPostWithPlaceholder(url = "https://api.example/user/user/dynamicStat")?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<Dynamic>>(it, LoadDynamicType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Login posts to a path outside the user/user prefix, and its reply has the same
     * SingleReturn<User> shape as pullOwnerInfo and register.
     */
    suspend fun login(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/userLogin", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<User>>(it, LoginUserType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun modifyPwd(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/modifyPassword", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Takes no parameters and parses a SingleReturn<User> with PullOwnerInfoType.
     */
    suspend fun pullOwnerInfo() =
        HttpRequests.sendPostWithPlaceholder(url = "https://api.example/user/user/pullOwnerInfo")?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<User>>(it, PullOwnerInfoType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Returns a ListReturn<User>, so the reply holds several users instead of one.
     */
    suspend fun pullUsers(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/pullUsers", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<ListReturn<User>>(it, PullUsersType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * param is sent as the headers and files as the form of the file post, so the two maps cannot
     * be swapped.
     */
    suspend fun register(param: Map<String, Any>, files: Map<String, Any>) =
        HttpRequests.sendFilePost(url = "https://api.example/user/user/register", headers = param, form = files)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<User>>(it, RegisterUserType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    suspend fun resetPwd(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/resetPassword", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Applies the same user and id guard as saveAttachment, then returns the Boolean from
     * AttachmentSaveTask.save() run on Dispatchers.IO.
     */
    suspend fun uploadAttachment(attach: Attachment): Boolean {
        val user = DisplayUtils.currentUser ?: return false
        val id = user.id ?: return false
        return withContext(Dispatchers.IO) {
            AttachmentSaveTask(this@UserRepository, id, attach).save()
        }
    }

    /**
     * The reply is parsed with SendResetCodeType as a SingleReturn<String>.
     */
    suspend fun sendVerificationCode(param: Map<String, Any>) =
        HttpRequests.sendPostJson(url = "https://api.example/user/user/generateEmailVerificationCode", param = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<String>>(it, SendResetCodeType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Takes no parameters, and only a UnitReturn or null comes back.
     */
    suspend fun sendWelcomeMessage() =
        HttpRequests.sendPostWithPlaceholder(url = "https://api.example/user/user/sendWelcomeMessage")?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Replaces the user's stored photos with user.photoList in one transaction, on the IO
     * dispatcher (ClearUserDataSuspendLambda); true when done.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun clearUserData(user: User): Boolean = withContext(
        Dispatchers.IO,
        ClearUserDataSuspendLambda(this, user, null) as suspend CoroutineScope.() -> Boolean
    )

    /**
     * The server time arrives as a String inside a SingleReturn, and the caller must do any
     * further parsing.
     */
    suspend fun serverTime() =
        HttpRequests.sendPostWithPlaceholder(url = "https://api.example/serverTime")?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<String>>(it, ServerTimeType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Takes no parameters and is parsed as a plain UnitReturn.
     */
    suspend fun updateComment() =
        HttpRequests.sendPostWithPlaceholder(url = "https://api.example/user/user/updateCommented")?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Uses sendFilePost like addPhoto, with param as the form and no headers.
     */
    suspend fun verify(param: Map<String, Any>) =
        HttpRequests.sendFilePost(url = "https://api.example/user/user/verifying", headers = null, form = param)?.let {
            val gson = Gson()
            try {
                gson.fromJson<UnitReturn>(it, object : TypeToken<UnitReturn>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    /**
     * Posts the MyPurchase object itself and expects a SingleReturn<VerifyResult>. A null result
     * does not show whether the request failed or the reply was unreadable.
     */
    suspend fun verifyPurchase(purchase: MyPurchase) =
        HttpRequests.sendPost(url = "https://api.example/purchases/googlePlay/verifiedAndSaveReceipt", param = purchase)?.let {
            val gson = Gson()
            try {
                gson.fromJson<SingleReturn<VerifyResult>>(it, VerifyPurchaseType().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}
