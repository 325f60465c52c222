/*
 * Acts as the RoomOpenHelper delegate for one of the app's two databases, chosen by kind, and
 * keeps each table's CREATE statement in a map keyed by table name. That one map drives creating
 * and dropping tables and also the check made on open. The check parses column names back out of
 * each CREATE string and looks for them on disk. onOpen passes the opened connection to the
 * RoomDatabase given at construction. The column lists here must stay in step with
 * InsertionAdapter's INSERT statements for the same tables.
 */
package app.db.bind

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.model.db.CommonDatabase

/**
 * The schema of the app's two Room databases, for RoomOpenHelper: kind 1 is the per-user
 * AppDatabase, kind 2 the shared CommonDatabase. It creates and drops their tables, checks them on
 * open, and hands the opened database to its RoomDatabase.
 */
class SchemaDelegate(private val database: RoomDatabase, version: Int, private val kind: Int) :
    RoomOpenHelper.Delegate(version) {

    /**
     * Computed again on each read, but tablesOf returns one of two fixed maps. Any kind other than
     * 1 gets the shared tables.
     */
    private val tables: Map<String, String>
        get() = tablesOf(kind)

    /**
     * Each statement uses IF NOT EXISTS, so tables that already exist are left as they are. The
     * linked maps run the statements in the order they are written.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        tables.values.forEach { db.execSQL(it) }
    }

    /**
     * Names come from the same map as the CREATE statements, so a table added there is dropped
     * here with no second list to keep.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        tables.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    /**
     * Only the two known database classes are attached; a RoomDatabase of any other class falls
     * through the when and is not attached.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        when (database) {
            is AppDatabase -> database.attach(db)
            is CommonDatabase -> database.attach(db)
        }
    }

    /**
     * Every table must exist with at least the columns this schema gives it.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Stops at the first table that fails, so the message names only that table even when
        // others fail too.
        for ((table, create) in tables) {
            // COLUMN needs a backquoted name followed by a type word, so the table name and the
            // names inside PRIMARY KEY(...) are not counted. For tb_blocked_user this gives {id,
            // user_name, approve_or_block}.
            val expected = COLUMN.findAll(create.substringAfter("(")).map { it.groupValues[1] }.toSet()
            val found = TableInfo.read(db, table).columns.keys
            // Only missing columns fail the check. Extra columns on disk, other types, NOT NULL
            // and primary keys are not compared.
            if (!found.containsAll(expected)) {
                // A false result makes RoomOpenHelper fail the open and report this text. That
                // text lists the expected columns and then the ones found.
                return RoomOpenHelper.ValidationResult(
                    false, "$table(" + expected.joinToString() + ").\n Found:\n" + found.joinToString()
                )
            }
        }
        // A valid result needs no message, so null is passed.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    companion object {
        /**
         * Group 1 is the column name inside the backquotes. The four type words are the only ones
         * the CREATE strings below use.
         */
        private val COLUMN = Regex("`(\\w+)` (?:TEXT|INTEGER|REAL|BLOB)")

        /** Tables of the per-user database (AppDatabase), by name. */
        @JvmField
        val APP_TABLES: Map<String, String> = linkedMapOf(
            "tb_attachment" to "CREATE TABLE IF NOT EXISTS `tb_attachment` (`id` TEXT NOT NULL, `business_id` TEXT, `attachment_name` TEXT, `attachment_type` TEXT, `file_path` TEXT, `compression_file_path` TEXT, `create_datetime` INTEGER NOT NULL, `whether_pending` INTEGER NOT NULL, `local_file_path` TEXT, PRIMARY KEY(`id`))",
            "tb_blocked_user" to "CREATE TABLE IF NOT EXISTS `tb_blocked_user` (`id` TEXT NOT NULL, `user_name` TEXT, `approve_or_block` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "tb_friend" to "CREATE TABLE IF NOT EXISTS `tb_friend` (`id` INTEGER NOT NULL, `operate_user_id` TEXT, `friend_user_id` TEXT, `operate_datetime` INTEGER NOT NULL, `latest_chart_datetime` INTEGER NOT NULL, `whether_friend_read` INTEGER NOT NULL, `friend_read_datetime` INTEGER NOT NULL, `whether_matched` INTEGER NOT NULL, `whether_blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "tb_global_config" to "CREATE TABLE IF NOT EXISTS `tb_global_config` (`id` TEXT NOT NULL, `default_head_photo_path` TEXT, PRIMARY KEY(`id`))",
            "tb_life_style" to "CREATE TABLE IF NOT EXISTS `tb_life_style` (`id` INTEGER NOT NULL, `life_style_content` TEXT, `life_style_photos` TEXT, `check_status` TEXT, `posted_datetime` TEXT, `userId` TEXT, PRIMARY KEY(`id`))",
            "tb_life_style_comment" to "CREATE TABLE IF NOT EXISTS `tb_life_style_comment` (`id` INTEGER NOT NULL, `life_style_id` INTEGER NOT NULL, `commented_content` TEXT, `commented_datetime` TEXT, `check_status` TEXT, `whether_read` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))",
            "tb_life_style_like" to "CREATE TABLE IF NOT EXISTS `tb_life_style_like` (`id` INTEGER NOT NULL, `life_style_id` INTEGER NOT NULL, `like_datetime` TEXT, `whether_read` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))",
            "tb_user" to "CREATE TABLE IF NOT EXISTS `tb_user` (`id` TEXT NOT NULL, `user_name` TEXT, `email_address` TEXT, `user_password` TEXT, `password_salt` TEXT, `trans_sex` TEXT, `age` INTEGER NOT NULL, `country` TEXT, `state` TEXT, `city` TEXT, `about_me` TEXT, `story_me` TEXT, `register_platform` TEXT, `register_datetime` TEXT, `register_ip` TEXT, `active_platform` TEXT, `active_datetime` TEXT, `active_ip` TEXT, `whether_blocked` INTEGER NOT NULL, `whether_register_checked` INTEGER NOT NULL, `register_checked_datetime` INTEGER NOT NULL, `last_checked_datetime` INTEGER NOT NULL, `last_profile_update_datetime` INTEGER NOT NULL, `system_token` TEXT, `chart_token` TEXT, `head_photo_path` TEXT, `modify_head_photo_path` TEXT, `member_expire_date` INTEGER NOT NULL, `whether_commented` INTEGER NOT NULL, `verified_status` TEXT, `verified_photo_path` TEXT, `verified_sent_datetime` INTEGER NOT NULL, `verified_checked_datetime` INTEGER NOT NULL, `register_platform_model` TEXT, `register_platform_system_version` TEXT, `whether_blocked_by_other` INTEGER NOT NULL, `person_information_json` TEXT, `vip_flag` INTEGER NOT NULL, `free_use` INTEGER NOT NULL, `whether_friend` INTEGER NOT NULL, `whether_match` INTEGER NOT NULL, `my_story` TEXT, PRIMARY KEY(`id`))",
            "tb_user_config" to "CREATE TABLE IF NOT EXISTS `tb_user_config` (`id` INTEGER NOT NULL, `filter_seeking` TEXT, `filter_age` TEXT, `filter_country` TEXT, `filter_state` TEXT, `filter_city` TEXT, `chat_user_ids` TEXT, `profile_user_ids` TEXT, `hate_time` INTEGER NOT NULL, `later_time` INTEGER NOT NULL, `welcome_msg_send` INTEGER NOT NULL, `photo_only` INTEGER NOT NULL, `free_launch_hate_time` INTEGER NOT NULL, `free_launch_late_time` INTEGER NOT NULL, `reject_type` TEXT, `last_like_profile_date` TEXT, `like_profile_ids` TEXT, `last_like_moment_date` TEXT, `like_moment_ids` TEXT, PRIMARY KEY(`id`))"
        )

        /** Tables of the shared database (CommonDatabase), by name. */
        @JvmField
        val COMMON_TABLES: Map<String, String> = linkedMapOf(
            "tb_country" to "CREATE TABLE IF NOT EXISTS `tb_country` (`id` TEXT NOT NULL, `sortname` TEXT, `name` TEXT, `phone_code` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "tb_state" to "CREATE TABLE IF NOT EXISTS `tb_state` (`id` TEXT NOT NULL, `country_id` TEXT, `name` TEXT, PRIMARY KEY(`id`))",
            "tb_city" to "CREATE TABLE IF NOT EXISTS `tb_city` (`id` TEXT NOT NULL, `state_id` TEXT, `name` TEXT, PRIMARY KEY(`id`))",
            "tb_login_log" to "CREATE TABLE IF NOT EXISTS `tb_login_log` (`user_id` TEXT NOT NULL, `account_uum` TEXT, `password` TEXT, `remember_me` INTEGER NOT NULL, `active_datetime` TEXT, `login_status` TEXT, `rong_msg_synced` INTEGER NOT NULL, `local_user_info` TEXT, PRIMARY KEY(`user_id`))"
        )

        /**
         * Kind 1 is the per-user database; every other value, e.g. 2 or 0, gives the shared one.
         */
        @JvmStatic
        fun tablesOf(kind: Int): Map<String, String> = if (kind == 1) APP_TABLES else COMMON_TABLES
    }
}
