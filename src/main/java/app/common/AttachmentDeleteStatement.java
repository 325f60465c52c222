/*
 * Supplies the SQL for the attachment table's two shared delete statements, chosen by the variant
 * fixed at construction.
 */
package app.common;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AttachmentDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public AttachmentDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }


    @Override
    public final String createQuery() {
        // Variant 0 deletes by id. Every other value, not only 1, deletes by business_id.
        switch (variant) {
            case 0: {
                return "DELETE FROM tb_attachment WHERE id=?";
            }
            default: {
                return "DELETE FROM tb_attachment WHERE business_id=?";
            }
        }
    }
}
