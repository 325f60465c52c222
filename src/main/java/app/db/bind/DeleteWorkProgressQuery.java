/*
 * Picks one of two fixed SQL statements for Room's shared-statement cache: kind 0 deletes the
 * WorkProgress rows of one work spec id, bound as parameter 1, and any other kind deletes every
 * WorkProgress row.
 */
package app.db.bind;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteWorkProgressQuery extends SharedSQLiteStatement {
    public final int kind;

    public DeleteWorkProgressQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
