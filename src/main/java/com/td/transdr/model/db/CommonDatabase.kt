/*
 * Provides one Room database shared by the whole process, in file "db_common". getInstance builds
 * it lazily under a lock and reuses it after that, applying migration10 and migration11.
 * getDatabase only forwards to getInstance.
 */
package com.td.transdr.model.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.location.CountryQuery
import app.db.location.LocationDao
import app.db.location.LoginLogDao
import app.db.location.StateQuery
import migration.DbMigration

abstract class CommonDatabase : RoomDatabase() {

    abstract fun logDao(): LocationDao
    abstract fun configDao(): LoginLogDao
    abstract fun syncDao(): StateQuery
    abstract fun cacheDao(): CountryQuery

    /** Called by the open helper once the database file is open. */
    fun attach(db: SupportSQLiteDatabase) {
        // Set before the invalidation tracker is initialised from the same handle.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    companion object {
        /**
         * Volatile so the unlocked read in getInstance sees an instance that another thread
         * published.
         */
        @Volatile
        var instance: CommonDatabase? = null

        // Version migrations
        val migration10 = DbMigration(10, 0)
        val migration11 = DbMigration(11, null)

        /** The shared database (file "db_common"), opened once and then reused. */
        @JvmStatic
        fun getInstance(context: Context): CommonDatabase {
            // Fast path: returns the already built database without taking the lock.
            instance?.let { return it }
            synchronized(this) {
                // Checks again under the lock so threads racing past the fast path build only one
                // database, which is then published.
                return instance ?: Room.databaseBuilder(context.applicationContext, CommonDatabase::class.java, "db_common")
                    .addMigrations(migration10, migration11)
                    .build()
                    .also { instance = it }
            }
        }

        @JvmStatic
        fun getDatabase(context: Context): CommonDatabase = getInstance(context)

    }
}
