package app.db.location;

import android.database.Cursor;

import androidx.room.k0_2;

import app.common.CoroutineHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Like CityCallable, it reads column 0 only, but has three result shapes: kind 0 an Integer, kind
 * 1 an ArrayList of strings, any other kind a single String.
 */
public final class LocationLookupCallable implements Callable {
    public final int kind;
    public final LocationDao2 dao;
    public final k0_2 statement;

    public LocationLookupCallable(LocationDao2 locationDao2, k0_2 sqlQuery, int i) {
        this.kind = i;
        this.dao = locationDao2;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor query = CoroutineHelper.query(this.dao.database, this.statement);
                try {
                    // Returns null when no row comes back or the value is SQL NULL.
                    return query.moveToFirst() && !query.isNull(0) ? Integer.valueOf(query.getInt(0)) : null;
                } finally {
                    query.close();
                    this.statement.p();
                }
            case 1:
                Cursor query2 = CoroutineHelper.query(this.dao.database, this.statement);
                ArrayList list;
                try {
                    // Capacity comes from getCount. NULL values are added as null, not skipped.
                    list = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        list.add(query2.isNull(0) ? null : query2.getString(0));
                    }
                } finally {
                    query2.close();
                    this.statement.p();
                }
                // The list is returned only after the cursor is closed and p() has run.
                return list;
            default:
                Cursor query3 = CoroutineHelper.query(this.dao.database, this.statement);
                try {
                    return query3.moveToFirst() && !query3.isNull(0) ? query3.getString(0) : null;
                } finally {
                    query3.close();
                    this.statement.p();
                }
        }
    }
}
