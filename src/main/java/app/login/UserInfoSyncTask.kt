/*
 * Runs UserInfoRefresher for one user id on the IO dispatcher, keeping its database and network
 * lookups off the caller's thread.
 */
package app.login

import com.td.transdr.common.net.LoginWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoSyncTask(
    private val userId: String,
    private val worker: LoginWorker
) {

    suspend fun run() {
        // 从数据库中拉出该用户信息，或者服务器拉取，
        // 然后刷新到融云的缓存中。
        withContext(Dispatchers.IO) {
            UserInfoRefresher(userId, worker).refresh()
        }
    }
}
