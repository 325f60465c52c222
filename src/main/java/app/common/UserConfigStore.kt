package app.common

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.db.bind.InsertionAdapter
import com.td.transdr.common.DateFormats
import com.td.transdr.model.bin.UserConfig
import java.util.Date

/**
 * tb_user_config of the per-user database (AppDatabase.userDao()): the one config row of the user
 * (filters, rating-dialog state, today's liked profiles and moments).
 */
class UserConfigStore(@JvmField val database: RoomDatabase) : AttachmentDaoApi {
    @JvmField
    val insertionAdapter = InsertionAdapter(this, database, 13)

    /** The stored config of the current user; a default one is stored first when there is none. */
    suspend fun getUserConfig(context: Context?): UserConfig? = UserConfigLoader(context).load()

    suspend fun insert(userConfig: UserConfig): Long =
        CoroutinesRoom.execute(database, true, DaoTask(this, userConfig, 6)) as Long

    /**
     * Records a liked (friended) profile for today and tells whether today's two likes are reached,
     * the point where the rating dialog may be offered. A new day starts a new list.
     */
    suspend fun addFriendRecord(userConfig: UserConfig, friendId: String): Boolean {
        val today = DateFormats.dateOnlyFormat.format(Date())
        var limitReached = false
        if (today == userConfig.lastLikeProfileDate) {
            val ids = userConfig.likeProfileIds?.split(",")?.filter { it.isNotEmpty() }?.toMutableSet() ?: mutableSetOf()
            if (ids.size < 2) {
                ids.add(friendId)
            }
            limitReached = ids.size >= 2
            userConfig.likeProfileIds = ids.joinToString(separator = ",", postfix = ",")
        } else {
            userConfig.lastLikeProfileDate = today
            userConfig.likeProfileIds = "$friendId,"
        }
        insert(userConfig)
        return limitReached
    }
}
