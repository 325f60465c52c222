/*
 * Marks the user's stored login record as logged out, clears remember-me and the saved password,
 * then returns to login if the App instance exists.
 */
package app.profile.edit

import com.td.transdr.App
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.user.edit.ModifyPwdActivity

suspend fun logout(activity: ModifyPwdActivity, userId: String) {
    val commonDatabase = CommonDatabase.getInstance(activity)
    val dao = commonDatabase?.configDao()

    val loginLog = dao?.getLoginLog(userId)
    // If the database or record is missing, nothing is saved, but the return to login still
    // happens.
    if (dao != null && loginLog != null) {
        loginLog.loginStatus = "OUT"
        loginLog.rememberMe = false
        loginLog.password = ""
        dao.saveLoginLog(loginLog)
    }
    if (App.instance != null) {
        App.returnToLogin()
    }
}
