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
        val dao = CommonDatabase.getDatabase(activity).configDao()
        val user = dao.getLoginLog(userId)
        // The deleted account's log entry is removed, so it is not signed in or offered again.
        if (null != user) {
            loginLog = user
            dao.delete(loginLog)
        }
        // Returns to login even when no database or log entry is found.
        App.returnToLogin()
    }
}
