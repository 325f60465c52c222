/*
 * Deletes attachment rows by id when kind is 0, or by business id for any other kind. Each call
 * uses the DAO's shared statement inside one transaction. The result is Unit, which Kotlin callers
 * expect from a Callable.
 */
package app.common;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AttachmentDeleteTask implements Callable {
    public final String key;
    public final AttachmentDao dao;
    public final int kind;

    public AttachmentDeleteTask(AttachmentDao dao, String key, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.key = key;
    }

    /**
     * Binds key to slot 1, or NULL when key is null, which then matches no row. It runs the delete
     * and marks the transaction successful only after execute returns. If execute throws,
     * endTransaction rolls the delete back.
     */
    public final Unit deleteRow() {

        if (kind == 0) {
            // Delete by attachment id
            final SharedSQLiteStatement _stmt = dao.deleteByIdStatement;
            final SupportSQLiteStatement _sqlQuery = _stmt.acquire();
            int _argIndex = 1;
            if (key == null) {
                _sqlQuery.bindNull(_argIndex);
            } else {
                _sqlQuery.bindString(_argIndex, key);
            }
            final RoomDatabase _db = dao.database;
            // The statement is acquired before the transaction begins and released after
            // endTransaction, so it goes back to the DAO for reuse even when execute fails.
            _db.beginTransaction();
            try {
                _sqlQuery.execute();
                dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                _db.endTransaction();
                _stmt.release(_sqlQuery);
            }
        }

        // Delete by business id
        final SharedSQLiteStatement _stmt = dao.deleteByBusinessIdStatement;
        final SupportSQLiteStatement _sqlQuery = _stmt.acquire();
        int _argIndex = 1;
        if (key == null) {
            _sqlQuery.bindNull(_argIndex);
        } else {
            _sqlQuery.bindString(_argIndex, key);
        }
        final RoomDatabase _db = dao.database;
        _db.beginTransaction();
        try {
            _sqlQuery.execute();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
            _stmt.release(_sqlQuery);
        }
    }

    @Override
    public final Object call() {
        // Both branches call deleteRow, which checks kind again itself to pick the statement.
        if (kind == 0) {
            return deleteRow();
        }
        return deleteRow();
    }

}
