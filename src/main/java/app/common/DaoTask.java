/*
 * Runs one Room database operation, and kind chooses both the DAO class that dao is cast to and
 * what argument holds. call() runs the reads itself: kind 5 returns one BlockedUser, kind 7 one
 * UserConfig and kind 0 a list of Attachment. Kinds 1, 2, 6 and 8 go to insertEntity, which
 * returns a row id, and every other kind goes to insertEntities, which returns Unit. Writes run in
 * a transaction that is marked successful only after the work returns, so a thrown exception rolls
 * it back. Reads close their cursor and release the pooled query they were given.
 */
package app.common;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.db.location.LocationDao;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.td.transdr.model.bin.Attachment;
import com.td.transdr.model.bin.BlockedUser;
import com.td.transdr.model.bin.User;
import com.td.transdr.model.bin.UserConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Database work on one of several DAOs, selected by kind
public final class DaoTask implements Callable {
    /**
     * What this holds depends on kind. It is a RoomSQLiteQuery for kinds 0, 5 and 7, one entity
     * for insertEntity, a List for the batch inserts, and a String key for kind 4. Passing the
     * wrong type for the kind throws ClassCastException inside the task.
     */
    public final Object argument;
    /**
     * Cast to the concrete DAO for the kind: AttachmentDao, BlockedUserDao, UserConfigStore,
     * UserDaoImpl or LocationDao. If dao and kind do not match, the cast throws
     * ClassCastException.
     */
    public final AttachmentDaoApi dao;
    public final int kind;

