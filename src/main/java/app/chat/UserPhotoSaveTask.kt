package app.chat

import com.td.transdr.model.bin.User
import com.td.transdr.model.db.AppDatabase
import app.common.AttachmentDeleteTask
import app.common.DaoRunner
import app.common.DaoTask

class UserPhotoSaveTask(
    private val database: AppDatabase,
    private val user: User
) {
    // Clears the attachments stored for the user, then stores the current photo list.
    suspend fun save(): Unit? {
        val subscriptionDao = database.subscriptionDao()
        // Must run before the inserts, or the photos written below would be deleted too.
        DaoRunner.run(
            subscriptionDao.database,
            AttachmentDeleteTask(subscriptionDao, user.id, 1)
        )
        // A null photoList yields null and leaves the user with nothing stored; otherwise Unit is
        // returned.
        return user.photoList?.let { photos ->
            for (photo in photos) {
                photo.businessId = user.id
                DaoRunner.run(subscriptionDao.database, DaoTask(subscriptionDao, photo, 1))
            }
        }
    }

}
