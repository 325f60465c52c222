package app.db.location

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.common.AttachmentDaoApi
import app.db.bind.EntityDeleteOrUpdateAdapter
import app.db.bind.InsertionAdapter
import com.td.transdr.model.bin.common.LoginLog

/**
 * tb_login_log of the shared database (CommonDatabase.configDao()): one row per user who signed in
 * on this device, with the account, "remember me", the sign-in state and the last active time.
 */
class LoginLogDao(@JvmField val __db: RoomDatabase) : AttachmentDaoApi {
    @JvmField
    val insertionAdapter = InsertionAdapter(this, __db, 16)

    @JvmField
    val deleteOrUpdateAdapter = EntityDeleteOrUpdateAdapter(this, __db, 7)

    /** The login log of one user, or null. */
    suspend fun getLoginLog(userId: String?): LoginLog? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tb_login_log WHERE user_id=?", 1)
        if (userId == null) query.bindNull(1) else query.bindString(1, userId)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), LoginLogReader(this, query, 0)) as LoginLog?
    }

    /** The login log of one user, or null (the same row as [getLoginLog]). */
    suspend fun getLatestLogin(userId: String?): LoginLog? = getLoginLog(userId)

    /** The user's login log that was active last, or null. */
    suspend fun getLatestLog(userId: String?): LoginLog? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tb_login_log WHERE user_id=? ORDER BY active_datetime DESC LIMIT 1", 1)
        if (userId == null) query.bindNull(1) else query.bindString(1, userId)
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), LoginLogReader(this, query, 1)) as LoginLog?
    }

    /** Stores the log, replacing the user's earlier one. */
    suspend fun saveLoginLog(loginLog: LoginLog): Long =
        CoroutinesRoom.execute(__db, true, LoginLogWriter(this, loginLog, 0)) as Long

    /** Stores the changed log (as [saveLoginLog]). */
    suspend fun updateLoginLog(loginLog: LoginLog) {
        saveLoginLog(loginLog)
    }

    /** Stores the changed log (as [saveLoginLog]). */
    suspend fun updateLog(loginLog: LoginLog) {
        saveLoginLog(loginLog)
    }

    suspend fun delete(loginLog: LoginLog) {
        CoroutinesRoom.execute(__db, true, LoginLogWriter(this, loginLog, 1))
    }
}
