/*
 * Logs, then has the worker's chat client pull blocked users with argument 0.
 */
package app.login

import com.td.transdr.common.net.LoginWorker

class BlockedUserSync(val worker: LoginWorker) {
    suspend fun run () {
        AppLoggerHolder.getLogger().debug("同步被blocked的用户")
        val admin = worker.chatClient
        admin.pullBlockedUser(0)
    }
}
