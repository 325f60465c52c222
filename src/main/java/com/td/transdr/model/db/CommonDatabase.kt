package com.td.transdr.model.db

import androidx.room.RoomDatabase
import app.db.location.CountryQuery
import app.db.location.LocationDao2
import app.db.location.LoginLogDao
import app.db.location.StateQuery
import migration.DbMigration

/**
 * This is a separate Room database with its own singleton field, independent of
 * AppDatabase.instance.
 */
abstract class CommonDatabase : RoomDatabase() {

    abstract fun logDao(): LocationDao2
    abstract fun configDao(): LoginLogDao
    abstract fun syncDao(): StateQuery
    abstract fun cacheDao(): CountryQuery

    companion object {
        @Volatile
        var instance: CommonDatabase? = null

        // Version migrations
        val migration10 = DbMigration(10, 0)
        val migration11 = DbMigration(11, null)

    }
}
