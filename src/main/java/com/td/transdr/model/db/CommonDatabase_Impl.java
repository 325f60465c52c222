/*
 * Concrete CommonDatabase for Room, covering the country, state, city and login-log tables. Three
 * accessors each build their own LocationDao, passing a different integer, and configDao supplies
 * a LoginLogDao; each DAO is built once on first use under double-checked locking. It opens SQLite
 * through RoomOpenHelper, tracks four tables and clears them in clearAllTables.
 * AppHelper.initLocation takes syncDao, logDao and cacheDao from a CommonDatabase instance.
 */
package com.td.transdr.model.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.db.location.CountryQuery;
import app.db.location.LocationDao;
import app.db.location.LoginLogDao;
import app.db.location.StateQuery;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


import app.db.bind.SchemaDelegate;

public final class CommonDatabase_Impl extends CommonDatabase {

    /**
     * cacheDao caches its instance in countryDao (argument 0), syncDao in cityDao (argument 1),
     * and logDao in stateDao (argument 2).
     */
    public volatile LocationDao countryDao;

    public volatile LocationDao stateDao;

    public volatile LocationDao cityDao;

    public volatile LoginLogDao loginLogDao;

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap();
        // The three location types and LoginLogDao each map to an empty list, so none needs a type
        // converter.
        typeConvertersMap.put(StateQuery.class, Collections.emptyList());
        typeConvertersMap.put(CountryQuery.class, Collections.emptyList());
        typeConvertersMap.put(LocationDao.class, Collections.emptyList());
        typeConvertersMap.put(LoginLogDao.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Hands the LocationDao out as a CountryQuery; the locked re-check keeps two threads from
     * building separate instances.
     */
    @Override
    public final CountryQuery cacheDao() {
        if (this.countryDao != null) {
            return this.countryDao;
        }
        synchronized (this) {
            if (this.countryDao == null) {
                this.countryDao = new LocationDao(this, 0);
            }
            return this.countryDao;
        }
    }

    /**
     * Returned as a StateQuery, and a separate instance from the ones cacheDao and logDao return.
     */
    @Override
    public final StateQuery syncDao() {
        if (this.cityDao != null) {
            return this.cityDao;
        }
        synchronized (this) {
            if (this.cityDao == null) {
                this.cityDao = new LocationDao(this, 1);
            }
            return this.cityDao;
        }
    }

    @Override
    public final LoginLogDao configDao() {
        if (this.loginLogDao != null) {
            return this.loginLogDao;
        }
        synchronized (this) {
            if (this.loginLogDao == null) {
                this.loginLogDao = new LoginLogDao(this);
            }
            return this.loginLogDao;
        }
    }

    /**
     * Returned with its concrete LocationDao type, built with argument 2.
     */
    @Override
    public final LocationDao logDao() {
        if (this.stateDao != null) {
            return this.stateDao;
        }
        synchronized (this) {
            if (this.stateDao == null) {
                this.stateDao = new LocationDao(this, 2);
            }
            return this.stateDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema identity hashes RoomOpenHelper checks against the
        // database file when it opens.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 3, 2), "c553bbe714bcc2ddeb206cb1b3249e3d", "308cddc350b83bc7168d4302c1099052");

        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");

        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openCallback, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        Map shadowTablesMap = new HashMap(0);
        Map viewTables = new HashMap(0);
        // Changes to these four tables notify Room observers; there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tb_country", "tb_state", "tb_city", "tb_login_log");
    }

    @Override
    public final void clearAllTables() {
        // Main-thread calls throw unless main-thread queries are allowed.
        super.assertNotMainThread();

        SupportSQLiteDatabase s = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit as one unit or not at all.
            super.beginTransaction();
            s.execSQL("DELETE FROM `tb_country`");
            s.execSQL("DELETE FROM `tb_state`");
            s.execSQL("DELETE FROM `tb_city`");
            s.execSQL("DELETE FROM `tb_login_log`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint runs; VACUUM follows only when no outer
            // transaction is still open.
            s.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!s.inTransaction()) {
                s.execSQL("VACUUM");
            }
        }
    }
}
