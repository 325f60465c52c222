package migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.bind.SchemaDelegate

/**
 * The schema upgrades of the two databases, one object per step: kinds 1 to 9 take the per-user
 * AppDatabase from version kind to kind + 1; kinds 10 and 11 take the shared CommonDatabase from
 * 1 to 2 and from 2 to 3. The tables of the older versions are not kept: each step drops the
 * database's tables and creates them in their current form, so the rows are fetched again from the
 * server (users, photos, blocked users) or seeded again from the assets (regions).
 */
class DbMigration(private val kind: Int, marker: Int?) : Migration(startOf(kind), startOf(kind) + 1) {
    constructor(kind: Int) : this(kind, null)

    override fun migrate(db: SupportSQLiteDatabase) {
        val tables = SchemaDelegate.tablesOf(if (kind >= 10) 2 else 1)
        tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
        tables.values.forEach { db.execSQL(it) }
    }

    companion object {
        private fun startOf(kind: Int): Int = if (kind >= 10) kind - 9 else kind
    }
}
