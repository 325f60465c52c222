package app.user.actions

import com.td.transdr.App
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.DeleteUserActivity

class LoadLoginLogTask(
    private val activity: DeleteUserActivity,
    private val userId: String
) {
    suspend fun run() {
        var loginLog: LoginLog? = null
        val dao = CommonDatabase.getDatabase(activity)?.configDao
        val user = dao?.findLatestByUserId(userId)
        // Only the user's latest log entry becomes the current user.
        if (null != user) {
            loginLog = user
            dao?.setCurrentUser(loginLog)
        }
        // Returns to login even when no database or log entry is found.
        App.getInstance()?.returnToLogin()
    }
}
