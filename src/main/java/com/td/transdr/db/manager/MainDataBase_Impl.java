/*
 * Defines the SQLite schema for nine tables (attachments, friends, global config, users, user
 * config, blocked users, life-style posts, and their likes and comments), checks it, and hands out
 * two DAO implementations that share this database instance. createOpenHelper wraps a
 * RoomOpenHelper delegate in the SQLite helper from the configured factory. That delegate creates
 * or drops the tables, checks the on-disk layout against the expected one, stores the opened
 * database and starts change tracking. createInvalidationTracker, clearAllTables, createAllTables,
 * dropAllTables and onValidateSchema each list the same nine tables, so adding or renaming a table
 * means changing every one of these lists. The DAO getters build each DAO once, lazily, and reuse
 * it.
 */
package com.td.transdr.db.manager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.td.transdr.db.main.dao.UserConfigDao;
import com.td.transdr.db.main.dao.UserConfigDao_Impl;
import com.td.transdr.db.main.dao.UserDao;
import com.td.transdr.db.main.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database behind MainDataBase. The schema version given to the delegate must change
 * together with the CREATE text and the identity hash, or RoomOpenHelper rejects the file on open.
 */
@SuppressWarnings("all")
public final class MainDataBase_Impl extends MainDataBase {
  /**
   * Cached UserDao, built on the first getUserDao call. It is volatile so a thread reading it
   * outside the lock sees a fully built instance, not a partly published one.
   */
  private volatile UserDao _userDao;

  /**
   * Cached UserConfigDao, published by the same volatile, lazily built pattern as _userDao.
   */
  private volatile UserConfigDao _userConfigDao;

