/*
 * Maps User and BlockedUser objects to the tb_user and tb_blocked_user tables and back, on a
 * RoomDatabase given at construction. The constructor builds four adapters, two insert-or-replace
 * and two delete-by-id, each pairing an SQL statement with a bind method that fills its numbered
 * placeholders from an entity's getters. The write methods each wrap one adapter call in their own
 * transaction. The two lookups bind an id into a pooled query, copy the first matching row into a
 * new entity through its setters, and return null when nothing matches. The shared database handle
 * is the only state these methods touch.
 */
package com.td.transdr.db.main.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.td.transdr.db.main.BlockedUser;
import com.td.transdr.db.main.User;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  // Database handle shared by every method here: its transaction calls bracket each write and its
  // query call runs each lookup.
  private final RoomDatabase __db;

  // Writes every column of a User row; built once in the constructor and reused for each user
  // insert.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Writes the three columns of a BlockedUser row; built once and reused for each blocked-user
  // insert.
  private final EntityInsertionAdapter<BlockedUser> __insertionAdapterOfBlockedUser;

  // Deletes a tb_user row matched by id; every other User field is ignored.
  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  // Deletes a tb_blocked_user row matched by id, the same way the User deletion adapter does.
  private final EntityDeletionOrUpdateAdapter<BlockedUser> __deletionAdapterOfBlockedUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is handed the same database it will run against, so all four statements work on
    // one connection source.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes with an existing unique or primary key is
        // removed and the new one written, so saving a User whose id is already stored overwrites
        // all its columns instead of failing. The list has 41 column names and 41 placeholders,
        // and bind below fills them by position, so column k here is placeholder k there.
        return "INSERT OR REPLACE INTO `tb_user` (`id`,`user_name`,`email_address`,`user_password`,`password_salt`,`trans_sex`,`age`,`country`,`state`,`city`,`about_me`,`story_me`,`register_platform`,`register_datetime`,`register_ip`,`active_platform`,`active_datetime`,`active_ip`,`whether_blocked`,`whether_register_checked`,`register_checked_datetime`,`last_checked_datetime`,`last_profile_update_datetime`,`system_token`,`chart_token`,`head_photo_path`,`modify_head_photo_path`,`member_expire_date`,`whether_commented`,`verified_status`,`verified_photo_path`,`verified_sent_datetime`,`verified_checked_datetime`,`register_platform_model`,`register_platform_system_version`,`whether_blocked_by_other`,`person_information_json`,`vip_flag`,`free_use`,`whether_friend`,`whether_match`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable string is bound as SQL NULL when its getter returns null, because
        // bindString expects a non-null value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmailAddress());
        }
        if (value.getUserPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserPassword());
        }
        if (value.getPasswordSalt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPasswordSalt());
        }
        if (value.getTransSex() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTransSex());
        }
        // Age comes from a primitive int getter, so it is bound directly with no null branch.
        stmt.bindLong(7, value.getAge());
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        if (value.getAboutMe() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAboutMe());
        }
        if (value.getStoryMe() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStoryMe());
        }
        if (value.getRegisterPlatform() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRegisterPlatform());
        }
        // The registration and activity datetimes at indices 14 and 17 are bound as strings,
        // unlike the checked, expiry and verified times further down, which are bound as longs;
        // getUser reads each back with the same type.
        if (value.getRegisterDatetime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRegisterDatetime());
        }
        if (value.getRegisterIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRegisterIp());
        }
        if (value.getActivePlatform() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getActivePlatform());
        }
        if (value.getActiveDatetime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getActiveDatetime());
        }
        if (value.getActiveIp() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getActiveIp());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; getUser turns any non-zero
        // value back into true.
        _tmp = value.isWhetherBlocked() ? 1 : 0;
        stmt.bindLong(19, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isWhetherRegisterChecked() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        // Indices 21 to 23 come from primitive long getters and are bound as they are, with no
        // null case.
        stmt.bindLong(21, value.getRegisterCheckedDatetime());
        stmt.bindLong(22, value.getLastCheckedDatetime());
        stmt.bindLong(23, value.getLastProfileUpdateDatetime());
        if (value.getSystemToken() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSystemToken());
        }
        if (value.getChartToken() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getChartToken());
        }
        if (value.getHeadPhotoPath() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHeadPhotoPath());
        }
        if (value.getModifyHeadPhotoPath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getModifyHeadPhotoPath());
        }
        // member_expire_date is bound as a long, like the other numeric time columns.
        stmt.bindLong(28, value.getMemberExpireDate());
        final int _tmp_2;
        _tmp_2 = value.isWhetherCommented() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        if (value.getVerifiedStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVerifiedStatus());
        }
        if (value.getVerifiedPhotoPath() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVerifiedPhotoPath());
        }
        // Indices 32 and 33 are primitive longs as well, bound without a null check.
        stmt.bindLong(32, value.getVerifiedSentDatetime());
        stmt.bindLong(33, value.getVerifiedCheckedDatetime());
        if (value.getRegisterPlatformModel() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRegisterPlatformModel());
        }
        if (value.getRegisterPlatformSystemVersion() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRegisterPlatformSystemVersion());
        }
        final int _tmp_3;
        _tmp_3 = value.isWhetherBlockedByOther() ? 1 : 0;
        stmt.bindLong(36, _tmp_3);
        // getPersonInformation fills the person_information_json column; the getter and column
        // names differ, so the pairing here and the matching read in getUser rest only on the
        // index and the column name.
        if (value.getPersonInformation() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPersonInformation());
        }
        final int _tmp_4;
        // The last four flags, at indices 38 to 41, use the same 1-or-0 encoding as the earlier
        // booleans.
        _tmp_4 = value.isVipFlag() ? 1 : 0;
        stmt.bindLong(38, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isFreeUse() ? 1 : 0;
        stmt.bindLong(39, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isWhetherFriend() ? 1 : 0;
        stmt.bindLong(40, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isWhetherMatch() ? 1 : 0;
        stmt.bindLong(41, _tmp_7);
      }
    };
    // Adapter for the three-column blocked-user table, with the same replace-on-conflict behaviour
    // as the User adapter.
    this.__insertionAdapterOfBlockedUser = new EntityInsertionAdapter<BlockedUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_blocked_user` (`id`,`user_name`,`approve_or_block`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedUser value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        final int _tmp;
        // approve_or_block is stored as 1 for true and 0 for false; getBlockedUser reads any
        // non-zero value back as true.
        _tmp = value.isApproveOrBlock() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Only the id is bound, so a partly filled User that carries the right id is enough to delete
    // its row.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a delete matches no
        // row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Same id-only deletion as the User adapter, applied to tb_blocked_user.
    this.__deletionAdapterOfBlockedUser = new EntityDeletionOrUpdateAdapter<BlockedUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_blocked_user` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedUser value) {
        // A null id here also matches nothing, so the delete removes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  // Inserts or replaces one user inside its own transaction and returns what insertAndReturnId
  // reports, the SQLite row id of the written row.
  @Override
  long insertUser(final User user) {
    // Fails fast if called from within a suspending transaction, where this blocking transaction
    // may not be mixed in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; otherwise it is
      // skipped and endTransaction in finally rolls the write back.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike, so the transaction is never left open.
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either all users are stored or, if one insert
  // throws, none are. An empty list commits having written nothing, and when two entries share an
  // id the later one replaces the earlier, so the last in list order wins.
  @Override
  void insertUsers(final List<User> escortList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(escortList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-row, single-transaction pattern as insertUser, returning the row id from the
  // blocked-user adapter.
  @Override
  public long insertBlockedUser(final BlockedUser blockedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBlockedUser.insertAndReturnId(blockedUser);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All-or-nothing batch write of blocked users; as with insertUsers, a repeated id keeps the last
  // entry in the list.
  @Override
  public void insertBlockedUsers(final List<BlockedUser> blockedUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedUser.insert(blockedUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches the user's id inside a transaction. handle reports how many
  // rows were removed, but that count is dropped here, so deleting an id that is not stored passes
  // silently.
  @Override
  void deleteUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same id-only, count-discarding deletion as deleteUser, for a blocked user.
  @Override
  public void deleteBlockedUser(final BlockedUser blockedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlockedUser.handle(blockedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up one blocked user by id and returns a new BlockedUser filled from that row, or null
  // when no row matches.
  @Override
  public BlockedUser getBlockedUser(final String blockedUserId) {
    final String _sql = "select * from tb_blocked_user where id = ?";
    // Takes a query object with one argument slot from a shared pool; the finally block releases
    // it back, so it must not be touched after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which never equals a stored id, so the lookup then returns null.
    if (blockedUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, blockedUserId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the read outside any explicit transaction; the cursor is closed in finally whether
    // mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name rather than position because select * returns the table's own
      // column order; a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfApproveOrBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "approve_or_block");
      final BlockedUser _result;
      // Only the first row is mapped; with no row the result is null, and any further matching
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BlockedUser();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final boolean _tmpApproveOrBlock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfApproveOrBlock);
        // Any non-zero integer counts as true: a stored 1, or even 2, gives true and only 0 gives
        // false.
        _tmpApproveOrBlock = _tmp != 0;
        _result.setApproveOrBlock(_tmpApproveOrBlock);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps run even when a column lookup or a read throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one user by id and copies all 41 columns of the first matching row into a new User,
  // or returns null when there is none.
  @Override
  public User getUser(final String userId) {
    final String _sql = "select * from tb_user where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved once before reading; each column the User insert adapter
      // writes must exist in tb_user, or the lookup throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
      final int _cursorIndexOfUserPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "user_password");
      final int _cursorIndexOfPasswordSalt = CursorUtil.getColumnIndexOrThrow(_cursor, "password_salt");
      final int _cursorIndexOfTransSex = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAboutMe = CursorUtil.getColumnIndexOrThrow(_cursor, "about_me");
      final int _cursorIndexOfStoryMe = CursorUtil.getColumnIndexOrThrow(_cursor, "story_me");
      final int _cursorIndexOfRegisterPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "register_platform");
      final int _cursorIndexOfRegisterDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_datetime");
      final int _cursorIndexOfRegisterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "register_ip");
      final int _cursorIndexOfActivePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "active_platform");
      final int _cursorIndexOfActiveDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "active_datetime");
      final int _cursorIndexOfActiveIp = CursorUtil.getColumnIndexOrThrow(_cursor, "active_ip");
      final int _cursorIndexOfWhetherBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_blocked");
      final int _cursorIndexOfWhetherRegisterChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_register_checked");
      final int _cursorIndexOfRegisterCheckedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "register_checked_datetime");
      final int _cursorIndexOfLastCheckedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_checked_datetime");
      final int _cursorIndexOfLastProfileUpdateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_profile_update_datetime");
      final int _cursorIndexOfSystemToken = CursorUtil.getColumnIndexOrThrow(_cursor, "system_token");
      final int _cursorIndexOfChartToken = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_token");
      final int _cursorIndexOfHeadPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "head_photo_path");
      final int _cursorIndexOfModifyHeadPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_head_photo_path");
      final int _cursorIndexOfMemberExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "member_expire_date");
      final int _cursorIndexOfWhetherCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_commented");
      final int _cursorIndexOfVerifiedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_status");
      final int _cursorIndexOfVerifiedPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_photo_path");
      final int _cursorIndexOfVerifiedSentDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_sent_datetime");
      final int _cursorIndexOfVerifiedCheckedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "verified_checked_datetime");
      final int _cursorIndexOfRegisterPlatformModel = CursorUtil.getColumnIndexOrThrow(_cursor, "register_platform_model");
      final int _cursorIndexOfRegisterPlatformSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "register_platform_system_version");
      final int _cursorIndexOfWhetherBlockedByOther = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_blocked_by_other");
      final int _cursorIndexOfPersonInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "person_information_json");
      final int _cursorIndexOfVipFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_flag");
      final int _cursorIndexOfFreeUse = CursorUtil.getColumnIndexOrThrow(_cursor, "free_use");
      final int _cursorIndexOfWhetherFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_friend");
      final int _cursorIndexOfWhetherMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_match");
      final User _result;
      // As in getBlockedUser, only the first row is read, and a null result means no user has that
      // id.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        _result.setEmailAddress(_tmpEmailAddress);
        final String _tmpUserPassword;
        if (_cursor.isNull(_cursorIndexOfUserPassword)) {
          _tmpUserPassword = null;
        } else {
          _tmpUserPassword = _cursor.getString(_cursorIndexOfUserPassword);
        }
        _result.setUserPassword(_tmpUserPassword);
        final String _tmpPasswordSalt;
        if (_cursor.isNull(_cursorIndexOfPasswordSalt)) {
          _tmpPasswordSalt = null;
        } else {
          _tmpPasswordSalt = _cursor.getString(_cursorIndexOfPasswordSalt);
        }
        _result.setPasswordSalt(_tmpPasswordSalt);
        final String _tmpTransSex;
        if (_cursor.isNull(_cursorIndexOfTransSex)) {
          _tmpTransSex = null;
        } else {
          _tmpTransSex = _cursor.getString(_cursorIndexOfTransSex);
        }
        _result.setTransSex(_tmpTransSex);
        final int _tmpAge;
        // age is read with getInt and no null check, matching the primitive int it was bound from.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _result.setCountry(_tmpCountry);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpAboutMe;
        if (_cursor.isNull(_cursorIndexOfAboutMe)) {
          _tmpAboutMe = null;
        } else {
          _tmpAboutMe = _cursor.getString(_cursorIndexOfAboutMe);
        }
        _result.setAboutMe(_tmpAboutMe);
        final String _tmpStoryMe;
        if (_cursor.isNull(_cursorIndexOfStoryMe)) {
          _tmpStoryMe = null;
        } else {
          _tmpStoryMe = _cursor.getString(_cursorIndexOfStoryMe);
        }
        _result.setStoryMe(_tmpStoryMe);
        final String _tmpRegisterPlatform;
        if (_cursor.isNull(_cursorIndexOfRegisterPlatform)) {
          _tmpRegisterPlatform = null;
        } else {
          _tmpRegisterPlatform = _cursor.getString(_cursorIndexOfRegisterPlatform);
        }
        _result.setRegisterPlatform(_tmpRegisterPlatform);
        // Read as a string, mirroring the string bind at index 14; the later checked and verified
        // times are read as longs.
        final String _tmpRegisterDatetime;
        if (_cursor.isNull(_cursorIndexOfRegisterDatetime)) {
          _tmpRegisterDatetime = null;
        } else {
          _tmpRegisterDatetime = _cursor.getString(_cursorIndexOfRegisterDatetime);
        }
        _result.setRegisterDatetime(_tmpRegisterDatetime);
        final String _tmpRegisterIp;
        if (_cursor.isNull(_cursorIndexOfRegisterIp)) {
          _tmpRegisterIp = null;
        } else {
          _tmpRegisterIp = _cursor.getString(_cursorIndexOfRegisterIp);
        }
        _result.setRegisterIp(_tmpRegisterIp);
        final String _tmpActivePlatform;
        if (_cursor.isNull(_cursorIndexOfActivePlatform)) {
          _tmpActivePlatform = null;
        } else {
          _tmpActivePlatform = _cursor.getString(_cursorIndexOfActivePlatform);
        }
        _result.setActivePlatform(_tmpActivePlatform);
        final String _tmpActiveDatetime;
        if (_cursor.isNull(_cursorIndexOfActiveDatetime)) {
          _tmpActiveDatetime = null;
        } else {
          _tmpActiveDatetime = _cursor.getString(_cursorIndexOfActiveDatetime);
        }
        _result.setActiveDatetime(_tmpActiveDatetime);
        final String _tmpActiveIp;
        if (_cursor.isNull(_cursorIndexOfActiveIp)) {
          _tmpActiveIp = null;
        } else {
          _tmpActiveIp = _cursor.getString(_cursorIndexOfActiveIp);
        }
        _result.setActiveIp(_tmpActiveIp);
        // Each boolean flag is decoded the same way: the stored integer is true when non-zero.
        final boolean _tmpWhetherBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWhetherBlocked);
        _tmpWhetherBlocked = _tmp != 0;
        _result.setWhetherBlocked(_tmpWhetherBlocked);
        final boolean _tmpWhetherRegisterChecked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWhetherRegisterChecked);
        _tmpWhetherRegisterChecked = _tmp_1 != 0;
        _result.setWhetherRegisterChecked(_tmpWhetherRegisterChecked);
        final long _tmpRegisterCheckedDatetime;
        // Long columns are read with getLong and no null check, matching their primitive long
        // binds.
        _tmpRegisterCheckedDatetime = _cursor.getLong(_cursorIndexOfRegisterCheckedDatetime);
        _result.setRegisterCheckedDatetime(_tmpRegisterCheckedDatetime);
        final long _tmpLastCheckedDatetime;
        _tmpLastCheckedDatetime = _cursor.getLong(_cursorIndexOfLastCheckedDatetime);
        _result.setLastCheckedDatetime(_tmpLastCheckedDatetime);
        final long _tmpLastProfileUpdateDatetime;
        _tmpLastProfileUpdateDatetime = _cursor.getLong(_cursorIndexOfLastProfileUpdateDatetime);
        _result.setLastProfileUpdateDatetime(_tmpLastProfileUpdateDatetime);
        final String _tmpSystemToken;
        if (_cursor.isNull(_cursorIndexOfSystemToken)) {
          _tmpSystemToken = null;
        } else {
          _tmpSystemToken = _cursor.getString(_cursorIndexOfSystemToken);
        }
        _result.setSystemToken(_tmpSystemToken);
        final String _tmpChartToken;
        if (_cursor.isNull(_cursorIndexOfChartToken)) {
          _tmpChartToken = null;
        } else {
          _tmpChartToken = _cursor.getString(_cursorIndexOfChartToken);
        }
        _result.setChartToken(_tmpChartToken);
        final String _tmpHeadPhotoPath;
        if (_cursor.isNull(_cursorIndexOfHeadPhotoPath)) {
          _tmpHeadPhotoPath = null;
        } else {
          _tmpHeadPhotoPath = _cursor.getString(_cursorIndexOfHeadPhotoPath);
        }
        _result.setHeadPhotoPath(_tmpHeadPhotoPath);
        final String _tmpModifyHeadPhotoPath;
        if (_cursor.isNull(_cursorIndexOfModifyHeadPhotoPath)) {
          _tmpModifyHeadPhotoPath = null;
        } else {
          _tmpModifyHeadPhotoPath = _cursor.getString(_cursorIndexOfModifyHeadPhotoPath);
        }
        _result.setModifyHeadPhotoPath(_tmpModifyHeadPhotoPath);
        final long _tmpMemberExpireDate;
        _tmpMemberExpireDate = _cursor.getLong(_cursorIndexOfMemberExpireDate);
        _result.setMemberExpireDate(_tmpMemberExpireDate);
        final boolean _tmpWhetherCommented;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWhetherCommented);
        _tmpWhetherCommented = _tmp_2 != 0;
        _result.setWhetherCommented(_tmpWhetherCommented);
        final String _tmpVerifiedStatus;
        if (_cursor.isNull(_cursorIndexOfVerifiedStatus)) {
          _tmpVerifiedStatus = null;
        } else {
          _tmpVerifiedStatus = _cursor.getString(_cursorIndexOfVerifiedStatus);
        }
        _result.setVerifiedStatus(_tmpVerifiedStatus);
        final String _tmpVerifiedPhotoPath;
        if (_cursor.isNull(_cursorIndexOfVerifiedPhotoPath)) {
          _tmpVerifiedPhotoPath = null;
        } else {
          _tmpVerifiedPhotoPath = _cursor.getString(_cursorIndexOfVerifiedPhotoPath);
        }
        _result.setVerifiedPhotoPath(_tmpVerifiedPhotoPath);
        final long _tmpVerifiedSentDatetime;
        _tmpVerifiedSentDatetime = _cursor.getLong(_cursorIndexOfVerifiedSentDatetime);
        _result.setVerifiedSentDatetime(_tmpVerifiedSentDatetime);
        final long _tmpVerifiedCheckedDatetime;
        _tmpVerifiedCheckedDatetime = _cursor.getLong(_cursorIndexOfVerifiedCheckedDatetime);
        _result.setVerifiedCheckedDatetime(_tmpVerifiedCheckedDatetime);
        final String _tmpRegisterPlatformModel;
        if (_cursor.isNull(_cursorIndexOfRegisterPlatformModel)) {
          _tmpRegisterPlatformModel = null;
        } else {
          _tmpRegisterPlatformModel = _cursor.getString(_cursorIndexOfRegisterPlatformModel);
        }
        _result.setRegisterPlatformModel(_tmpRegisterPlatformModel);
        final String _tmpRegisterPlatformSystemVersion;
        if (_cursor.isNull(_cursorIndexOfRegisterPlatformSystemVersion)) {
          _tmpRegisterPlatformSystemVersion = null;
        } else {
          _tmpRegisterPlatformSystemVersion = _cursor.getString(_cursorIndexOfRegisterPlatformSystemVersion);
        }
        _result.setRegisterPlatformSystemVersion(_tmpRegisterPlatformSystemVersion);
        final boolean _tmpWhetherBlockedByOther;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWhetherBlockedByOther);
        _tmpWhetherBlockedByOther = _tmp_3 != 0;
        _result.setWhetherBlockedByOther(_tmpWhetherBlockedByOther);
        // Reads person_information_json into the personInformation field, the reverse of the bind
        // at index 37.
        final String _tmpPersonInformation;
        if (_cursor.isNull(_cursorIndexOfPersonInformation)) {
          _tmpPersonInformation = null;
        } else {
          _tmpPersonInformation = _cursor.getString(_cursorIndexOfPersonInformation);
        }
        _result.setPersonInformation(_tmpPersonInformation);
        final boolean _tmpVipFlag;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfVipFlag);
        _tmpVipFlag = _tmp_4 != 0;
        _result.setVipFlag(_tmpVipFlag);
        final boolean _tmpFreeUse;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFreeUse);
        _tmpFreeUse = _tmp_5 != 0;
        _result.setFreeUse(_tmpFreeUse);
        final boolean _tmpWhetherFriend;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfWhetherFriend);
        _tmpWhetherFriend = _tmp_6 != 0;
        _result.setWhetherFriend(_tmpWhetherFriend);
        final boolean _tmpWhetherMatch;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfWhetherMatch);
        _tmpWhetherMatch = _tmp_7 != 0;
        _result.setWhetherMatch(_tmpWhetherMatch);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is a string, int, long or boolean that the
  // statements bind and read directly, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
