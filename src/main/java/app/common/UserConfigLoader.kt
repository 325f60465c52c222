/*
 * Reads the config row with id 1 through Room from the current user's database, and otherwise
 * returns a new UserConfig(1), inserting it only when a DAO was obtained.
 */
package app.common

import android.content.Context
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.UserConfig
import com.td.transdr.model.db.AppDatabase

/**
 * Loads the stored user config of the current user, creating and storing a default one if none exists.
 */
class UserConfigLoader(private val context: Context?) {
    suspend fun load(): UserConfig {
        val uid = DisplayUtils.currentUser?.id

        // The DAO is null when there is no current user or no context; in that case nothing is
        // read or stored and a fresh config is returned.
        val dao = uid?.let { curUid -> context?.let { ctx -> AppDatabase.getDatabase(ctx, curUid)?.userDao() } }
        var savedUserConfig : UserConfig? = null
        if (dao != null) {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM tb_user_config WHERE id=?", 1)
            query.bindLong(1, 1)
            val signal = CancellationSignal()
            savedUserConfig = CoroutinesRoom.execute(dao.database, false, signal, DaoTask(dao, query, 7)) as UserConfig?
        }

        return if (savedUserConfig != null) {
            savedUserConfig
        } else {
            val newUserConfig = UserConfig(1)
            dao?.insert(newUserConfig)
            newUserConfig
        }
    }
}