  /**
   * Only configures the helper; no file is opened here. The delegate callbacks below run later,
   * when the helper first opens, creates or upgrades the database file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(9) passes the schema version. RoomOpenHelper compares it with the file's stored
    // version to choose between creating, migrating or opening as is. It compares the two hash
    // strings at the end of this call with the row kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs on a file with no schema yet. IF NOT EXISTS makes each statement a no-op for a table
      // or index that is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Attachments use a TEXT primary key, so callers must supply the id. create_datetime and
        // whether_pending are NOT NULL and need a value on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_attachment` (`id` TEXT NOT NULL, `business_id` TEXT, `attachment_name` TEXT, `attachment_type` TEXT, `file_path` TEXT, `compression_file_path` TEXT, `create_datetime` INTEGER NOT NULL, `whether_pending` INTEGER NOT NULL, `local_file_path` TEXT, PRIMARY KEY(`id`))");
        // Unlike tb_attachment, the key here is a single INTEGER primary key, which SQLite treats
        // as the rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_friend` (`id` INTEGER NOT NULL, `operate_user_id` TEXT, `friend_user_id` TEXT, `operate_datetime` INTEGER NOT NULL, `latest_chart_datetime` INTEGER NOT NULL, `whether_friend_read` INTEGER NOT NULL, `friend_read_datetime` INTEGER NOT NULL, `whether_matched` INTEGER NOT NULL, `whether_blocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Two-column table keyed by a TEXT id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_global_config` (`id` TEXT NOT NULL, `default_head_photo_path` TEXT, PRIMARY KEY(`id`))");
        // Widest table, with 41 columns. Every INTEGER column is NOT NULL, while every TEXT column
        // except id allows NULL. Each column must match its entry in the validation map below
        // exactly, or opens fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` (`id` TEXT NOT NULL, `user_name` TEXT, `email_address` TEXT, `user_password` TEXT, `password_salt` TEXT, `trans_sex` TEXT, `age` INTEGER NOT NULL, `country` TEXT, `state` TEXT, `city` TEXT, `about_me` TEXT, `story_me` TEXT, `register_platform` TEXT, `register_datetime` TEXT, `register_ip` TEXT, `active_platform` TEXT, `active_datetime` TEXT, `active_ip` TEXT, `whether_blocked` INTEGER NOT NULL, `whether_register_checked` INTEGER NOT NULL, `register_checked_datetime` INTEGER NOT NULL, `last_checked_datetime` INTEGER NOT NULL, `last_profile_update_datetime` INTEGER NOT NULL, `system_token` TEXT, `chart_token` TEXT, `head_photo_path` TEXT, `modify_head_photo_path` TEXT, `member_expire_date` INTEGER NOT NULL, `whether_commented` INTEGER NOT NULL, `verified_status` TEXT, `verified_photo_path` TEXT, `verified_sent_datetime` INTEGER NOT NULL, `verified_checked_datetime` INTEGER NOT NULL, `register_platform_model` TEXT, `register_platform_system_version` TEXT, `whether_blocked_by_other` INTEGER NOT NULL, `person_information_json` TEXT, `vip_flag` INTEGER NOT NULL, `free_use` INTEGER NOT NULL, `whether_friend` INTEGER NOT NULL, `whether_match` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on user_name. A second row with the same non-null name fails with a
        // constraint error, while SQLite lets many rows share a NULL name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_user_user_name` ON `tb_user` (`user_name`)");
        // Same uniqueness rule for email_address. Validation checks both indices by name,
        // uniqueness and column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tb_user_email_address` ON `tb_user` (`email_address`)");
        // Per-user settings keyed by an INTEGER id. The id lists and date columns are plain TEXT,
        // so any format inside them is up to the code that writes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user_config` (`id` INTEGER NOT NULL, `filter_seeking` TEXT, `filter_age` TEXT, `filter_country` TEXT, `filter_state` TEXT, `filter_city` TEXT, `chat_user_ids` TEXT, `profile_user_ids` TEXT, `hate_time` INTEGER NOT NULL, `later_time` INTEGER NOT NULL, `welcome_msg_send` INTEGER NOT NULL, `photo_only` INTEGER NOT NULL, `free_launch_hate_time` INTEGER NOT NULL, `free_launch_late_time` INTEGER NOT NULL, `reject_type` TEXT, `last_like_profile_date` TEXT, `like_profile_ids` TEXT, `last_like_moment_date` TEXT, `like_moment_ids` TEXT, PRIMARY KEY(`id`))");
        // Keyed by a TEXT id. approve_or_block is NOT NULL and needs a value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_blocked_user` (`id` TEXT NOT NULL, `user_name` TEXT, `approve_or_block` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Posts table. Its owner column is spelled userId, unlike the user_id of the two tables
        // after it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_life_style` (`id` INTEGER NOT NULL, `life_style_content` TEXT, `life_style_photos` TEXT, `check_status` TEXT, `posted_datetime` TEXT, `userId` TEXT, PRIMARY KEY(`id`))");
        // life_style_id is NOT NULL but has no foreign key, so SQLite does not check that the
        // referenced post exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_life_style_like` (`id` INTEGER NOT NULL, `life_style_id` INTEGER NOT NULL, `like_datetime` TEXT, `whether_read` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))");
        // Same keying as the like table, with life_style_id NOT NULL and no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_life_style_comment` (`id` INTEGER NOT NULL, `life_style_id` INTEGER NOT NULL, `commented_content` TEXT, `commented_datetime` TEXT, `check_status` TEXT, `whether_read` INTEGER NOT NULL, `user_id` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, kept out of dropAllTables, clearAllTables and the
        // invalidation tracker's list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into one row with a fixed id. REPLACE overwrites it when tables
        // are recreated after a destructive migration. On later opens RoomOpenHelper reads the row
        // back and compares it with the hash passed to it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '143f540723e4b28224fdcb5e321a6250')");
      }

      // Called on a destructive migration. It drops the nine entity tables but leaves
      // room_master_table, whose row createAllTables then rewrites. Afterwards it notifies each
      // registered callback in list order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_attachment`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_friend`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_global_config`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_user_config`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_blocked_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_life_style`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_life_style_like`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_life_style_comment`");
        // The callback list may be null when none was registered, so every loop over it is
        // guarded. The size is read once before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks can seed rows into tables that
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before tracking setup and callbacks, so anything they call
        // on this instance finds it.
        mDatabase = _db;
        // Change tracking is set up on this connection before user callbacks run, so later writes
        // through Room can be reported to observers.
        internalInitInvalidationTracker(_db);
        // Callbacks get the database only after it is stored and tracked.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers so migrations can alter tables. With no FTS tables in
        // this schema (the shadow-table map is empty), there is nothing for it to match.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the tables one at a time against their expected layouts and returns at the first
      // mismatch, so only one table is reported even when several differ. It reports success only
      // after all nine match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map sized to the table's column count. Each Column gives the name, SQLite type, NOT NULL
        // flag, position in the primary key (1 for id, 0 for all others), default value (none) and
        // origin.
        final HashMap<String, TableInfo.Column> _columnsTbAttachment = new HashMap<String, TableInfo.Column>(9);
        // id is TEXT, NOT NULL and the first and only primary-key column, matching PRIMARY
        // KEY(`id`) in createAllTables.
        _columnsTbAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("business_id", new TableInfo.Column("business_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("attachment_type", new TableInfo.Column("attachment_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("compression_file_path", new TableInfo.Column("compression_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL here because the CREATE statement marks create_datetime NOT NULL. A file where
        // this column allowed NULL would fail the check.
        _columnsTbAttachment.put("create_datetime", new TableInfo.Column("create_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("whether_pending", new TableInfo.Column("whether_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbAttachment.put("local_file_path", new TableInfo.Column("local_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that this table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbAttachment = new HashSet<TableInfo.Index>(0);
        // Expected layout assembled from the maps above. It is compared by table name, columns,
        // foreign keys and indices.
        final TableInfo _infoTbAttachment = new TableInfo("tb_attachment", _columnsTbAttachment, _foreignKeysTbAttachment, _indicesTbAttachment);
        final TableInfo _existingTbAttachment = TableInfo.read(_db, "tb_attachment");
        // Suppose the file's tb_attachment lacks local_file_path. The read layout then holds 8
        // columns against the 9 expected here, equals returns false, and the message prints both
        // layouts. RoomOpenHelper then refuses to open the database.
        if (! _infoTbAttachment.equals(_existingTbAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_attachment(com.td.transdr.db.main.Attachment).\n"
                  + " Expected:\n" + _infoTbAttachment + "\n"
                  + " Found:\n" + _existingTbAttachment);
        }
        // tb_friend follows the same pattern, except that id is INTEGER, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTbFriend = new HashMap<String, TableInfo.Column>(9);
        _columnsTbFriend.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("operate_user_id", new TableInfo.Column("operate_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("friend_user_id", new TableInfo.Column("friend_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("operate_datetime", new TableInfo.Column("operate_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("latest_chart_datetime", new TableInfo.Column("latest_chart_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("whether_friend_read", new TableInfo.Column("whether_friend_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("friend_read_datetime", new TableInfo.Column("friend_read_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("whether_matched", new TableInfo.Column("whether_matched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFriend.put("whether_blocked", new TableInfo.Column("whether_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFriend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFriend = new TableInfo("tb_friend", _columnsTbFriend, _foreignKeysTbFriend, _indicesTbFriend);
        // Read from the file just as for tb_attachment.
        final TableInfo _existingTbFriend = TableInfo.read(_db, "tb_friend");
        if (! _infoTbFriend.equals(_existingTbFriend)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_friend(com.td.transdr.db.main.Friend).\n"
                  + " Expected:\n" + _infoTbFriend + "\n"
                  + " Found:\n" + _existingTbFriend);
        }
        // Two columns: a TEXT key and one nullable path.
        final HashMap<String, TableInfo.Column> _columnsTbGlobalConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsTbGlobalConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbGlobalConfig.put("default_head_photo_path", new TableInfo.Column("default_head_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbGlobalConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbGlobalConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbGlobalConfig = new TableInfo("tb_global_config", _columnsTbGlobalConfig, _foreignKeysTbGlobalConfig, _indicesTbGlobalConfig);
        final TableInfo _existingTbGlobalConfig = TableInfo.read(_db, "tb_global_config");
        // Any difference here stops validation before tb_user is checked.
        if (! _infoTbGlobalConfig.equals(_existingTbGlobalConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_global_config(com.td.transdr.db.main.GlobalConfig).\n"
                  + " Expected:\n" + _infoTbGlobalConfig + "\n"
                  + " Found:\n" + _existingTbGlobalConfig);
        }
        // 41 entries, one per column in tb_user's CREATE statement. A column added there needs a
        // matching entry here, or every open fails.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(41);
        _columnsTbUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("user_password", new TableInfo.Column("user_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("password_salt", new TableInfo.Column("password_salt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("trans_sex", new TableInfo.Column("trans_sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("about_me", new TableInfo.Column("about_me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("story_me", new TableInfo.Column("story_me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_platform", new TableInfo.Column("register_platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_datetime", new TableInfo.Column("register_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_ip", new TableInfo.Column("register_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("active_platform", new TableInfo.Column("active_platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("active_datetime", new TableInfo.Column("active_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("active_ip", new TableInfo.Column("active_ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_blocked", new TableInfo.Column("whether_blocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_register_checked", new TableInfo.Column("whether_register_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_checked_datetime", new TableInfo.Column("register_checked_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("last_checked_datetime", new TableInfo.Column("last_checked_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("last_profile_update_datetime", new TableInfo.Column("last_profile_update_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("system_token", new TableInfo.Column("system_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("chart_token", new TableInfo.Column("chart_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("head_photo_path", new TableInfo.Column("head_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("modify_head_photo_path", new TableInfo.Column("modify_head_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("member_expire_date", new TableInfo.Column("member_expire_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_commented", new TableInfo.Column("whether_commented", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("verified_status", new TableInfo.Column("verified_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("verified_photo_path", new TableInfo.Column("verified_photo_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("verified_sent_datetime", new TableInfo.Column("verified_sent_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("verified_checked_datetime", new TableInfo.Column("verified_checked_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_platform_model", new TableInfo.Column("register_platform_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("register_platform_system_version", new TableInfo.Column("register_platform_system_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_blocked_by_other", new TableInfo.Column("whether_blocked_by_other", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("person_information_json", new TableInfo.Column("person_information_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("vip_flag", new TableInfo.Column("vip_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("free_use", new TableInfo.Column("free_use", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_friend", new TableInfo.Column("whether_friend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("whether_match", new TableInfo.Column("whether_match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUser = new HashSet<TableInfo.ForeignKey>(0);
        // Sized for the two unique indices made in createAllTables. Each Index gives its name, a
        // unique flag and the column list, and names must match the CREATE INDEX statements
        // exactly.
        final HashSet<TableInfo.Index> _indicesTbUser = new HashSet<TableInfo.Index>(2);
        _indicesTbUser.add(new TableInfo.Index("index_tb_user_user_name", true, Arrays.asList("user_name")));
        _indicesTbUser.add(new TableInfo.Index("index_tb_user_email_address", true, Arrays.asList("email_address")));
        final TableInfo _infoTbUser = new TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_db, "tb_user");
        // A file missing either unique index, or holding it as non-unique, fails here even if
        // every column matches.
        if (! _infoTbUser.equals(_existingTbUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user(com.td.transdr.db.main.User).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // 19 columns. The id is INTEGER, like tb_friend's.
        final HashMap<String, TableInfo.Column> _columnsTbUserConfig = new HashMap<String, TableInfo.Column>(19);
        _columnsTbUserConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("filter_seeking", new TableInfo.Column("filter_seeking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("filter_age", new TableInfo.Column("filter_age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("filter_country", new TableInfo.Column("filter_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("filter_state", new TableInfo.Column("filter_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("filter_city", new TableInfo.Column("filter_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("chat_user_ids", new TableInfo.Column("chat_user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("profile_user_ids", new TableInfo.Column("profile_user_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("hate_time", new TableInfo.Column("hate_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("later_time", new TableInfo.Column("later_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("welcome_msg_send", new TableInfo.Column("welcome_msg_send", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("photo_only", new TableInfo.Column("photo_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("free_launch_hate_time", new TableInfo.Column("free_launch_hate_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("free_launch_late_time", new TableInfo.Column("free_launch_late_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("reject_type", new TableInfo.Column("reject_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("last_like_profile_date", new TableInfo.Column("last_like_profile_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("like_profile_ids", new TableInfo.Column("like_profile_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("last_like_moment_date", new TableInfo.Column("last_like_moment_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUserConfig.put("like_moment_ids", new TableInfo.Column("like_moment_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUserConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUserConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUserConfig = new TableInfo("tb_user_config", _columnsTbUserConfig, _foreignKeysTbUserConfig, _indicesTbUserConfig);
        // Read from the file the same way as the tables above.
        final TableInfo _existingTbUserConfig = TableInfo.read(_db, "tb_user_config");
        if (! _infoTbUserConfig.equals(_existingTbUserConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user_config(com.td.transdr.db.main.UserConfig).\n"
                  + " Expected:\n" + _infoTbUserConfig + "\n"
                  + " Found:\n" + _existingTbUserConfig);
        }
        // Three columns, with a TEXT key.
        final HashMap<String, TableInfo.Column> _columnsTbBlockedUser = new HashMap<String, TableInfo.Column>(3);
        _columnsTbBlockedUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBlockedUser.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBlockedUser.put("approve_or_block", new TableInfo.Column("approve_or_block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBlockedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBlockedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBlockedUser = new TableInfo("tb_blocked_user", _columnsTbBlockedUser, _foreignKeysTbBlockedUser, _indicesTbBlockedUser);
        final TableInfo _existingTbBlockedUser = TableInfo.read(_db, "tb_blocked_user");
        if (! _infoTbBlockedUser.equals(_existingTbBlockedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_blocked_user(com.td.transdr.db.main.BlockedUser).\n"
                  + " Expected:\n" + _infoTbBlockedUser + "\n"
                  + " Found:\n" + _existingTbBlockedUser);
        }
        // tb_life_style has a camel-case userId column, while the like and comment tables use
        // user_id. Names are compared exactly, so each spelling must stay as its CREATE statement
        // has it.
        final HashMap<String, TableInfo.Column> _columnsTbLifeStyle = new HashMap<String, TableInfo.Column>(6);
        _columnsTbLifeStyle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyle.put("life_style_content", new TableInfo.Column("life_style_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyle.put("life_style_photos", new TableInfo.Column("life_style_photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyle.put("check_status", new TableInfo.Column("check_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyle.put("posted_datetime", new TableInfo.Column("posted_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyle.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLifeStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLifeStyle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLifeStyle = new TableInfo("tb_life_style", _columnsTbLifeStyle, _foreignKeysTbLifeStyle, _indicesTbLifeStyle);
        final TableInfo _existingTbLifeStyle = TableInfo.read(_db, "tb_life_style");
        if (! _infoTbLifeStyle.equals(_existingTbLifeStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_life_style(com.td.transdr.db.main.LifeStyle).\n"
                  + " Expected:\n" + _infoTbLifeStyle + "\n"
                  + " Found:\n" + _existingTbLifeStyle);
        }
        // life_style_id is NOT NULL here and in tb_life_style_comment, and neither table declares
        // foreign keys, so both foreign-key sets are empty.
        final HashMap<String, TableInfo.Column> _columnsTbLifeStyleLike = new HashMap<String, TableInfo.Column>(5);
        _columnsTbLifeStyleLike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleLike.put("life_style_id", new TableInfo.Column("life_style_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleLike.put("like_datetime", new TableInfo.Column("like_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleLike.put("whether_read", new TableInfo.Column("whether_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleLike.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLifeStyleLike = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLifeStyleLike = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLifeStyleLike = new TableInfo("tb_life_style_like", _columnsTbLifeStyleLike, _foreignKeysTbLifeStyleLike, _indicesTbLifeStyleLike);
        final TableInfo _existingTbLifeStyleLike = TableInfo.read(_db, "tb_life_style_like");
        if (! _infoTbLifeStyleLike.equals(_existingTbLifeStyleLike)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_life_style_like(com.td.transdr.db.main.LifeStyleLike).\n"
                  + " Expected:\n" + _infoTbLifeStyleLike + "\n"
                  + " Found:\n" + _existingTbLifeStyleLike);
        }
        // Last of the nine tables checked.
        final HashMap<String, TableInfo.Column> _columnsTbLifeStyleComment = new HashMap<String, TableInfo.Column>(7);
        _columnsTbLifeStyleComment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("life_style_id", new TableInfo.Column("life_style_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("commented_content", new TableInfo.Column("commented_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("commented_datetime", new TableInfo.Column("commented_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("check_status", new TableInfo.Column("check_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("whether_read", new TableInfo.Column("whether_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbLifeStyleComment.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbLifeStyleComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbLifeStyleComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbLifeStyleComment = new TableInfo("tb_life_style_comment", _columnsTbLifeStyleComment, _foreignKeysTbLifeStyleComment, _indicesTbLifeStyleComment);
        final TableInfo _existingTbLifeStyleComment = TableInfo.read(_db, "tb_life_style_comment");
        if (! _infoTbLifeStyleComment.equals(_existingTbLifeStyleComment)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_life_style_comment(com.td.transdr.db.main.LifeStyleComment).\n"
                  + " Expected:\n" + _infoTbLifeStyleComment + "\n"
                  + " Found:\n" + _existingTbLifeStyleComment);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Runs after migrations. This schema has no follow-up step, so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "143f540723e4b28224fdcb5e321a6250", "f257001eab170cb55afb7fbcde54d52f");
    // Passes the context, the file name from the Room configuration, and the callback wrapping the
    // delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the helper implementation is whatever the
    // database builder chose. The delegate above runs inside whichever helper it returns.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes observers can watch. The shadow-table and view maps are empty
   * because the schema has no FTS tables or views. room_master_table is not watched.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Nine names, the same set and order as in createAllTables and dropAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_attachment","tb_friend","tb_global_config","tb_user","tb_user_config","tb_blocked_user","tb_life_style","tb_life_style_like","tb_life_style_comment");
  }

  /**
   * Deletes every row from all nine tables but keeps the tables, indices and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, the checkpoint and VACUUM block.
    super.assertNotMainThread();
    // Opens the database for writing if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction: either all nine tables are emptied or, if a delete throws,
      // setTransactionSuccessful is skipped and none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_attachment`");
      _db.execSQL("DELETE FROM `tb_friend`");
      _db.execSQL("DELETE FROM `tb_global_config`");
      _db.execSQL("DELETE FROM `tb_user`");
      _db.execSQL("DELETE FROM `tb_user_config`");
      _db.execSQL("DELETE FROM `tb_blocked_user`");
      _db.execSQL("DELETE FROM `tb_life_style`");
      _db.execSQL("DELETE FROM `tb_life_style_like`");
      _db.execSQL("DELETE FROM `tb_life_style_comment`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike. Without the success mark it rolls the deletes back.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletions reach the main file before VACUUM. The
      // cursor is closed at once because only the side effect is wanted. This runs even when a
      // delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It is therefore skipped when an outer
      // transaction is still open on this connection, for example when clearAllTables is called
      // inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports needing. Room
   * uses the map to check that those converters were supplied when the database was built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Only the two DAOs served by this class appear as keys.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConfigDao.class, UserConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking. The unlocked read returns the cached DAO on the fast path, and the
   * locked re-check stops two racing threads from each building one.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The DAO gets this database instance, so both DAOs share its connection, transactions
          // and invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        // Returned inside the lock, so a thread that lost the race gets the instance the winner
        // built.
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as getUserDao, guarded by the same monitor on this instance.
   */
  @Override
  public UserConfigDao getUserConfigDao() {
    if (_userConfigDao != null) {
      return _userConfigDao;
    } else {
      synchronized(this) {
        if(_userConfigDao == null) {
          // Built once, then reused by every later call.
          _userConfigDao = new UserConfigDao_Impl(this);
        }
        return _userConfigDao;
      }
    }
  }
}
