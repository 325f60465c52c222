/*
 * Writes one LoginLog through the login-log DAO inside a Room transaction, with kind choosing the
 * write. Kind 0 inserts the LoginLog and returns the new row id as a Long. Any other kind binds it
 * to the statement from deleteOrUpdateAdapter, executes that statement and returns Unit.INSTANCE.
 */
package app.db.location;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.td.transdr.model.bin.common.LoginLog;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LoginLogWriter implements Callable {
    public final int kind;
    public final LoginLogDao dao;
    public final LoginLog loginLog;

    public LoginLogWriter(LoginLogDao loginLogDao, LoginLog loginLog, int i) {
        this.kind = i;
        this.dao = loginLogDao;
        this.loginLog = loginLog;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.loginLog);
                    // The transaction commits only if this line is reached; if the insert throws,
                    // endTransaction in finally ends the transaction without committing.
                    database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = this.dao.__db;
                database2.beginTransaction();
                try {
                    SupportSQLiteStatement acquire = this.dao.deleteOrUpdateAdapter.acquire();
                    try {
                        this.dao.deleteOrUpdateAdapter.bind(acquire, this.loginLog);
                        acquire.execute();
                    } finally {
                        // The acquired statement goes back to its adapter in its own finally, even
                        // when bind or execute throws, before the outer transaction ends.
                        this.dao.deleteOrUpdateAdapter.release(acquire);
                    }
                    database2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database2.endTransaction();
                }
        }
    }
}
