/*
 * Gives access to the attachment table on a Room database. Reads by business id run as a DaoTask
 * on Room's coroutine executor. The public fields let DaoTask and AttachmentDeleteTask reach the
 * same database, insertion adapter and shared delete statements.
 */
package app.common;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;
import app.db.bind.EntityDeleteOrUpdateAdapter;
import app.db.bind.InsertionAdapter;

public final class AttachmentDao implements AttachmentStore {

        /**
         * DaoTask and AttachmentDeleteTask read this field to open transactions and run queries
         * against the same database.
         */
        public final RoomDatabase database;

        /**
         * DaoTask kind 1 uses this to insert one Attachment and get back its row id.
         */
        public final InsertionAdapter insertionAdapter;


        /**
         * Variant 0 deletes by row id. The field below uses variant 1, which deletes by business
         * id. Each shares one compiled statement across acquire and release calls.
         */
        public final AttachmentDeleteStatement deleteByIdStatement;
        public final AttachmentDeleteStatement deleteByBusinessIdStatement;

        public AttachmentDao(RoomDatabase database) {
            this.database = database;
            this.insertionAdapter = new InsertionAdapter(this, database,7);
            new EntityDeleteOrUpdateAdapter(this, database, 1);
            this.deleteByIdStatement = new AttachmentDeleteStatement(database, 0);
            this.deleteByBusinessIdStatement = new AttachmentDeleteStatement(database, 1);
    }



    @Override // app.common.AttachmentStore
    public final Object getAttachmentsByBusinessId(final String businessId, final Continuation continuation) {

        // Pooled query with one bind slot, and SQLite bind slots start at 1. A null business id
        // binds NULL, and business_id=NULL is never true in SQL, so the result is then an empty
        // list.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM tb_attachment WHERE business_id=?", 1);
        int _argIndex = 1;
        if (businessId == null) {
            _sql.bindNull(_argIndex);
        } else {
            _sql.bindString(_argIndex, businessId);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();

        // Runs off the calling thread outside a transaction. The DaoTask kind 0 branch closes the
        // cursor and releases _sql, so _sql must not be used after this call.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new DaoTask(this, _sql, 0), continuation);

    }
}