    /**
     * Only stores the three values; nothing is checked until call() casts them.
     */
    public DaoTask(AttachmentDaoApi dao, Object argument, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    /**
     * Inserts argument as a single row and returns the id from insertAndReturnId. Kind 6 inserts a
     * UserConfig, 2 a BlockedUser and 1 an Attachment. Any other kind that gets here goes to
     * UserDaoImpl as a User, and call() sends only kind 8 here. The return sits inside the try, so
     * the id is handed back only if endTransaction in finally completes without throwing.
     */
    public final Long insertEntity() {
        if (kind == 6) {
            final RoomDatabase _db = ((UserConfigStore)this.dao).database;

            // Every branch below follows the same order: begin, do the work, mark successful, and
            // end in finally. If anything throws before setTransactionSuccessful, endTransaction
            // rolls the transaction back.
            _db.beginTransaction();
            try {
                final long result = ((UserConfigStore)this.dao).insertionAdapter.insertAndReturnId( ((UserConfig)argument));
                ((UserConfigStore)this.dao).database.setTransactionSuccessful();
                return result;
            }
            finally {
                _db.endTransaction();
            }

        }
        if (kind == 2) {
            final RoomDatabase _db = (RoomDatabase) ((BlockedUserDao)this.dao).database;

            _db.beginTransaction();
            try {
                final long result = ((EntityInsertionAdapter) ((BlockedUserDao)this.dao).insertionAdapter).insertAndReturnId( ((BlockedUser)argument));
                ((RoomDatabase) ((BlockedUserDao)this.dao).database).setTransactionSuccessful();
                return result;
            }
            finally {
                _db.endTransaction();
            }

        }
        if (kind == 1) {
            final RoomDatabase _db = ((AttachmentDao)this.dao).database;

            _db.beginTransaction();
            try {
                final long result = ((AttachmentDao)this.dao).insertionAdapter.insertAndReturnId( ((Attachment)argument));
                ((AttachmentDao)this.dao).database.setTransactionSuccessful();
                return result;
            }
            finally {
                _db.endTransaction();
            }

        }

        // Handles every kind not matched above. Because call() only sends kind 8 here, argument
        // must be a User and dao a UserDaoImpl.
        final RoomDatabase _db = ((UserDaoImpl)this.dao).database;

        _db.beginTransaction();
        try {
            final long result = ((UserDaoImpl)this.dao).insertionAdapter.insertAndReturnId((User) argument);
            ((UserDaoImpl)this.dao).database.setTransactionSuccessful();
            return (Long) result;
        }
        finally {
            _db.endTransaction();
        }
    }

    /**
     * Runs the batch writes and one delete, each in its own transaction, and returns Unit. Kinds 9
     * and 10, and any kind not matched, insert a List through LocationDao's helper. Kind 3 inserts
     * a List of BlockedUser rows, and kind 4 deletes blocked-user rows that match a String key.
     */
    public final Unit insertEntities() {
        // Kinds 10 and 9 take the same path: both insert the whole list through LocationDao.helper
        // in one transaction.
        if (kind == 10) {
            final RoomDatabase _db = ((LocationDao)this.dao).database;

            _db.beginTransaction();
            try {
                ((LocationDao)this.dao).helper.insert((List) argument);
                ((LocationDao)this.dao).database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                _db.endTransaction();
            }
        }

        if (kind == 9) {
            final RoomDatabase _db = ((LocationDao)this.dao).database;

            _db.beginTransaction();
            try {
                ((LocationDao)this.dao).helper.insert( ((List)argument));
                ((LocationDao)this.dao).database.setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                _db.endTransaction();
            }

        }

        if (kind == 3) {
            final RoomDatabase _db = (RoomDatabase) ((BlockedUserDao)this.dao).database;

            _db.beginTransaction();
            // The whole list goes in inside one transaction, so if one row fails none of the list
            // is kept.
            try {
                ((EntityInsertionAdapter) ((BlockedUserDao)this.dao).insertionAdapter).insert( ((List)argument));
                ((RoomDatabase) ((BlockedUserDao)this.dao).database).setTransactionSuccessful();
                return Unit.INSTANCE;
            }
            finally {
                _db.endTransaction();
            }
        }

        // Kind 4 runs a delete, not an insert. The String key is bound to slot 1 of
        // BlockedUserDao's shared delete statement, and a null key binds NULL.
        if (kind == 4) {
            final BlockedUserDao blockedUserDao = (BlockedUserDao) this.dao;
            final SupportSQLiteStatement _stmt = ((SharedSQLiteStatement) blockedUserDao.deleteStatement).acquire();
            int _argIndex = 1;
            String deleteKey = (String) argument;
            if (deleteKey == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, deleteKey);
            }
            final RoomDatabase _db = (RoomDatabase) blockedUserDao.database;
            // The statement was acquired before the transaction began and is released in finally
            // after endTransaction, so it goes back to the DAO even when execute throws.
            _db.beginTransaction();
            try {
                _stmt.execute();
                ((RoomDatabase) ((BlockedUserDao)this.dao).database).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                _db.endTransaction();
                ((SharedSQLiteStatement) blockedUserDao.deleteStatement).release(_stmt);
            }
        }

        // Every kind reaching this method that is not 3, 4, 9 or 10, for example 11, is treated as
        // a LocationDao list insert, so argument must be a List.
        final RoomDatabase _db = ((LocationDao)this.dao).database;

        _db.beginTransaction();
        try {
            ((LocationDao)this.dao).helper.insert((List) argument);
            ((LocationDao)this.dao).database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            _db.endTransaction();
        }
    }

