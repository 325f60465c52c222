/*
 * Chooses the next screen from the welcome screen by restoring the most recent remembered login.
 * It reads the newest signed-in, remember-me row from the shared log database, then opens that
 * user's own database to load the user. It fills in the parsed profile details and photo list,
 * stores the user as current and opens the main screen. If no row or user is found, it waits two
 * seconds and opens the get-started screen instead, and both paths set isReady just before
 * navigating.
 */
package app.startup

import android.content.Intent
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.db.location.LoginLogReader
import helpers.ImageUrlHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.model.bin.common.LoginLog
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase
import com.td.transdr.ui.GetStartedActivity
import com.td.transdr.ui.WelcomeActivity
import com.td.transdr.ui.main.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.delay

suspend fun autoLogin(activity: WelcomeActivity) {
    var user: User? = null
    val logDb = CommonDatabase.getInstance(activity)
    var loginLog: LoginLog? = null
    if (logDb == null) {
        loginLog = null
    } else {
        val logDao = logDb.configDao()
        // The query yields at most one row: the newest active_datetime among logs with the bound
        // status and remember_me set to 1.
        val sql =
            "SELECT * FROM tb_login_log WHERE login_status=? AND remember_me=1 ORDER BY active_datetime DESC LIMIT 1"
        // This query has a single bind slot, which is filled next with "IN"; bind indices start at
        // 1.
        val room = RoomSQLiteQuery.acquire(sql, 1)
        room.bindString(1, "IN")
        val signal = CancellationSignal()
        val callable = LoginLogReader(logDao, room, 0)
        // Runs the reader outside a transaction. A null result, meaning no row matched, leads to
        // the get-started path.
        loginLog = CoroutinesRoom.execute(logDao.__db, false, signal, callable) as LoginLog?
    }

    val userId = loginLog?.userId
    var appDb: AppDatabase? = null
    if (userId != null) {
        // Each user id has its own AppDatabase, so the user and the photos are read from that
        // account's database.
        appDb = AppDatabase.getInstance(activity, userId)
        val userDao = appDb?.recordDao()
        user = userDao?.queryUserById(userId)
    }

    if (user == null) {
        // This pause runs only when no user is restored.
        delay(2000)
        activity.isReady = true
        val intent = Intent(activity, GetStartedActivity::class.java)
        activity.startActivity(intent)
        return
    }

    val gson = Gson()
    // A null or empty stored string yields a default PersonInformation instead of being parsed.
    user.personInformationJson = if (user.personInformation.isNullOrEmpty()) {
        User.PersonInformation()
    } else {
        gson.fromJson(user.personInformation, User.PersonInformation::class.java)
    }

    val attachDao = appDb?.subscriptionDao()
    user.photoList = attachDao?.getAttachmentsByBusinessId(user.id)

    val tag = DbUtil.logger.value
    ImageUrlHelper.logConcat("已有登录记录：", user.userName, tag)
    // The current user is set before MainActivity is started.
    DisplayUtils.currentUser = user
    activity.isReady = true
    val intent2 = Intent(activity, MainActivity::class.java)
    activity.startActivity(intent2)
}
