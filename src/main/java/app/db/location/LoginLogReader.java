/*
 * Turns rows of a Room query on the login-log DAO's database into LoginLog objects, with kind
 * choosing the result: kinds 0 and 1 return the first row or null, and any other kind returns a
 * list of all rows. call dispatches on kind and hands both single-row cases to readFirst.
 * readFirst's own switch sends kind 0 to its first branch and kind 1 to its default, and both
 * branches read the same eight columns the same way. Every path closes the cursor and releases the
 * statement in finally, so an instance runs its query once.
 */
package app.db.location;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import com.td.transdr.model.bin.common.LoginLog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoginLogReader implements Callable {
    /**
     * Fixed at construction, kind selects the branch in both call and readFirst; any value other
     * than 0 and 1 selects the list branch.
     */
    public final int kind;
    public final LoginLogDao dao;
    public final RoomSQLiteQuery statement;

    public LoginLogReader(LoginLogDao loginLogDao, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.dao = loginLogDao;
        this.statement = sqlQuery;
    }

    /**
     * Reads at most one LoginLog: the cursor only moves to the first row, so any further rows are
     * ignored, and an empty result leaves loginLog null.
     */
    public final LoginLog readFirst() {
        LoginLog loginLog = null;
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    // Indexes are looked up by column name rather than by position, so the query
                    // may return its columns in any order. getColumnIndexOrThrow throws when a
                    // name is absent, and the cursor is still closed by finally.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "account_uum");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "password");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "remember_me");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "active_datetime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "login_status");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "rong_msg_synced");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "local_user_info");
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // remember_me is stored as an integer and read as a flag: 0 gives false
                        // and any other value, such as 1 or 5, gives true.
                        boolean z = query.getInt(columnIndexOrThrow4) != 0;
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        boolean z2 = query.getInt(columnIndexOrThrow7) != 0;
                        String string6 = !query.isNull(columnIndexOrThrow8) ? query.getString(columnIndexOrThrow8) : null;
                        // Arguments follow the eight columns in the order they were looked up;
                        // several are Strings, so a swapped pair would still compile and silently
                        // mix fields.
                        loginLog = new LoginLog(string, string2, string3, z, string4, string5, z2, string6);
                    }
                } finally {
                    query.close();
                    this.statement.release();
                }
                // Returned after finally has run, so the statement is already released, and the
                // value is null when no row matched.
                return loginLog;
            // Reached when kind is 1 through call, and otherwise the same as the kind 0 branch.
            default:
                Cursor query2 = DBUtil.query(this.dao.__db, this.statement, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "user_id");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "account_uum");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "password");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "remember_me");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "active_datetime");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "login_status");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "rong_msg_synced");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "local_user_info");
                    if (query2.moveToFirst()) {
                        String string7 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string8 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string9 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        // Both flag columns here, in the fourth and seventh positions, turn 0 into
                        // false and anything else into true.
                        boolean z3 = query2.getInt(columnIndexOrThrow12) != 0;
                        String string10 = query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13);
                        String string11 = query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14);
                        boolean z4 = query2.getInt(columnIndexOrThrow15) != 0;
                        String string12 = !query2.isNull(columnIndexOrThrow16) ? query2.getString(columnIndexOrThrow16) : null;
                        loginLog = new LoginLog(string7, string8, string9, z3, string10, string11, z4, string12);
                    }
                } finally {
                    query2.close();
                    this.statement.release();
                }
                return loginLog;
        }
    }

    /**
     * Kinds 0 and 1 delegate to readFirst, which runs its own query, so this method queries
     * directly only for the list case.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return readFirst();
            case 1:
                return readFirst();
            default:
                Cursor query3 = DBUtil.query(this.dao.__db, this.statement, false, null);
                ArrayList arrayList;
                try {
                    // Column indexes are resolved once before the loop and reused for every row.
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query3, "user_id");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query3, "account_uum");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query3, "password");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query3, "remember_me");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query3, "active_datetime");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query3, "login_status");
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "rong_msg_synced");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "local_user_info");
                    // Capacity comes from getCount, so the list holds every row without growing;
                    // an empty result gives an empty list, not null.
                    arrayList = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        String string13 = query3.isNull(columnIndexOrThrow17) ? null : query3.getString(columnIndexOrThrow17);
                        String string14 = query3.isNull(columnIndexOrThrow18) ? null : query3.getString(columnIndexOrThrow18);
                        String string15 = query3.isNull(columnIndexOrThrow19) ? null : query3.getString(columnIndexOrThrow19);
                        boolean z5 = query3.getInt(columnIndexOrThrow20) != 0;
                        String string16 = query3.isNull(columnIndexOrThrow21) ? null : query3.getString(columnIndexOrThrow21);
                        String string17 = query3.isNull(columnIndexOrThrow22) ? null : query3.getString(columnIndexOrThrow22);
                        boolean z6 = query3.getInt(columnIndexOrThrow23) != 0;
                        String string18 = query3.isNull(columnIndexOrThrow24) ? null : query3.getString(columnIndexOrThrow24);
                        // One LoginLog is added per row in cursor order, so the list keeps the
                        // order in which the query returns rows.
                        arrayList.add(new LoginLog(string13, string14, string15, z5, string16, string17, z6, string18));
                    }
                } finally {
                    query3.close();
                    this.statement.release();
                }
                return arrayList;
        }
    }
}
