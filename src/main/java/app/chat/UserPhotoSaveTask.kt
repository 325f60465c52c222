/*
 * Replaces the stored attachments of a user: one transaction deletes them by user id, then each
 * photo in the user's list is given that id and saved in its own transaction.
 */
package app.chat

import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import app.common.AttachmentDeleteTask
import androidx.room.CoroutinesRoom
import app.common.DaoTask

class UserPhotoSaveTask(
    private val database: AppDatabase,
    private val user: User
) {
    // Clears the attachments stored for the user, then stores the current photo list.
    suspend fun save(): Unit? {
        val subscriptionDao = database.subscriptionDao()
        CoroutinesRoom.execute(
            subscriptionDao.database, true,
            AttachmentDeleteTask(subscriptionDao, user.id, 1)
        )
        // When photoList is null, the deletion has still happened and save returns null; otherwise
        // it returns Unit.
        return user.photoList?.let { photos ->
            for (photo in photos) {
                photo.businessId = user.id
                CoroutinesRoom.execute(subscriptionDao.database, true, DaoTask(subscriptionDao, photo, 1))
            }
        }
    }

}
