/*
 * Answers the region queries of the shared database, with one LocationDao per kind. When kind is
 * 0, the child-name and child-count lookups read tb_city by state; for any other kind they read
 * tb_state by country. The country list and the id-by-name lookups query the same table whatever
 * the kind. Each suspend method appears here as a Java method taking a Continuation: it binds its
 * argument into a pooled RoomSQLiteQuery and passes it with a callable to CoroutinesRoom.execute,
 * which returns either the result or the suspension marker.
 */
package app.db.location;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;
import app.common.DaoTask;
import app.db.bind.EntityDeleteOrUpdateAdapter;
import app.db.bind.InsertionAdapter;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class LocationDao implements CountryQuery, StateQuery, CityQuery {
    /**
     * Set once in the constructor; it selects the insertion adapter, the table that getChildNames
     * and countChildren read, and the DaoTask variant that insertAll uses.
     */
    public final int kind;
    public final RoomDatabase database;
    /**
     * Insertion adapter built with variant 12 for kind 1, 14 for kind 2 and 11 for every other
     * kind, kind 0 included.
     */
    public final InsertionAdapter helper;

    public LocationDao(RoomDatabase database, int kind) {
        this.kind = kind;
        // each kind uses its own adapter variants
        if (kind != 1) {
            if (kind != 2) {
                this.database = database;
                this.helper = new InsertionAdapter(this, database, 11);
                new EntityDeleteOrUpdateAdapter(this, database, 5);
                return;
            }
            this.database = database;
            this.helper = new InsertionAdapter(this, database, 14);
            new EntityDeleteOrUpdateAdapter(this, database, 8);
            return;
        }
        this.database = database;
        this.helper = new InsertionAdapter(this, database, 12);
        new EntityDeleteOrUpdateAdapter(this, database, 6);
    }

    @Override // app.db.location.CityQuery
    public final Object getCountryNames(Continuation callback) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM tb_country", 0);
        // The CancellationSignal lets Room stop the query when the calling coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        // Variant 1 is used here, while the id lookups below use variant 2 of the same callable
        // class.
        LocationLookupCallable callable = new LocationLookupCallable(this, query, 1);
        return CoroutinesRoom.execute(this.database, false, signal, callable, callback);
    }

    @Override // app.db.location.CityQuery
    public final Object getChildNames(String parentId, Continuation callback) {
        int kind = this.kind;
        RoomDatabase database = this.database;
        // kind 0 reads cities, every other kind reads states
        switch (kind) {
            case 0:
                {
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM tb_city where state_id=?", 1);
                    // A null id binds SQL NULL, and state_id = NULL is never true, so the result
                    // is an empty list.
                    if (parentId == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, parentId);
                    }
                    // CityCallable variant 1 serves both name lists; countChildren uses variant 0.
                    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new CityCallable(this, query, 1), callback);
                }
            default:
                {
                    // Kind 1, kind 2 and any other non-zero kind all read states here.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM tb_state where country_id=?", 1);
                    if (parentId == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, parentId);
                    }
                    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new CityCallable(this, query, 1), callback);
                }
        }
    }

    @Override // app.db.location.CityQuery
    public final Object countChildren(String parentId, Continuation callback) {
        int kind = this.kind;
        RoomDatabase database = this.database;
        switch (kind) {
            case 0:
                {
                    // With a null parentId the count comes out 0, since comparing with NULL
                    // matches no row.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_city WHERE state_id=?", 1);
                    if (parentId == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, parentId);
                    }
                    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new CityCallable(this, query, 0), callback);
                }
            default:
                {
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM tb_state WHERE country_id=?", 1);
                    if (parentId == null) {
                        query.bindNull(1);
                    } else {
                        query.bindString(1, parentId);
                    }
                    return CoroutinesRoom.execute(database, false, new CancellationSignal(), new CityCallable(this, query, 0), callback);
                }
        }
    }

    @Override // app.db.location.CityQuery
    public final Object getCountryIdByName(String name, Continuation callback) {
        // Always reads tb_country, whatever the kind; an unknown or null name matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM tb_country WHERE name=?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        LocationLookupCallable callable = new LocationLookupCallable(this, query, 2);
        return CoroutinesRoom.execute(this.database, false, signal, callable, callback);
    }

    @Override // app.db.location.CityQuery
    public final Object getStateIdByName(String name, Continuation callback) {
        // Reads tb_state for every kind, so an instance of the city kind can also resolve state
        // ids.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM tb_state WHERE name=?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        LocationLookupCallable callable = new LocationLookupCallable(this, query, 2);
        return CoroutinesRoom.execute(this.database, false, signal, callable, callback);
    }

    @Override // app.db.location.CityQuery
    public final Object insertAll(List list, Continuation callback) {
        int kind = this.kind;
        RoomDatabase database = this.database;
        // Writes run in a transaction (true): kind 0 uses DaoTask variant 9, kind 1 variant 10 and
        // any other kind variant 11. The list is passed on as given.
        switch (kind) {
            case 0:
                return CoroutinesRoom.execute(database, true, new DaoTask(this, list, 9), callback);
            case 1:
                return CoroutinesRoom.execute(database, true, new DaoTask(this, list, 10), callback);
            default:
                return CoroutinesRoom.execute(database, true, new DaoTask(this, list, 11), callback);
        }
    }
}
