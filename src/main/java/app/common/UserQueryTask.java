/*
 * Runs a bound single-row tb_user query and turns the result into a User, as the Callable that
 * UserDaoImpl hands to Room's coroutine helpers. The taskKind chosen at construction decides how
 * long the query lives. call() always goes through queryUser(), where kind 0 reads once and
 * releases the query in its finally block, while every other kind delegates to readUser(), which
 * closes only the cursor. The query kept by kind 1 is released in finalize(). Both read paths map
 * columns by name and return null when no row matches.
 */
package app.common;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.td.transdr.model.bin.User;

import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

        // Kind 0 releases the query right after reading; kind 1 releases it when finalized.
        public final class UserQueryTask implements Callable {
            /**
             * Selects the read and release path in queryUser() and finalize(); UserDaoImpl passes
             * 0 for one-shot reads and 1 for flows, and any value other than 0 takes the
             * readUser() path.
             */
            public final int taskKind;
            /**
             * Supplies the RoomDatabase the cursor is opened on; only its database field is read
             * here.
             */
            public final UserDaoImpl dao;
            /**
             * The bound SELECT built by the caller with its id parameter already set; the caller
             * never releases it, so releasing it is left to this task.
             */
            public final RoomSQLiteQuery query;

            /**
             * Runs the query, maps at most the first row to a User and closes the cursor, but
             * leaves the query bound so a later call can run it again with the same id.
             */
            private User readUser() {
                // false asks Room for the live cursor rather than an in-memory copy, and null
                // passes no cancellation signal; the cursor is opened before the try, so the
                // finally block only ever closes a cursor that exists.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                // Declared outside the try so the single return after the if/else hands back
                // either the mapped User or null.
                User user;
                try {
                    // Positions are looked up by name because the query is SELECT *, so they
                    // follow the table's real column order; a missing column throws here, before
                    // any row is read, even when no row would match.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "email_address");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "user_password");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "password_salt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "trans_sex");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "age");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "about_me");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "story_me");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "register_platform");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "register_datetime");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "register_ip");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "active_platform");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "active_datetime");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "active_ip");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_blocked");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_register_checked");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "register_checked_datetime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "last_checked_datetime");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "last_profile_update_datetime");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "system_token");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "chart_token");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "head_photo_path");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "modify_head_photo_path");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "member_expire_date");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_commented");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "verified_status");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "verified_photo_path");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor, "verified_sent_datetime");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor, "verified_checked_datetime");
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor, "register_platform_model");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor, "register_platform_system_version");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_blocked_by_other");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor, "person_information_json");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor, "vip_flag");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor, "free_use");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_friend");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor, "whether_match");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor, "my_story");
                    // An empty result, such as an unknown id or a null id bound as SQL NULL, makes
                    // moveToFirst() false; only the first row is mapped, so any further rows are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        user = new User();
                        // Text columns go through isNull first so a SQL NULL becomes a Java null
                        // rather than being passed to getString.
                        user.setId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        user.setUserName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        user.setEmailAddress(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                        user.setUserPassword(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                        user.setPasswordSalt(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                        user.setTransSex(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        // age is read as a plain int and passed straight to setAge with no null
                        // branch.
                        user.setAge(cursor.getInt(columnIndexOrThrow7));
                        user.setCountry(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                        user.setState(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                        user.setCity(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                        user.setAboutMe(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                        user.setStoryMe(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                        user.setRegisterPlatform(cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13));
                        user.setRegisterDatetime(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                        user.setRegisterIp(cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15));
                        user.setActivePlatform(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                        user.setActiveDatetime(cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17));
                        user.setActiveIp(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                        // Flags are stored as integers and mapped by != 0: a stored 1, or any
                        // other non-zero value such as 2, gives true, and only 0 gives false.
                        user.setWhetherBlocked(cursor.getInt(columnIndexOrThrow19) != 0);
                        user.setWhetherRegisterChecked(cursor.getInt(columnIndexOrThrow20) != 0);
                        // These timestamps, like member_expire_date and the verified sent and
                        // checked times below, are read with getLong, whereas register_datetime
                        // and active_datetime above are read as text.
                        user.setRegisterCheckedDatetime(cursor.getLong(columnIndexOrThrow21));
                        user.setLastCheckedDatetime(cursor.getLong(columnIndexOrThrow22));
                        user.setLastProfileUpdateDatetime(cursor.getLong(columnIndexOrThrow23));
                        user.setSystemToken(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                        user.setChartToken(cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25));
                        user.setHeadPhotoPath(cursor.isNull(columnIndexOrThrow26) ? null : cursor.getString(columnIndexOrThrow26));
                        user.setModifyHeadPhotoPath(cursor.isNull(columnIndexOrThrow27) ? null : cursor.getString(columnIndexOrThrow27));
                        user.setMemberExpireDate(cursor.getLong(columnIndexOrThrow28));
                        user.setWhetherCommented(cursor.getInt(columnIndexOrThrow29) != 0);
                        user.setVerifiedStatus(cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30));
                        user.setVerifiedPhotoPath(cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31));
                        user.setVerifiedSentDatetime(cursor.getLong(columnIndexOrThrow32));
                        user.setVerifiedCheckedDatetime(cursor.getLong(columnIndexOrThrow33));
                        user.setRegisterPlatformModel(cursor.isNull(columnIndexOrThrow34) ? null : cursor.getString(columnIndexOrThrow34));
                        user.setRegisterPlatformSystemVersion(cursor.isNull(columnIndexOrThrow35) ? null : cursor.getString(columnIndexOrThrow35));
                        user.setWhetherBlockedByOther(cursor.getInt(columnIndexOrThrow36) != 0);
                        // The person_information_json column is handed to setPersonInformation as
                        // a raw string; no parsing happens here.
                        user.setPersonInformation(cursor.isNull(columnIndexOrThrow37) ? null : cursor.getString(columnIndexOrThrow37));
                        user.setVipFlag(cursor.getInt(columnIndexOrThrow38) != 0);
                        user.setFreeUse(cursor.getInt(columnIndexOrThrow39) != 0);
                        user.setWhetherFriend(cursor.getInt(columnIndexOrThrow40) != 0);
                        user.setWhetherMatch(cursor.getInt(columnIndexOrThrow41) != 0);
                        user.setMyStory(cursor.isNull(columnIndexOrThrow42) ? null : cursor.getString(columnIndexOrThrow42));
                    } else {
                        // A missing row gives null rather than an empty User, so callers must
                        // handle a null result for an unknown id.
                        user = null;
                    }
                    return user;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a setter
                    // throws; the query is not released here, which is what lets a kind 1 task run
                    // it again.
                    cursor.close();
                }
            }

            /**
             * Runs the read for the current taskKind and returns the mapped User or null; kind 0
             * performs the same 42-column mapping as readUser() inline, differing only in also
             * releasing the query in its finally block.
             */
            public final User queryUser() {
                // Only 0 is tested explicitly; any other value, including a negative one, falls to
                // default.
                switch (taskKind) {
                    case 0: {
                        RoomDatabase rl = dao.database;
                        RoomSQLiteQuery pl = query;
                        // Same open options as readUser(): the live cursor, with no cancellation
                        // signal.
                        Cursor query2 = DBUtil.query(rl, pl, false, null);
                        try {
                            // Lookups happen before moveToFirst(), so a table lacking one of these
                            // columns fails the call with an exception instead of returning null.
                            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "id");
                            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "user_name");
                            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "email_address");
                            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "user_password");
                            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "password_salt");
                            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "trans_sex");
                            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "age");
                            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "country");
                            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "state");
                            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "city");
                            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "about_me");
                            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "story_me");
                            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "register_platform");
                            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "register_datetime");
                            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "register_ip");
                            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "active_platform");
                            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "active_datetime");
                            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "active_ip");
                            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "whether_blocked");
                            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "whether_register_checked");
                            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "register_checked_datetime");
                            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "last_checked_datetime");
                            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query2, "last_profile_update_datetime");
                            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query2, "system_token");
                            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query2, "chart_token");
                            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query2, "head_photo_path");
                            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query2, "modify_head_photo_path");
                            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query2, "member_expire_date");
                            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query2, "whether_commented");
                            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query2, "verified_status");
                            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query2, "verified_photo_path");
                            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query2, "verified_sent_datetime");
                            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query2, "verified_checked_datetime");
                            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query2, "register_platform_model");
                            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query2, "register_platform_system_version");
                            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query2, "whether_blocked_by_other");
                            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query2, "person_information_json");
                            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query2, "vip_flag");
                            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query2, "free_use");
                            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query2, "whether_friend");
                            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query2, "whether_match");
                            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query2, "my_story");
                            // Starts as null so an empty cursor falls through to return null.
                            User user = null;
                            if (query2.moveToFirst()) {
                                User user2 = new User();
                                // Each setter gets the same conversion as in readUser():
                                // null-checked strings, ints and longs read directly, and flags
                                // mapped through != 0.
                                user2.setId(query2.isNull(columnIndexOrThrow) ? null : query2.getString(columnIndexOrThrow));
                                user2.setUserName(query2.isNull(columnIndexOrThrow2) ? null : query2.getString(columnIndexOrThrow2));
                                user2.setEmailAddress(query2.isNull(columnIndexOrThrow3) ? null : query2.getString(columnIndexOrThrow3));
                                user2.setUserPassword(query2.isNull(columnIndexOrThrow4) ? null : query2.getString(columnIndexOrThrow4));
                                user2.setPasswordSalt(query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5));
                                user2.setTransSex(query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6));
                                user2.setAge(query2.getInt(columnIndexOrThrow7));
                                user2.setCountry(query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8));
                                user2.setState(query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9));
                                user2.setCity(query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10));
                                user2.setAboutMe(query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11));
                                user2.setStoryMe(query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12));
                                user2.setRegisterPlatform(query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13));
                                user2.setRegisterDatetime(query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14));
                                user2.setRegisterIp(query2.isNull(columnIndexOrThrow15) ? null : query2.getString(columnIndexOrThrow15));
                                user2.setActivePlatform(query2.isNull(columnIndexOrThrow16) ? null : query2.getString(columnIndexOrThrow16));
                                user2.setActiveDatetime(query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17));
                                user2.setActiveIp(query2.isNull(columnIndexOrThrow18) ? null : query2.getString(columnIndexOrThrow18));
                                user2.setWhetherBlocked(query2.getInt(columnIndexOrThrow19) != 0);
                                user2.setWhetherRegisterChecked(query2.getInt(columnIndexOrThrow20) != 0);
                                user2.setRegisterCheckedDatetime(query2.getLong(columnIndexOrThrow21));
                                user2.setLastCheckedDatetime(query2.getLong(columnIndexOrThrow22));
                                user2.setLastProfileUpdateDatetime(query2.getLong(columnIndexOrThrow23));
                                user2.setSystemToken(query2.isNull(columnIndexOrThrow24) ? null : query2.getString(columnIndexOrThrow24));
                                user2.setChartToken(query2.isNull(columnIndexOrThrow25) ? null : query2.getString(columnIndexOrThrow25));
                                user2.setHeadPhotoPath(query2.isNull(columnIndexOrThrow26) ? null : query2.getString(columnIndexOrThrow26));
                                user2.setModifyHeadPhotoPath(query2.isNull(columnIndexOrThrow27) ? null : query2.getString(columnIndexOrThrow27));
                                user2.setMemberExpireDate(query2.getLong(columnIndexOrThrow28));
                                user2.setWhetherCommented(query2.getInt(columnIndexOrThrow29) != 0);
                                user2.setVerifiedStatus(query2.isNull(columnIndexOrThrow30) ? null : query2.getString(columnIndexOrThrow30));
                                user2.setVerifiedPhotoPath(query2.isNull(columnIndexOrThrow31) ? null : query2.getString(columnIndexOrThrow31));
                                user2.setVerifiedSentDatetime(query2.getLong(columnIndexOrThrow32));
                                user2.setVerifiedCheckedDatetime(query2.getLong(columnIndexOrThrow33));
                                user2.setRegisterPlatformModel(query2.isNull(columnIndexOrThrow34) ? null : query2.getString(columnIndexOrThrow34));
                                user2.setRegisterPlatformSystemVersion(query2.isNull(columnIndexOrThrow35) ? null : query2.getString(columnIndexOrThrow35));
                                user2.setWhetherBlockedByOther(query2.getInt(columnIndexOrThrow36) != 0);
                                user2.setPersonInformation(query2.isNull(columnIndexOrThrow37) ? null : query2.getString(columnIndexOrThrow37));
                                user2.setVipFlag(query2.getInt(columnIndexOrThrow38) != 0);
                                user2.setFreeUse(query2.getInt(columnIndexOrThrow39) != 0);
                                user2.setWhetherFriend(query2.getInt(columnIndexOrThrow40) != 0);
                                user2.setWhetherMatch(query2.getInt(columnIndexOrThrow41) != 0);
                                user2.setMyStory(query2.isNull(columnIndexOrThrow42) ? null : query2.getString(columnIndexOrThrow42));
                                // Assigned only after every field is set, so a partly filled User
                                // is never returned if a setter throws.
                                user = user2;
                            }
                            // The finally block still runs after this value is computed, so the
                            // cursor is closed and the query released before the caller receives
                            // the User.
                            return user;
                        } finally {
                            query2.close();
                            // Release hands the query back to RoomSQLiteQuery's shared pool for a
                            // later acquire() to reuse, so this task must not run its query again
                            // afterwards; a kind 0 task is good for one call.
                            pl.release();
                        }
                    }
                    default:
                        // Every kind other than 0, including the 1 used by flows, reads through
                        // readUser() and keeps the query bound.
                        return readUser();
                }
            }

            @Override
            public final Object call() {
                // case 0 and default share one body, so this switch does not change which method
                // runs.
                switch (taskKind) {
                    case 0:
                    default:
                        return queryUser();
                }
            }

            @Override
            public final void finalize() throws Throwable {
                switch (taskKind) {
                    case 0:
                    default:
                        // case 0 and every kind other than 1 defer to the superclass finalize and
                        // release nothing here.
                        super.finalize();
                        return;
                    case 1:
                        // Kind 1 keeps its query bound across repeated readUser() runs, so this is
                        // where it goes back to the pool.
                        query.release();
                        return;
                }
            }

            /**
             * Stores the DAO, the already bound query and the kind without running anything; the
             * query runs only when call() is invoked.
             */
            public UserQueryTask(UserDaoImpl bindingLocation, RoomSQLiteQuery pl, int taskKind) {
                this.taskKind = taskKind;
                this.dao = bindingLocation;
                this.query = pl;
            }
        }
