/*
 * Marks the user's latest stored login record as logged out, turns off remember-me and blanks the
 * saved password, then sends the app back to the login screen.
 */
package app.profile.edit

import com.td.transdr.App
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.ResetPwd2Activity

class LogoutCoroutine(
    private val activity: ResetPwd2Activity,
    private val userId: String
) {

    suspend fun execute() {
        val configDao = CommonDatabase.getInstance(activity)?.configDao()
        val logEntity = configDao?.getLatestLog(userId)
        if (configDao != null && logEntity != null) {
            logEntity.loginStatus = "OUT"
            logEntity.rememberMe = false
            logEntity.password = ""
            configDao.updateLog(logEntity)
        }
        // This is reached even when there is no database or no log record, so logout does not
        // depend on local state being present.
        App.returnToLogin()
    }
}
