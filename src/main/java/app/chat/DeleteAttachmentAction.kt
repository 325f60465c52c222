/*
 * Deletes one attachment through Room. invoke opens the named database and runs
 * AttachmentDeleteTask on the subscription DAO's database inside a transaction, keyed by the
 * attachment's id.
 */
package app.chat

import app.common.AttachmentDeleteTask
import androidx.room.CoroutinesRoom
import com.td.transdr.model.bin.Attachment
import com.td.transdr.model.db.AppDatabase

/*
删除一个附件
 */
class DeleteAttachmentAction(
    userRepository: UserRepository,
    private val dbName: String,
    private val attachment: Attachment
) {
    val holder: UserRepository = userRepository

    suspend operator fun invoke(): Boolean {
        AppDatabase.getDatabase(holder.context, dbName)?.apply {
            subscriptionDao().let {
                CoroutinesRoom.execute(
                    it.database, true,
                    AttachmentDeleteTask(it, attachment.id, 0)
                )
            }
        }
        // Returns true even when getDatabase gives null and no task runs.
        return true
    }
}
