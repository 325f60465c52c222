/*
 * Implements the two abstract queries of UserConfigDao with Room's runtime helpers. The
 * constructor builds an insertion adapter that holds an INSERT OR REPLACE statement over the
 * nineteen config columns, plus a bind routine that fills it from a UserConfig. insertUserConfig
 * runs that adapter inside a transaction. getUserConfig runs the fixed id=1 select, looks up each
 * column index by name, and copies the first row into a new UserConfig, or returns null when there
 * is none. The insert column list and the bind positions must match one to one, and the names read
 * from the cursor must match the table, or values land in the wrong fields or the read throws.
 */
package com.td.transdr.db.main.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.td.transdr.db.main.UserConfig;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserConfigDao_Impl extends UserConfigDao {
  // Every transaction and query in this class goes through this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the SQL and the bind mapping are
  // set up a single time.
  private final EntityInsertionAdapter<UserConfig> __insertionAdapterOfUserConfig;

  public UserConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserConfig = new EntityInsertionAdapter<UserConfig>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns and nineteen placeholders; placeholder n receives the value bound at
        // index n in bind. The later_time column is filled from getLateTime.
        return "INSERT OR REPLACE INTO `tb_user_config` (`id`,`filter_seeking`,`filter_age`,`filter_country`,`filter_state`,`filter_city`,`chat_user_ids`,`profile_user_ids`,`hate_time`,`later_time`,`welcome_msg_send`,`photo_only`,`free_launch_hate_time`,`free_launch_late_time`,`reject_type`,`last_like_profile_date`,`like_profile_ids`,`last_like_moment_date`,`like_moment_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserConfig value) {
        // Bind indexes are 1-based. The id is always bound as a number, so an existing row with
        // the same id is replaced.
        stmt.bindLong(1, value.getId());
        // Each String field is bound as SQL NULL when its getter returns null, rather than passing
        // null to bindString.
        if (value.getFilterSeeking() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterSeeking());
        }
        if (value.getFilterAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilterAge());
        }
        if (value.getFilterCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilterCountry());
        }
        if (value.getFilterState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilterState());
        }
        if (value.getFilterCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilterCity());
        }
        if (value.getChatUserIds() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChatUserIds());
        }
        if (value.getProfileUserIds() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileUserIds());
        }
        // Timestamps are bound as plain longs; a zero stays zero, which canShowValuationDialog
        // treats as not set.
        stmt.bindLong(9, value.getHateTime());
        stmt.bindLong(10, value.getLateTime());
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false.
        _tmp = value.isWelcomeMsgSend() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPhotoOnly() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getFreeLaunchHateTime());
        stmt.bindLong(14, value.getFreeLaunchLateTime());
        if (value.getRejectType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRejectType());
        }
        if (value.getLastLikeProfileDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastLikeProfileDate());
        }
        if (value.getLikeProfileIds() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLikeProfileIds());
        }
        if (value.getLastLikeMomentDate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastLikeMomentDate());
        }
        if (value.getLikeMomentIds() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLikeMomentIds());
        }
      }
    };
  }

  @Override
  long insertUserConfig(final UserConfig userConfig) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfUserConfig.insertAndReturnId(userConfig);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  UserConfig getUserConfig() {
    final String _sql = "select * from tb_user_config where id=1";
    // The query has no bind arguments, hence 0. The statement comes from a shared pool and must be
    // released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is found by column name, so the column order of select * does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFilterSeeking = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_seeking");
      final int _cursorIndexOfFilterAge = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_age");
      final int _cursorIndexOfFilterCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_country");
      final int _cursorIndexOfFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_state");
      final int _cursorIndexOfFilterCity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_city");
      final int _cursorIndexOfChatUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_ids");
      final int _cursorIndexOfProfileUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_ids");
      final int _cursorIndexOfHateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_time");
      final int _cursorIndexOfLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "later_time");
      final int _cursorIndexOfWelcomeMsgSend = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_msg_send");
      final int _cursorIndexOfPhotoOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_only");
      final int _cursorIndexOfFreeLaunchHateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "free_launch_hate_time");
      final int _cursorIndexOfFreeLaunchLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "free_launch_late_time");
      final int _cursorIndexOfRejectType = CursorUtil.getColumnIndexOrThrow(_cursor, "reject_type");
      final int _cursorIndexOfLastLikeProfileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_like_profile_date");
      final int _cursorIndexOfLikeProfileIds = CursorUtil.getColumnIndexOrThrow(_cursor, "like_profile_ids");
      final int _cursorIndexOfLastLikeMomentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_like_moment_date");
      final int _cursorIndexOfLikeMomentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "like_moment_ids");
      final UserConfig _result;
      // Only the first row is read, and the id=1 filter allows at most one match. An empty result
      // returns null, which getCurUserConfig checks for.
      if(_cursor.moveToFirst()) {
        _result = new UserConfig();
        final int _tmpId;
        // The id column is read as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFilterSeeking;
        // String columns that hold NULL stay null in the result instead of being read with
        // getString.
        if (_cursor.isNull(_cursorIndexOfFilterSeeking)) {
          _tmpFilterSeeking = null;
        } else {
          _tmpFilterSeeking = _cursor.getString(_cursorIndexOfFilterSeeking);
        }
        _result.setFilterSeeking(_tmpFilterSeeking);
        final String _tmpFilterAge;
        if (_cursor.isNull(_cursorIndexOfFilterAge)) {
          _tmpFilterAge = null;
        } else {
          _tmpFilterAge = _cursor.getString(_cursorIndexOfFilterAge);
        }
        _result.setFilterAge(_tmpFilterAge);
        final String _tmpFilterCountry;
        if (_cursor.isNull(_cursorIndexOfFilterCountry)) {
          _tmpFilterCountry = null;
        } else {
          _tmpFilterCountry = _cursor.getString(_cursorIndexOfFilterCountry);
        }
        _result.setFilterCountry(_tmpFilterCountry);
        final String _tmpFilterState;
        if (_cursor.isNull(_cursorIndexOfFilterState)) {
          _tmpFilterState = null;
        } else {
          _tmpFilterState = _cursor.getString(_cursorIndexOfFilterState);
        }
        _result.setFilterState(_tmpFilterState);
        final String _tmpFilterCity;
        if (_cursor.isNull(_cursorIndexOfFilterCity)) {
          _tmpFilterCity = null;
        } else {
          _tmpFilterCity = _cursor.getString(_cursorIndexOfFilterCity);
        }
        _result.setFilterCity(_tmpFilterCity);
        final String _tmpChatUserIds;
        if (_cursor.isNull(_cursorIndexOfChatUserIds)) {
          _tmpChatUserIds = null;
        } else {
          _tmpChatUserIds = _cursor.getString(_cursorIndexOfChatUserIds);
        }
        _result.setChatUserIds(_tmpChatUserIds);
        final String _tmpProfileUserIds;
        if (_cursor.isNull(_cursorIndexOfProfileUserIds)) {
          _tmpProfileUserIds = null;
        } else {
          _tmpProfileUserIds = _cursor.getString(_cursorIndexOfProfileUserIds);
        }
        _result.setProfileUserIds(_tmpProfileUserIds);
        final long _tmpHateTime;
        _tmpHateTime = _cursor.getLong(_cursorIndexOfHateTime);
        _result.setHateTime(_tmpHateTime);
        final long _tmpLateTime;
        _tmpLateTime = _cursor.getLong(_cursorIndexOfLateTime);
        _result.setLateTime(_tmpLateTime);
        final boolean _tmpWelcomeMsgSend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWelcomeMsgSend);
        // Any non-zero stored value reads back as true, matching the 1/0 written by bind.
        _tmpWelcomeMsgSend = _tmp != 0;
        _result.setWelcomeMsgSend(_tmpWelcomeMsgSend);
        final boolean _tmpPhotoOnly;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPhotoOnly);
        _tmpPhotoOnly = _tmp_1 != 0;
        _result.setPhotoOnly(_tmpPhotoOnly);
        final long _tmpFreeLaunchHateTime;
        _tmpFreeLaunchHateTime = _cursor.getLong(_cursorIndexOfFreeLaunchHateTime);
        _result.setFreeLaunchHateTime(_tmpFreeLaunchHateTime);
        final long _tmpFreeLaunchLateTime;
        _tmpFreeLaunchLateTime = _cursor.getLong(_cursorIndexOfFreeLaunchLateTime);
        _result.setFreeLaunchLateTime(_tmpFreeLaunchLateTime);
        final String _tmpRejectType;
        if (_cursor.isNull(_cursorIndexOfRejectType)) {
          _tmpRejectType = null;
        } else {
          _tmpRejectType = _cursor.getString(_cursorIndexOfRejectType);
        }
        _result.setRejectType(_tmpRejectType);
        final String _tmpLastLikeProfileDate;
        if (_cursor.isNull(_cursorIndexOfLastLikeProfileDate)) {
          _tmpLastLikeProfileDate = null;
        } else {
          _tmpLastLikeProfileDate = _cursor.getString(_cursorIndexOfLastLikeProfileDate);
        }
        _result.setLastLikeProfileDate(_tmpLastLikeProfileDate);
        final String _tmpLikeProfileIds;
        if (_cursor.isNull(_cursorIndexOfLikeProfileIds)) {
          _tmpLikeProfileIds = null;
        } else {
          _tmpLikeProfileIds = _cursor.getString(_cursorIndexOfLikeProfileIds);
        }
        _result.setLikeProfileIds(_tmpLikeProfileIds);
        final String _tmpLastLikeMomentDate;
        if (_cursor.isNull(_cursorIndexOfLastLikeMomentDate)) {
          _tmpLastLikeMomentDate = null;
        } else {
          _tmpLastLikeMomentDate = _cursor.getString(_cursorIndexOfLastLikeMomentDate);
        }
        _result.setLastLikeMomentDate(_tmpLastLikeMomentDate);
        final String _tmpLikeMomentIds;
        if (_cursor.isNull(_cursorIndexOfLikeMomentIds)) {
          _tmpLikeMomentIds = null;
        } else {
          _tmpLikeMomentIds = _cursor.getString(_cursorIndexOfLikeMomentIds);
        }
        _result.setLikeMomentIds(_tmpLikeMomentIds);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  // UserConfig needs no type converters, so this list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
