/*
 * Stamps an attachment with a business id and writes it through that business's subscription DAO,
 * with Room running the write inside a transaction.
 */
package app.chat

import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.db.AppDatabase
import androidx.room.CoroutinesRoom
import app.common.DaoTask

class AttachmentSaveTask(
    private val repository: UserRepository,
    private val businessId: String,
    private val attachment: Attachment
) {
    suspend fun save(): Boolean {
        val database = AppDatabase.getDatabase(repository.context, businessId)
        attachment.businessId = businessId
        val dao = database?.subscriptionDao()
        // When no database or DAO can be had, nothing is written, yet save still returns true.
        if (dao != null) {
            CoroutinesRoom.execute(
                dao.database, true,
                DaoTask(
                    dao,
                    attachment,
                    1
                )
            )
        }
        return true
    }

}
