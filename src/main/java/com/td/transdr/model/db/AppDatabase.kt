package com.td.transdr.model.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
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

    /** Called by the open helper once the database file is open. */
    fun attach(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        /** The open database of the signed-in user; App.returnToLogin closes it and clears this. */
        @Volatile
        var instance: AppDatabase? = null

        /** The user whose database [instance] is. */
        private var instanceUserId: String? = null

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

        /**
         * The database of one user, file "db_" + userId, opened once and then reused; opening
         * another user's database closes the previous one. Null without a user id.
         */
        @JvmStatic
        fun getDatabase(context: Context, userId: String?): AppDatabase? {
            if (userId.isNullOrEmpty()) return null
            synchronized(this) {
                val current = instance
                if (current != null && instanceUserId == userId) return current
                current?.close()
                val db = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "db_$userId")
                    .addMigrations(
                        migration1, migration2, migration3, migration4, migration5,
                        migration6, migration7, migration8, migration9
                    )
                    .build()
                instance = db
                instanceUserId = userId
                return db
            }
        }

        @JvmStatic
        fun getInstance(context: Context, userId: String?): AppDatabase? = getDatabase(context, userId)

    }
}
