package app.common

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.bind.InsertionAdapter
import app.db.bind.SharedDeleteStatement
import com.td.transdr.model.bin.BlockedUser

/**
 * tb_blocked_user of the per-user database (AppDatabase.productDao()): the users this user blocked.
 * The work runs as DaoTask kinds 2 to 5.
 */
class BlockedUserDao(@JvmField val database: RoomDatabase) : AttachmentDaoApi {
    @JvmField
    val insertionAdapter = InsertionAdapter(this, database, 15)

    @JvmField
    val deleteStatement = SharedDeleteStatement(this, database, 1)

    suspend fun insert(blockedUser: BlockedUser): Long =
        CoroutinesRoom.execute(database, true, DaoTask(this, blockedUser, 2)) as Long

    suspend fun insertBlockedUsers(list: List<BlockedUser?>) {
        CoroutinesRoom.execute(database, true, DaoTask(this, list.filterNotNull(), 3))
    }

    suspend fun deleteById(id: String?) {
        CoroutinesRoom.execute(database, true, DaoTask(this, id, 4))
    }

    /** The blocked user with this id, or null when that user is not blocked. */
    suspend fun getBlockedUser(id: String?): BlockedUser? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM tb_blocked_user WHERE id=?", 1)
        if (id == null) query.bindNull(1) else query.bindString(1, id)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), DaoTask(this, query, 5)) as BlockedUser?
    }
}
