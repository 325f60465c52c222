package app.common

import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.bin.User
import kotlinx.coroutines.flow.Flow

/**
 * The type every DAO of the two databases shares: DaoTask takes any of them and casts it back by
 * its kind.
 */
interface AttachmentDaoApi

/**
 * tb_user of the per-user database (AppDatabase.recordDao()).
 */
interface UserDao : AttachmentDaoApi {
    /** The stored user with this id, or null. */
    suspend fun queryUserById(id: String?): User?

    /** Stores the user, replacing the row with the same id; returns the row id. */
    suspend fun insertUser(user: User): Long

    /** The stored user with this id, emitted again whenever tb_user changes. */
    fun getUser(id: String?): Flow<User?>
}

/**
 * tb_attachment of the per-user database (AppDatabase.subscriptionDao()).
 */
interface AttachmentStore : AttachmentDaoApi {
    /** The attachments (photos) that belong to one business id, e.g. a user id. */
    suspend fun getAttachmentsByBusinessId(businessId: String?): MutableList<Attachment>
}
