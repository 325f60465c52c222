/*
 * Gives Room-backed access to the tb_user table. Lookups by id bind the id into a one-parameter
 * query and hand a UserQueryTask to CoroutinesRoom, either as a single suspending read or as a
 * Flow that re-runs when tb_user changes. Inserts run a DaoTask through CoroutinesRoom with its
 * transaction flag set.
 */
package app.common;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.td.transdr.model.bin.User;

import app.db.bind.EntityDeleteOrUpdateAdapter;
import app.db.bind.InsertionAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;

    public UserDaoImpl(RoomDatabase database_impl) {
        this.database = database_impl;
        this.insertionAdapter = new InsertionAdapter(this, database_impl, 10);
        new EntityDeleteOrUpdateAdapter(this, database_impl, 4);
    }

    @Override // app.common.UserDao
    public final Object queryUserById(String str, Continuation continuation) {
        final RoomSQLiteQuery pl = RoomSQLiteQuery.acquire("SELECT * FROM tb_user WHERE id=?", 1);
        // A null id is bound as SQL NULL, and `id = NULL` is never true in SQL, so that lookup
        // matches no row and the task returns null.
        if (str == null) {
            pl.bindNull(1);
        } else {
            pl.bindString(1, str);
        }
        // false means no transaction; the CancellationSignal lets coroutine cancellation stop the
        // running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new UserQueryTask(this, pl, 0), continuation);
    }

    @Override // app.common.UserDao
    public final Flow<User> getUser(String id) {
        final RoomSQLiteQuery pl = RoomSQLiteQuery.acquire("SELECT * FROM tb_user WHERE id=?", 1);
        if (id == null) {
            pl.bindNull(1);
        } else {
            pl.bindString(1, id);
        }
        // Kind 1 keeps the query bound (released when the task is finalized), since the flow runs
        // it again each time tb_user changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"tb_user"}, new UserQueryTask(this, pl, 1));
    }

    @Override // app.common.UserDao
    public final Object insertUser(User user, Continuation continuation) {
        // Passing true runs the insert inside a database transaction.
        return CoroutinesRoom.execute(this.database, true, new DaoTask(this, user, 8), continuation);
    }
}