    /**
     * Reads are handled inline. They return null when no row matches for kinds 5 and 7, and an
     * empty list for kind 0. All remaining kinds are writes passed to the two helpers.
     */
    @Override
    public final Object call() {
        if (kind == 5) {
            // Kind 5 reads at most one BlockedUser from the query in argument.
            final RoomDatabase _db = (RoomDatabase) ((BlockedUserDao) this.dao).database;
            final RoomSQLiteQuery sql = (RoomSQLiteQuery)argument;
            // With maybeCopy false and no cancellation signal, DBUtil.query returns the cursor
            // directly. The RoomSQLiteQuery comes from Room's pool and is released in finally.
            final Cursor _cursor = DBUtil.query(_db, sql, false, null);

            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent,
                // so the query given as argument must return id, user_name and approve_or_block.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                final int _cursorIndexOfApproveOrBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "approve_or_block");
                final BlockedUser result;
                // Only the first row is read, and any further rows are ignored. An empty result
                // gives null, not an exception.
                if (_cursor.moveToFirst()) {
                    final java.lang.String id;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        id = null;
                    } else {
                        id = _cursor.getString(_cursorIndexOfId);
                    }
                    final java.lang.String userName;
                    if (_cursor.isNull(_cursorIndexOfUserName)) {
                        userName = null;
                    } else {
                        userName = _cursor.getString(_cursorIndexOfUserName);
                    }
                    final boolean approveOrBlock;
                    // SQLite has no boolean type, so the flag is stored as an integer: 1 reads as
                    // true and 0 as false.
                    approveOrBlock = _cursor.getInt(_cursorIndexOfApproveOrBlock) != 0;
                    result = new BlockedUser(id,userName,approveOrBlock);
                } else {
                    result = null;
                }
                return result;
        } finally {
            // Both run whether or not the mapping threw. After release the query belongs to the
            // pool again and the caller must not reuse it.
            _cursor.close();
            sql.release();
        }
        }


        // Reads at most one UserConfig row the same way. All nineteen columns must be present,
        // text columns turn NULL into null, and numeric columns are read directly.
        if (kind == 7) {
            final RoomDatabase _db = ((UserConfigStore) this.dao).database;
            final RoomSQLiteQuery sql = (RoomSQLiteQuery)argument;
            final Cursor _cursor = DBUtil.query(_db, sql, false, null);

            try {

                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfFilterSeeking = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_seeking");
                final int _cursorIndexOfFilterAge = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_age");
                final int _cursorIndexOfFilterCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_country");
                final int _cursorIndexOfFilterState = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_state");
                final int _cursorIndexOfFilterCity = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_city");
                final int _cursorIndexOfChatUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_user_ids");
                final int _cursorIndexOfProfileUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_user_ids");
                final int _cursorIndexOfHateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hate_time");
                final int _cursorIndexOfLaterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "later_time");
                final int _cursorIndexOfWelcomeMsgSend = CursorUtil.getColumnIndexOrThrow(_cursor, "welcome_msg_send");
                final int _cursorIndexOfPhotoOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_only");
                final int _cursorIndexOfFreeLaunchHateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "free_launch_hate_time");
                final int _cursorIndexOfFreeLaunchLateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "free_launch_late_time");
                final int _cursorIndexOfRejectType = CursorUtil.getColumnIndexOrThrow(_cursor, "reject_type");
                final int _cursorIndexOfLastLikeProfileDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_like_profile_date");
                final int _cursorIndexOfLikeProfileIds = CursorUtil.getColumnIndexOrThrow(_cursor, "like_profile_ids");
                final int _cursorIndexOfLastLikeMomentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_like_moment_date");
                final int _cursorIndexOfLikeMomentIds = CursorUtil.getColumnIndexOrThrow(_cursor, "like_moment_ids");
                final UserConfig result ;
                if (_cursor.moveToFirst()) {
                    final int id;

                    id = _cursor.getInt(_cursorIndexOfId);
                    final java.lang.String filterSeeking;
                    if (_cursor.isNull(_cursorIndexOfFilterSeeking)) {
                        filterSeeking = null;
                    } else {
                        filterSeeking = _cursor.getString(_cursorIndexOfFilterSeeking);
                    }
                    final java.lang.String filterAge;
                    if (_cursor.isNull(_cursorIndexOfFilterAge)) {
                        filterAge = null;
                    } else {
                        filterAge = _cursor.getString(_cursorIndexOfFilterAge);
                    }
                    final java.lang.String filterCountry;
                    if (_cursor.isNull(_cursorIndexOfFilterCountry)) {
                        filterCountry = null;
                    } else {
                        filterCountry = _cursor.getString(_cursorIndexOfFilterCountry);
                    }
                    final java.lang.String filterState;
                    if (_cursor.isNull(_cursorIndexOfFilterState)) {
                        filterState = null;
                    } else {
                        filterState = _cursor.getString(_cursorIndexOfFilterState);
                    }
                    final java.lang.String filterCity;
                    if (_cursor.isNull(_cursorIndexOfFilterCity)) {
                        filterCity = null;
                    } else {
                        filterCity = _cursor.getString(_cursorIndexOfFilterCity);
                    }
                    final java.lang.String chatUserIds;
                    if (_cursor.isNull(_cursorIndexOfChatUserIds)) {
                        chatUserIds = null;
                    } else {
                        chatUserIds = _cursor.getString(_cursorIndexOfChatUserIds);
                    }
                    final java.lang.String profileUserIds;
                    if (_cursor.isNull(_cursorIndexOfProfileUserIds)) {
                        profileUserIds = null;
                    } else {
                        profileUserIds = _cursor.getString(_cursorIndexOfProfileUserIds);
                    }
                    final long hateTime;

                    // The four time columns use getLong, and the two flags below use getInt, where
                    // any nonzero value is true.
                    hateTime = _cursor.getLong(_cursorIndexOfHateTime);
                    final long laterTime;

                    laterTime = _cursor.getLong(_cursorIndexOfLaterTime);

                    final boolean welcomeMsgSend;

                    welcomeMsgSend = _cursor.getInt(_cursorIndexOfWelcomeMsgSend) != 0;
                    final boolean photoOnly;

                    photoOnly = _cursor.getInt(_cursorIndexOfPhotoOnly) != 0;
                    final long freeLaunchHateTime;

                    freeLaunchHateTime = _cursor.getLong(_cursorIndexOfFreeLaunchHateTime);
                    final long freeLaunchLateTime;

                    freeLaunchLateTime = _cursor.getLong(_cursorIndexOfFreeLaunchLateTime);
                    final java.lang.String rejectType;
                    if (_cursor.isNull(_cursorIndexOfRejectType)) {
                        rejectType = null;
                    } else {
                        rejectType = _cursor.getString(_cursorIndexOfRejectType);
                    }
                    final java.lang.String lastLikeProfileDate;
                    if (_cursor.isNull(_cursorIndexOfLastLikeProfileDate)) {
                        lastLikeProfileDate = null;
                    } else {
                        lastLikeProfileDate = _cursor.getString(_cursorIndexOfLastLikeProfileDate);
                    }
                    final java.lang.String likeProfileIds;
                    if (_cursor.isNull(_cursorIndexOfLikeProfileIds)) {
                        likeProfileIds = null;
                    } else {
                        likeProfileIds = _cursor.getString(_cursorIndexOfLikeProfileIds);
                    }
                    final java.lang.String lastLikeMomentDate;
                    if (_cursor.isNull(_cursorIndexOfLastLikeMomentDate)) {
                        lastLikeMomentDate = null;
                    } else {
                        lastLikeMomentDate = _cursor.getString(_cursorIndexOfLastLikeMomentDate);
                    }
                    final java.lang.String likeMomentIds;
                    if (_cursor.isNull(_cursorIndexOfLikeMomentIds)) {
                        likeMomentIds = null;
                    } else {
                        likeMomentIds = _cursor.getString(_cursorIndexOfLikeMomentIds);
                    }

                    // The constructor is positional, so these nineteen values must follow
                    // UserConfig's parameter order. Many neighbouring parameters are Strings or
                    // longs, so a swap would still compile but fill the wrong fields.
                    result = new UserConfig(id, filterSeeking, filterAge, filterCountry, filterState, filterCity, chatUserIds, profileUserIds, hateTime, laterTime, welcomeMsgSend, photoOnly, freeLaunchHateTime, freeLaunchLateTime, rejectType, lastLikeProfileDate, likeProfileIds, lastLikeMomentDate, likeMomentIds);
                } else {
                    result = null;
                }
                return result;
        } finally {
            _cursor.close();
            sql.release();
        }
        }



        // Maps every row to an Attachment through its setters. This is the task
        // AttachmentDao.getAttachmentsByBusinessId builds.
        if (kind == 0) {
            final RoomDatabase _db = ((AttachmentDao)this.dao).database;
            final RoomSQLiteQuery sql =(RoomSQLiteQuery) argument;
            final Cursor _cursor = DBUtil.query(_db, sql, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "business_id");
                final int _cursorIndexOfAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
                final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
                final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                final int _cursorIndexOfCompressionFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_file_path");
                final int _cursorIndexOfCreateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_datetime");
                final int _cursorIndexOfWhetherPending = CursorUtil.getColumnIndexOrThrow(_cursor, "whether_pending");
                final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_file_path");
                // The list is pre-sized from getCount. With no rows the loop never runs and an
                // empty list, not null, is returned.
                final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
                // The cursor starts before the first row, so the first moveToNext lands on row 0,
                // and the loop stops when moveToNext returns false.
                while(_cursor.moveToNext()) {
                    final Attachment _item = new Attachment();
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    _item.setId(_tmpId);
                    final String _tmpBusinessId;
                    if (_cursor.isNull(_cursorIndexOfBusinessId)) {
                        _tmpBusinessId = null;
                    } else {
                        _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
                    }
                    _item.setBusinessId(_tmpBusinessId);
                    final String _tmpAttachmentName;
                    if (_cursor.isNull(_cursorIndexOfAttachmentName)) {
                        _tmpAttachmentName = null;
                    } else {
                        _tmpAttachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
                    }
                    _item.setAttachmentName(_tmpAttachmentName);
                    final String _tmpAttachmentType;
                    if (_cursor.isNull(_cursorIndexOfAttachmentType)) {
                        _tmpAttachmentType = null;
                    } else {
                        _tmpAttachmentType = _cursor.getString(_cursorIndexOfAttachmentType);
                    }
                    _item.setAttachmentType(_tmpAttachmentType);
                    final String _tmpFilePath;
                    if (_cursor.isNull(_cursorIndexOfFilePath)) {
                        _tmpFilePath = null;
                    } else {
                        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                    }
                    _item.setFilePath(_tmpFilePath);
                    final String _tmpCompressionFilePath;
                    if (_cursor.isNull(_cursorIndexOfCompressionFilePath)) {
                        _tmpCompressionFilePath = null;
                    } else {
                        _tmpCompressionFilePath = _cursor.getString(_cursorIndexOfCompressionFilePath);
                    }
                    _item.setCompressionFilePath(_tmpCompressionFilePath);
                    final long _tmpCreateDatetime;
                    _tmpCreateDatetime = _cursor.getLong(_cursorIndexOfCreateDatetime);
                    _item.setCreateDatetime(_tmpCreateDatetime);
                    final boolean _tmpWhetherPending;
                    final int _tmp;
                    // whether_pending is stored as an integer, and any nonzero value becomes true.
                    _tmp = _cursor.getInt(_cursorIndexOfWhetherPending);
                    _tmpWhetherPending = _tmp != 0;
                    _item.setWhetherPending(_tmpWhetherPending);
                    final String _tmpLocalFilePath;
                    if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
                        _tmpLocalFilePath = null;
                    } else {
                        _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
                    }
                    _item.setLocalFilePath(_tmpLocalFilePath);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _cursor.close();
                sql.release();
            }
        }

        // Kind 8 reaches the fallback branch of insertEntity, which casts dao to UserDaoImpl.
        if (kind == 1 || kind == 2 || kind == 6 || kind == 8) {
            return insertEntity();
        }

        // Every kind not handled above, including 3, 4, 9 and 10, goes to insertEntities. Its own
        // fallback treats unknown kinds as LocationDao list inserts.
        return insertEntities();
    }
}
