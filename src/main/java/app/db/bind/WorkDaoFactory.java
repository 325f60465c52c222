/*
 * Holds four untyped slots whose role depends on the constructor: object pools, Room statements
 * for WorkProgress with an insertion adapter, or four trackers built from the application context.
 * The delete methods need the RoomDatabase constructor; each runs its shared statement inside a
 * transaction and releases the statement afterwards. get treats all four slots as providers and
 * builds a WorkInitializer from their values, so it needs an instance whose slots hold providers
 * of an executor, event store, scheduler and guard in that order.
 */
package app.db.bind;

import android.content.Context;
import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import inject.Factory;
import provide.Provider;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import sqlite.SqliteStatement;
import store.EventStore;
import support.PoolSlot;
import support.SimplePool;
import sync.SyncGuard;
import trackers.BroadcastNetworkTracker;
import trackers.ContextTracker;
import trackers.NetworkCallbackTracker;
import trackers.NetworkTrackers;
import trackers.Tracker;

import java.util.concurrent.Executor;

public final class WorkDaoFactory implements Factory {
    public final Object insertAction;
    public final Object database;
    public final Object deleteProgressAction;
    public Object deleteAllAction;

    public WorkDaoFactory() {
        // Three pools created with 256 and 0, plus an empty array of 32 slots.
        database = new SimplePool(256, 0);
        insertAction = new SimplePool(256, 0);
        deleteProgressAction = new SimplePool(256, 0);
        deleteAllAction = new PoolSlot[32];
    }

    public WorkDaoFactory(RoomDatabase database) {
        this.database = database;
        // Kind 4 adapter; the statements use kind 0 to delete one work spec's progress and kind 1
        // to delete all progress.
        insertAction = new InsertionAdapter(this, database, 4);
        deleteProgressAction = new DeleteWorkProgressQuery(database, 0);
        deleteAllAction = new DeleteWorkProgressQuery(database, 1);
    }

    public final void deleteByWorkSpecId(String string) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The shared statement reuses compiled SQL and must be released after use, which the
        // finally block does even when the delete throws.
        SqliteStatement sQLiteStatement = ((SharedSQLiteStatement) deleteProgressAction).acquire();
        // SQL parameters are 1-based; a null id binds NULL, and since "=" never matches NULL no
        // rows are deleted.
        if (string == null) {
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, string);
        }
        ((RoomDatabase) database).beginTransaction();
        try {
            // Without setTransactionSuccessful, endTransaction rolls the delete back, so an
            // exception here undoes it.
            sQLiteStatement.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) deleteProgressAction).release(sQLiteStatement);
        }
    }

    /**
     * Same transaction pattern with the parameterless statement that deletes every row.
     */
    public final void deleteAll() {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        SqliteStatement sQLiteStatement = ((SharedSQLiteStatement) deleteAllAction).acquire();
        ((RoomDatabase) database).beginTransaction();
        try {
            sQLiteStatement.executeUpdateDelete();
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
            ((SharedSQLiteStatement) deleteAllAction).release(sQLiteStatement);
        }
    }

    public WorkDaoFactory(Context context, TaskExecutor configuration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // The three ContextTrackers differ only in kinds 0, 1 and 2; each step re-reads and
        // null-checks the application context.
        ContextTracker migration1 = new ContextTracker(applicationContext, configuration, 0);
        Context applicationContext1 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext1, "context.applicationContext");
        ContextTracker migration2 = new ContextTracker(applicationContext1, configuration, 1);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        String tag = NetworkTrackers.tag;
        // API 24 and later use NetworkCallbackTracker; older versions use BroadcastNetworkTracker.
        Tracker migration3 = Build.VERSION.SDK_INT >= 24 ? new NetworkCallbackTracker(applicationContext2, configuration)
                : new BroadcastNetworkTracker(applicationContext2, configuration);
        Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
        ContextTracker migration4 = new ContextTracker(applicationContext3, configuration, 2);
        // Stores the trackers in creation order, with the network tracker in the third slot.
        database = migration1;
        insertAction = migration2;
        deleteProgressAction = migration3;
        deleteAllAction = migration4;
    }

    @Override
    public final Object get() {
        // Every call queries each provider again and builds a new WorkInitializer.
        Executor executor = (Executor) ((Provider) database).get();
        EventStore logger = (EventStore) ((Provider) insertAction).get();
        WorkScheduler workLauncher = (WorkScheduler) ((Provider) deleteProgressAction).get();
        SyncGuard taskExecutor = (SyncGuard) ((Provider) deleteAllAction).get();
        return new WorkInitializer(executor, logger, workLauncher, taskExecutor);
    }
}
