/*
 * Turns one Room entity into a row delete or, for a WorkSpec, a full-row update. The integer kind
 * is fixed at construction and picks both the SQL text and the binding logic. Room's adapter base
 * compiles the text from createQuery once, then calls bind to fill the placeholders for each
 * entity handed to it. Both switches must therefore keep the same case numbering. Kind 0 updates a
 * WorkSpec, kinds 1 to 7 each delete from one app table, and every other kind falls to the
 * tb_state delete.
 */
package app.db.bind;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.td.transdr.model.bin.Attachment;
import com.td.transdr.model.bin.BlockedUser;
import com.td.transdr.model.bin.User;
import com.td.transdr.model.bin.UserConfig;
import com.td.transdr.model.bin.common.City;
import com.td.transdr.model.bin.common.Country;
import com.td.transdr.model.bin.common.LoginLog;
import com.td.transdr.model.bin.common.State;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Picks the table and statement shape. For example, kind 5 compiles the tb_city delete, and
     * bind then casts the entity to City and binds its id into placeholder 1.
     */
    public final int kind;
    public final Object payload;

    public EntityDeleteOrUpdateAdapter(Object payload, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.payload = payload;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
            case 1:
                return "DELETE FROM `tb_attachment` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `tb_blocked_user` WHERE `id` = ?";
            case 3:
                return "DELETE FROM `tb_user_config` WHERE `id` = ?";
            case 4:
                return "DELETE FROM `tb_user` WHERE `id` = ?";
            case 5:
                return "DELETE FROM `tb_city` WHERE `id` = ?";
            case 6:
                return "DELETE FROM `tb_country` WHERE `id` = ?";
            case 7:
                // Matches on user_id rather than id, so one call removes every log row belonging
                // to that user, however many there are.
                return "DELETE FROM `tb_login_log` WHERE `user_id` = ?";
            default:
                // Reached for every kind other than 0 to 7, including negative values.
                return "DELETE FROM `tb_state` WHERE `id` = ?";
        }
    }

    /**
     * Placeholders are 1-based and follow their order in createQuery's text. The entity's runtime
     * type must match kind, or the cast throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                WorkSpec workSpec = (WorkSpec) entity;
                String id = workSpec.id;
                // A null id is bound as SQL NULL explicitly instead of being handed to bindString.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id);
                }
                // The WorkInfo state enum is stored as an integer code through WorkManager's
                // converter, not as its name.
                statement.bindLong(2, WorkTypeConverters.stateToInt(workSpec.state));
                String workerClassName = workSpec.workerClassName;
                if (workerClassName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, workerClassName);
                }
                String inputMergerClassName = workSpec.inputMergerClassName;
                if (inputMergerClassName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, inputMergerClassName);
                }
                // Input and output Data are serialized to byte arrays and stored as BLOBs; a null
                // array is bound as NULL.
                byte[] input = Data.toByteArrayInternal(workSpec.input);
                if (input == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, input);
                }
                byte[] output = Data.toByteArrayInternal(workSpec.output);
                if (output == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindBlob(6, output);
                }
                // Delays, durations and timestamps are bound as raw longs with no unit conversion
                // here.
                statement.bindLong(7, workSpec.initialDelay);
                statement.bindLong(8, workSpec.intervalDuration);
                statement.bindLong(9, workSpec.flexDuration);
                statement.bindLong(10, workSpec.runAttemptCount);
                // The stored value: EXPONENTIAL is written as 0 and LINEAR as 1.
                statement.bindLong(11, WorkTypeConverters.backoffPolicyToInt(workSpec.backoffPolicy));
                statement.bindLong(12, workSpec.backoffDelayDuration);
                statement.bindLong(13, workSpec.lastEnqueueTime);
                statement.bindLong(14, workSpec.minimumRetentionDuration);
                statement.bindLong(15, workSpec.scheduleRequestedAt);
                // SQLite has no boolean type, so the expedited flag, and the constraint flags
                // further down, are stored as 1 or 0.
                statement.bindLong(16, workSpec.expedited ? 1L : 0L);
                // Same coding as the backoff policy: RUN_AS_NON_EXPEDITED_WORK_REQUEST binds 0,
                // DROP_WORK_REQUEST binds 1.
                statement.bindLong(17, WorkTypeConverters.outOfQuotaPolicyToInt(workSpec.outOfQuotaPolicy));
                statement.bindLong(18, workSpec.getPeriodCount());
                statement.bindLong(19, workSpec.getGeneration());
                Constraints constraints = workSpec.constraints;
                // Without a Constraints object, all eight columns from 20 to 27 get NULL, so every
                // placeholder is still bound.
                if (constraints != null) {
                    statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
                    statement.bindLong(21, constraints.requiresCharging() ? 1L : 0L);
                    statement.bindLong(22, constraints.requiresDeviceIdle() ? 1L : 0L);
                    statement.bindLong(23, constraints.requiresBatteryNotLow() ? 1L : 0L);
                    statement.bindLong(24, constraints.requiresStorageNotLow() ? 1L : 0L);
                    statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
                    statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
                    // The set of content URI triggers is packed into one byte array by the
                    // converter and stored as a single BLOB.
                    statement.bindBlob(27, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
                } else {
                    statement.bindNull(20);
                    statement.bindNull(21);
                    statement.bindNull(22);
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                }
                // Index 28 is the WHERE placeholder. It rereads the same id written at index 1, so
                // the update rewrites the row whose id equals the entity's id.
                String whereId = workSpec.id;
                if (whereId == null) {
                    statement.bindNull(28);
                    return;
                } else {
                    statement.bindString(28, whereId);
                    return;
                }
            case 1:
                Attachment attachment = (Attachment) entity;
                if (attachment.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, attachment.getId());
                    return;
                }
            case 2:
                BlockedUser blockedUser = (BlockedUser) entity;
                if (blockedUser.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, blockedUser.getId());
                    return;
                }
            case 3:
                // UserConfig ids are numeric, so they are bound as a long with no null branch.
                statement.bindLong(1, ((UserConfig) entity).getId());
                return;
            case 4:
                User user = (User) entity;
                if (user.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, user.getId());
                    return;
                }
            case 5:
                City city = (City) entity;
                if (city.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, city.getId());
                    return;
                }
            case 6:
                Country country = (Country) entity;
                if (country.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, country.getId());
                    return;
                }
            case 7:
                // Binds the user id that the kind 7 delete matches against user_id.
                LoginLog loginLog = (LoginLog) entity;
                if (loginLog.getUserId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, loginLog.getUserId());
                    return;
                }
            default:
                // Mirrors the default in createQuery, so any unmatched kind expects a State
                // entity.
                State state = (State) entity;
                if (state.getId() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, state.getId());
                    return;
                }
        }
    }
}
