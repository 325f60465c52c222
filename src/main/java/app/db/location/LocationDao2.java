package app.db.location;

import android.os.CancellationSignal;

import androidx.room.g0_2;
import androidx.room.k0_2;

import app.common.DaoRunner;
import app.common.DaoTask;
import app.db.bind.EntityDeleteOrUpdateAdapter;
import app.db.bind.InsertionAdapter;

import coroutine.SuspendCallback;

import java.util.List;

/**
 * For parent lookups and counts, kind 0 reads cities and any other kind reads states. Inserts and
 * adapter variants also follow kind.
 */
public final class LocationDao2 implements CountryQuery, StateQuery, CityQuery {
    public final int kind;
    public final g0_2 database;
    public final InsertionAdapter insertionAdapter;

    public LocationDao2(g0_2 database, int kind) {
        this.kind = kind;
        // each kind uses its own adapter variants
        if (kind != 1) {
            if (kind != 2) {
                this.database = database;
                this.insertionAdapter = new InsertionAdapter(this, database, 11);
                new EntityDeleteOrUpdateAdapter(this, database, 5);
                return;
            }
            this.database = database;
            this.insertionAdapter = new InsertionAdapter(this, database, 14);
            new EntityDeleteOrUpdateAdapter(this, database, 8);
            return;
        }
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 12);
        new EntityDeleteOrUpdateAdapter(this, database, 6);
    }

    public final Object getCountryNames(SuspendCallback callback) {
        k0_2 query = k0_2.l(0, "SELECT name FROM tb_country");
        CancellationSignal signal = new CancellationSignal();
        // Kind 1 returns an ArrayList with one entry per country row; with no ORDER BY, SQL
        // guarantees no row order.
        LocationLookupCallable callable = new LocationLookupCallable(this, query, 1);
        return DaoRunner.executeQuery(this.database, signal, callable, callback);
    }

    public final Object getNamesByParentId(String parentId, SuspendCallback callback) {
        int kind = this.kind;
        g0_2 database = this.database;
        // kind 0 reads cities, every other kind reads states
        switch (kind) {
            case 0:
                {
                    k0_2 query = k0_2.l(1, "SELECT name FROM tb_city where state_id=?");
                    if (parentId == null) {
                        query.G(1);
                    } else {
                        query.g(1, parentId);
                    }
                    // CityCallable kind 1 returns a String[], unlike the ArrayList from
                    // getCountryNames.
                    return DaoRunner.executeQuery(database, new CancellationSignal(), new CityCallable(this, query, 1), callback);
                }
            default:
                {
                    k0_2 query = k0_2.l(1, "SELECT name FROM tb_state where country_id=?");
                    if (parentId == null) {
                        query.G(1);
                    } else {
                        query.g(1, parentId);
                    }
                    return DaoRunner.executeQuery(database, new CancellationSignal(), new StateCallable(this, query, 1), callback);
                }
        }
    }

    public final Object countByParentId(String parentId, SuspendCallback callback) {
        int kind = this.kind;
        g0_2 database = this.database;
        switch (kind) {
            case 0:
                {
                    // COUNT(*) always yields exactly one row, so the Integer from CityCallable
                    // kind 0 is zero, not null, when no city matches.
                    k0_2 query = k0_2.l(1, "SELECT COUNT(*) FROM tb_city WHERE state_id=?");
                    if (parentId == null) {
                        query.G(1);
                    } else {
                        query.g(1, parentId);
                    }
                    return DaoRunner.executeQuery(database, new CancellationSignal(), new CityCallable(this, query, 0), callback);
                }
            default:
                {
                    k0_2 query = k0_2.l(1, "SELECT COUNT(*) FROM tb_state WHERE country_id=?");
                    if (parentId == null) {
                        query.G(1);
                    } else {
                        query.g(1, parentId);
                    }
                    return DaoRunner.executeQuery(database, new CancellationSignal(), new StateCallable(this, query, 0), callback);
                }
        }
    }

    /**
     * The id column is read as a String by kind 2. The result is null when no country has this
     * name; with duplicate names only the first row returned counts.
     */
    public final Object getCountryId(String name, SuspendCallback callback) {
        k0_2 query = k0_2.l(1, "SELECT id FROM tb_country WHERE name=?");
        if (name == null) {
            query.G(1);
        } else {
            query.g(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        LocationLookupCallable callable = new LocationLookupCallable(this, query, 2);
        return DaoRunner.executeQuery(this.database, signal, callable, callback);
    }

    public final Object getStateId(String name, SuspendCallback callback) {
        k0_2 query = k0_2.l(1, "SELECT id FROM tb_state WHERE name=?");
        if (name == null) {
            query.G(1);
        } else {
            query.g(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        StateCallable callable = new StateCallable(this, query, 2);
        return DaoRunner.executeQuery(this.database, signal, callable, callback);
    }

    public final Object insertAll(List list, SuspendCallback callback) {
        int kind = this.kind;
        g0_2 database = this.database;
        // The write task variant follows kind: 0 uses 9, 1 uses 10, anything else uses 11.
        switch (kind) {
            case 0:
                return DaoRunner.executeWrite(database, new DaoTask(this, list, 9), callback);
            case 1:
                return DaoRunner.executeWrite(database, new DaoTask(this, list, 10), callback);
            default:
                return DaoRunner.executeWrite(database, new DaoTask(this, list, 11), callback);
        }
    }
}
