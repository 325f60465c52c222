/*
 * Runs a prepared Room query on the DAO's database and maps column 0 of the result according to
 * kind. Kind 0 yields a single nullable Integer, and any other kind yields a String array of every
 * row. Each branch closes its cursor and releases the statement in finally, so an instance serves
 * one call.
 */
package app.db.location;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CityCallable implements Callable {
    public final int kind;
    public final LocationDao dao;
    public final RoomSQLiteQuery statement;

    public CityCallable(LocationDao locationDao2, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.dao = locationDao2;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Passing false and null asks DBUtil for no cursor copy and no cancellation
                // signal.
                Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
                Integer num = null;
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            num = Integer.valueOf(query.getInt(0));
                        }
                    }
                    return num;
                } finally {
                    query.close();
                    this.statement.release();
                }
            default:
                Cursor query2 = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    // The array is sized from getCount before reading, so three rows give a
                    // length-3 array filled at indexes 0 to 2, and NULL cells stay null.
                    String[] strArr = new String[query2.getCount()];
                    int i = 0;
                    while (query2.moveToNext()) {
                        strArr[i] = query2.isNull(0) ? null : query2.getString(0);
                        i++;
                    }
                    return strArr;
                } finally {
                    query2.close();
                    this.statement.release();
                }
        }
    }
}
