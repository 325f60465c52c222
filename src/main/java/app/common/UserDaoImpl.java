package app.common;

import android.os.CancellationSignal;

import androidx.room.g0_2;
import androidx.room.k0_2;

import com.td.transdr.model.bin.User;

import app.db.bind.EntityDeleteOrUpdateAdapter;
import app.db.bind.InsertionAdapter;

import async.Completion;

public final class UserDaoImpl implements AttachmentDaoApi {
    public final g0_2 database;
    public final InsertionAdapter insertionAdapter;

    public UserDaoImpl(g0_2 database_impl) {
        this.database = database_impl;
        this.insertionAdapter = new InsertionAdapter(this, database_impl, 10);
        new EntityDeleteOrUpdateAdapter(this, database_impl, 4);
    }

    @Override // app.common.AttachmentDaoApi
    public final Object getUserById(String str, Completion continuation) {
        // One placeholder. Index 1 below is the first ?, since binding indices start at 1.
        final k0_2 pl = k0_2.l(1, "SELECT * FROM tb_user WHERE id=?");
        // A null id binds SQL NULL, and id=NULL never matches a row, so this completes with null
        // rather than failing.
        if (str == null) {
            pl.G(1);
        } else {
            pl.g(1, str);
        }
        // Kind 0 releases the statement as soon as the row is read, so pl is built fresh for every
        // call.
        return RoomCalls.runQuery(this.database, new CancellationSignal(), new UserQueryTask(this, pl, 0), continuation);
    }

    @Override // app.common.AttachmentDaoApi
    public final Object saveUser(Object o, Completion continuation) {
        // Throws ClassCastException if o is not a User. The write runs inside a transaction.
        User user = (User) o;
        return RoomCalls.runTransaction(this.database, new DaoWriteTask(this, user, 8), continuation);
    }
}
