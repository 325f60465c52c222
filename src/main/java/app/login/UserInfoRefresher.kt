/*
 * Turns one user id into a UserInfo and refreshes the RongCloud user-info cache with it.
 * Custom-list ids get a fixed name and portrait; other ids are read from the current user's
 * database, then from the server via the worker's chat client. If both lookups return null, only
 * an error is logged.
 */
package app.login

import android.net.Uri
import util.getFileExtension
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.common.net.LoginWorker
import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import java.net.HttpURLConnection

class UserInfoRefresher (
    private val userId: String,
    private val worker: LoginWorker
) {

    suspend fun refresh() {
        // 获取融云的用户信息
        // 1、尝试从缓存中得到该用户信息；
        // 2、如果缓存没有，则远程拉取；
        // 然后，把解析后的信息刷新到对应的缓存之中

        val user = if (User.CUSTOM_USER_ID_LIST.contains(userId)) {
            User().apply {
                this.id = userId
                this.userName = "Example News"
                this.headPhotoPath = "https://rongcloud-res.cn.ronghub.com/029050d88b0d75a3507550eaf7ce63ed"
            }
        } else {
            // The server is asked only when the local database yields null.
            queryUserInDb(userId) ?: pullUserInfoFromServer(userId)
        }

        if (user != null) {
            val info = UserInfo(
                user.id,
                user.userName,
                if (user.id != User.CUSTOM_USER_ID_LIST[0]) {
                    val headPhoto = "https://img.example/" + user.headPhotoPath
                    val url = StringBuilder(headPhoto)
                    // 附加图片样式参数
                    val imageStyle = AppHelper.smallImageSize
                    if (imageStyle != null) {
                        val extension = getFileExtension(headPhoto)
                        if (!extension.isNullOrEmpty()) {
                            // Example: style 200 on path a.jpg gives a.jpg!t200.jpg; a null style
                            // or missing extension leaves the URL unchanged.
                            url.append("!t").append(imageStyle).append(".").append(extension)
                        }
                    }
                    Uri.parse(url.toString())
                } else {
                    Uri.parse(user.headPhotoPath)
                }
            )

            AppLoggerHolder.getLogger().debug(
                "刷新融云用户信息,${info.userId},${info.name},${info.portraitUri}"
            )
            RongUserInfoManager.getInstance().refreshUserInfoCache(info)
        } else {
            AppLoggerHolder.getLogger().error("未找到对应用户信息 $userId", true)
        }
    }

    private suspend fun queryUserInDb(userId: String): User? {
        var usr: User? = null
        val currUsrId = DisplayUtils.currentUser?.id
        // With no signed-in user no database is opened, so null is returned and the server is
        // queried.
        if (currUsrId != null) {
            val appDB = AppDatabase.getDatabase(worker.appContext, currUsrId)
            usr = appDB?.recordDao()?.queryUserById(userId)
        }
        return usr
    }

    private suspend fun pullUserInfoFromServer(userId: String): User? {
        val params = linkedMapOf<String, Any?>(
            "id" to userId
        )

        val admin = worker.chatClient
        var usr: User? = null

        val resp =  admin.pullOtherUserInfo(params)
        // A null response or any status other than 200 leaves the result null.
        if (resp != null && resp.status == HttpURLConnection.HTTP_OK) {
            // 如果是黑名单用户，头像路径清空的
            usr = resp.data?.apply {
                // Blocked users lose their path, so their portrait is built from the host prefix
                // alone.
                if (whetherBlocked) {
                    headPhotoPath = ""
                }
            }
        }

        return usr
    }
}
