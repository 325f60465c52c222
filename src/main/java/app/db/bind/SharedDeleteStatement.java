/*
 * Holds one of two reusable delete statements, chosen by kind. Kind 0 clears the worktag rows for
 * a work spec id, and any other kind removes a blocked user by id. Callers bind the single
 * placeholder themselves.
 */
package app.db.bind;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedDeleteStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object payload;

    public SharedDeleteStatement(Object payload, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = payload;
    }

    @Override // androidx.room.o0_2
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            default:
                return "DELETE FROM tb_blocked_user where id=?";
        }
    }
}
