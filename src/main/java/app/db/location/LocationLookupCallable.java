/*
 * Executes a prepared Room query on the DAO's database and reads only column 0, with kind picking
 * the shape of the result. Kind 0 gives the first row as a nullable Integer, kind 1 gives every
 * row as a list of Strings, and any other kind gives the first row as a nullable String. On every
 * path the cursor is closed and the statement released in finally, so a query error still frees
 * both, and an instance is good for one call.
 */
package app.db.location;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LocationLookupCallable implements Callable {
    public final int kind;
    public final LocationDao dao;
    public final RoomSQLiteQuery statement;

    public LocationLookupCallable(LocationDao locationDao2, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.dao = locationDao2;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // Null comes back both for an empty result and for a NULL first cell.
                    return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
                } finally {
                    query.close();
                    this.statement.release();
                }
            case 1:
                Cursor query2 = DBUtil.query(this.dao.database, this.statement, false, null);
                ArrayList list;
                try {
                    list = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        list.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                } finally {
                    query2.close();
                    this.statement.release();
                }
                return list;
            default:
                Cursor query3 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    return query3.moveToFirst() && !query3.isNull(0) ? query3.getString(0) : null;
                } finally {
                    query3.close();
                    this.statement.release();
                }
        }
    }
}
