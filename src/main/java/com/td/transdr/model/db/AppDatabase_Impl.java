/*
 * Concrete AppDatabase for Room: it hands out four DAOs, each built once on first request. It
 * opens SQLite through RoomOpenHelper with a schema delegate and two identity hashes, registers
 * nine tables whose changes Room tracks, and wipes them all in clearAllTables. No auto-migrations,
 * specs or type converters are declared. The DAO fields are read by many threads, hence volatile
 * fields with a second check under the lock.
 */
package com.td.transdr.model.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.common.AttachmentDao;
import app.common.BlockedUserDao;
import app.common.UserConfigStore;
import app.common.UserDaoImpl;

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

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Volatile, so a DAO published inside the lock is seen fully built by threads reading it
     * without the lock.
     */
    public volatile AttachmentDao attachmentDao;

    public volatile BlockedUserDao friendDao;

    public volatile UserConfigStore globalConfigDao;

    public volatile UserDaoImpl lifeStyleDao;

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
        // Each DAO class maps to an empty list, meaning none of them needs a type converter.
        Map<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap();
        typeConvertersMap.put(AttachmentDao.class, Collections.emptyList());
        typeConvertersMap.put(BlockedUserDao.class, Collections.emptyList());
        typeConvertersMap.put(UserDaoImpl.class, Collections.emptyList());
        typeConvertersMap.put(UserConfigStore.class, Collections.emptyList());
        return typeConvertersMap;
    }

    /**
     * Double-checked: the unlocked read is the fast path, and the re-check inside synchronized
     * stops two threads from each building an AttachmentDao.
     */
    @Override
    public final AttachmentDao subscriptionDao() {
        if (this.attachmentDao != null) {
            return this.attachmentDao;
        }
        synchronized (this) {
            if (this.attachmentDao == null) {
                this.attachmentDao = new AttachmentDao(this);
            }
            return this.attachmentDao;
        }
    }

    /**
     * Returns the BlockedUserDao cached in friendDao. userDao and recordDao below likewise return
     * UserConfigStore from globalConfigDao and UserDaoImpl from lifeStyleDao, with the same
     * locking.
     */
    @Override
    public final BlockedUserDao productDao() {
        if (this.friendDao != null) {
            return this.friendDao;
        }
        synchronized (this) {
            if (this.friendDao == null) {
                this.friendDao = new BlockedUserDao(this);
            }
            return this.friendDao;
        }
    }

    @Override
    public final UserConfigStore userDao() {
        if (this.globalConfigDao != null) {
            return this.globalConfigDao;
        }
        synchronized (this) {
            if (this.globalConfigDao == null) {
                this.globalConfigDao = new UserConfigStore(this);
            }
            return this.globalConfigDao;
        }
    }

    @Override
    public final UserDaoImpl recordDao() {
        if (this.lifeStyleDao != null) {
            return this.lifeStyleDao;
        }
        synchronized (this) {
            if (this.lifeStyleDao == null) {
                this.lifeStyleDao = new UserDaoImpl(this);
            }
            return this.lifeStyleDao;
        }
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two strings are the schema identity hashes RoomOpenHelper compares with the ones
        // stored in the database file when it opens.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new SchemaDelegate(this, 10, 1), "1eb57b6706018dd14b038b22b15e7491", "b85c983d498ed61ca57d3384dd66282b");

        Context context = configuration.context;
        // Fails fast with a null-pointer error if the configuration carries no context.
        Intrinsics.checkNotNullParameter(context, "context");

        // The factory from the configuration builds the actual helper, with both boolean options
        // off.
        return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openCallback, false, false));
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        Map shadowTablesMap = new HashMap(0);
        Map viewTables = new HashMap(0);
        // Room notifies observers when any of these nine tables changes; there are no shadow
        // tables or views, hence the empty maps.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tb_attachment", "tb_blocked_user", "tb_friend", "tb_global_config", "tb_life_style", "tb_life_style_comment", "tb_life_style_like", "tb_user", "tb_user_config");
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();

        SupportSQLiteDatabase s = super.getOpenHelper().getWritableDatabase();
        try {
            // All nine deletes commit together, or none do if one throws.
            super.beginTransaction();
            s.execSQL("DELETE FROM `tb_attachment`");
            s.execSQL("DELETE FROM `tb_blocked_user`");
            s.execSQL("DELETE FROM `tb_friend`");
            s.execSQL("DELETE FROM `tb_global_config`");
            s.execSQL("DELETE FROM `tb_life_style`");
            s.execSQL("DELETE FROM `tb_life_style_comment`");
            s.execSQL("DELETE FROM `tb_life_style_like`");
            s.execSQL("DELETE FROM `tb_user`");
            s.execSQL("DELETE FROM `tb_user_config`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the transaction ends, whether or not it succeeded; a full WAL checkpoint
            // moves the changes into the main database file.
            s.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is open; otherwise it shrinks the file after the deletes.
            if (!s.inTransaction()) {
                s.execSQL("VACUUM");
            }
        }
    }
}
