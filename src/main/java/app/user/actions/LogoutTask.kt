/*
 * Marks the given user's stored login log as "OUT" and saves it, if one exists, then always calls
 * App.returnToLogin.
 */
package app.user.actions

import com.td.transdr.App
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.UserSettingActivity

class LogoutTask(
    private val activity: UserSettingActivity,
    private val userId: String
) {
    suspend fun run() {
        var loginLog: LoginLog? = null
        val dao = CommonDatabase.getDatabase(activity).configDao()
        val user = dao.getLoginLog(userId)
        if (null != user) {
            loginLog = user
            // Unlike LoadLoginLogTask, the entry is kept with a changed status instead of being
            // deleted.
            loginLog.loginStatus = "OUT"
            dao.saveLoginLog(
                loginLog
            )
        }
        App.returnToLogin()
    }
}
