package com.td.transdr.model.db

import androidx.room.RoomDatabase
import app.common.AttachmentDao
import app.common.BlockedUserDao
import app.common.UserConfigStore
import app.common.UserDaoImpl
import migration.DbMigration

/**
 * Room generates these abstract DAO accessors; each returns the type declared here.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserConfigStore
    abstract fun subscriptionDao(): AttachmentDao
    abstract fun recordDao(): UserDaoImpl
    abstract fun productDao(): BlockedUserDao
    companion object {
        @Volatile
        var instance: AppDatabase? = null

        /**
         * These are built once, when the companion object initializes.
         */
        val migration1 = DbMigration(1, 0)
        val migration2 = DbMigration(2, null)
        val migration3 = DbMigration(3)
        val migration4 = DbMigration(4)
        val migration5 = DbMigration(5)
        val migration6 = DbMigration(6)
        val migration7 = DbMigration(7)
        val migration8 = DbMigration(8)
        val migration9 = DbMigration(9)


    }
}
