/*
 * Gives Room's EntityInsertionAdapter, for eight tables, both the SQL text and the code that fills
 * its placeholders, and picks between them by an integer kind fixed when the adapter is built.
 * createQuery returns the statement, and bind casts the entity to that table's model class. bind
 * then writes its fields into the placeholders in the same order as the statement's column list,
 * counting from 1. Nullable strings go through bindText, booleans are stored as 1 or 0, and whole
 * numbers go through bindLong. A DAO makes one adapter for its table, as BlockedUserDao does with
 * kind 15 and UserConfigStore with kind 13.
 */
package app.db.bind;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.td.transdr.model.bin.Attachment;
import com.td.transdr.model.bin.BlockedUser;
import com.td.transdr.model.bin.User;
import com.td.transdr.model.bin.UserConfig;
import com.td.transdr.model.bin.common.City;
import com.td.transdr.model.bin.common.Country;
import com.td.transdr.model.bin.common.LoginLog;
import com.td.transdr.model.bin.common.State;

/**
 * The insert statement of one table, chosen by kind, with the binding of its entity: 7 attachment,
 * 10 user, 11 city, 12 country, 13 user config, 14 state, 15 blocked user, 16 login log. Each is an
 * INSERT OR REPLACE, so storing a row again updates it. The owner is the DAO that holds it.
 */
public final class InsertionAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Set once in the constructor and read by both createQuery and bind, so the SQL and the
     * binding of one adapter always refer to the same table; any value other than 7 and 10 to 16
     * makes both methods throw.
     */
    public final int kind;
    public final Object owner;

    /**
     * super(database) ties the statement to that database, so the kind must name a table that
     * database has. Kinds 7, 10, 13 and 15 are AppDatabase tables in SchemaDelegate, while 11, 12,
     * 14 and 16 are CommonDatabase tables.
     */
    public InsertionAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Room asks for this text when it compiles the statement. Each column list here must match the
     * CREATE statement of the same table in SchemaDelegate and the binding order in bind.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 7:
                return "INSERT OR REPLACE INTO `tb_attachment` (`id`,`business_id`,`attachment_name`,`attachment_type`,`file_path`,`compression_file_path`,`create_datetime`,`whether_pending`,`local_file_path`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 10:
                // 42 columns and 42 placeholders; adding a user column takes a new name and "?"
                // here, a bind call in case 10 and the column in SchemaDelegate's tb_user CREATE.
                return "INSERT OR REPLACE INTO `tb_user` (`id`,`user_name`,`email_address`,`user_password`,`password_salt`,`trans_sex`,`age`,`country`,`state`,`city`,`about_me`,`story_me`,`register_platform`,`register_datetime`,`register_ip`,`active_platform`,`active_datetime`,`active_ip`,`whether_blocked`,`whether_register_checked`,`register_checked_datetime`,`last_checked_datetime`,`last_profile_update_datetime`,`system_token`,`chart_token`,`head_photo_path`,`modify_head_photo_path`,`member_expire_date`,`whether_commented`,`verified_status`,`verified_photo_path`,`verified_sent_datetime`,`verified_checked_datetime`,`register_platform_model`,`register_platform_system_version`,`whether_blocked_by_other`,`person_information_json`,`vip_flag`,`free_use`,`whether_friend`,`whether_match`,`my_story`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `tb_city` (`id`,`state_id`,`name`) VALUES (?,?,?)";
            case 12:
                return "INSERT OR REPLACE INTO `tb_country` (`id`,`sortname`,`name`,`phone_code`) VALUES (?,?,?,?)";
            case 13:
                return "INSERT OR REPLACE INTO `tb_user_config` (`id`,`filter_seeking`,`filter_age`,`filter_country`,`filter_state`,`filter_city`,`chat_user_ids`,`profile_user_ids`,`hate_time`,`later_time`,`welcome_msg_send`,`photo_only`,`free_launch_hate_time`,`free_launch_late_time`,`reject_type`,`last_like_profile_date`,`like_profile_ids`,`last_like_moment_date`,`like_moment_ids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `tb_state` (`id`,`country_id`,`name`) VALUES (?,?,?)";
            case 15:
                return "INSERT OR REPLACE INTO `tb_blocked_user` (`id`,`user_name`,`approve_or_block`) VALUES (?,?,?)";
            case 16:
                // The primary key of tb_login_log is user_id rather than id, so storing a log for
                // the same user again replaces that user's row.
                return "INSERT OR REPLACE INTO `tb_login_log` (`user_id`,`account_uum`,`password`,`remember_me`,`active_datetime`,`login_status`,`rong_msg_synced`,`local_user_info`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                // An unlisted kind, e.g. 8, fails here when Room first asks for the SQL, before
                // any row is written.
                throw new IllegalStateException("No table for insertion kind " + this.kind);
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 7: {
                Attachment attachment = (Attachment) entity;
                bindText(statement, 1, attachment.getId());
                bindText(statement, 2, attachment.getBusinessId());
                bindText(statement, 3, attachment.getAttachmentName());
                bindText(statement, 4, attachment.getAttachmentType());
                bindText(statement, 5, attachment.getFilePath());
                bindText(statement, 6, attachment.getCompressionFilePath());
                // create_datetime is INTEGER NOT NULL, so it is written as a long and is never
                // null.
                statement.bindLong(7, attachment.getCreateDatetime());
                // Booleans become 1 or 0 in INTEGER NOT NULL columns; a pending attachment is
                // stored with whether_pending = 1.
                statement.bindLong(8, attachment.getWhetherPending() ? 1L : 0L);
                bindText(statement, 9, attachment.getLocalFilePath());
                return;
            }
            case 10: {
                User user = (User) entity;
                // id is the TEXT NOT NULL primary key, so a null id binds SQL NULL and the insert
                // fails on the constraint; the same holds for the other text keys below.
                bindText(statement, 1, user.getId());
                bindText(statement, 2, user.getUserName());
                bindText(statement, 3, user.getEmailAddress());
                // Indices 4 and 5 follow the column list, where user_password comes before
                // password_salt.
                bindText(statement, 4, user.getUserPassword());
                bindText(statement, 5, user.getPasswordSalt());
                bindText(statement, 6, user.getTransSex());
                statement.bindLong(7, user.getAge());
                bindText(statement, 8, user.getCountry());
                bindText(statement, 9, user.getState());
                bindText(statement, 10, user.getCity());
                bindText(statement, 11, user.getAboutMe());
                bindText(statement, 12, user.getStoryMe());
                bindText(statement, 13, user.getRegisterPlatform());
                bindText(statement, 14, user.getRegisterDatetime());
                bindText(statement, 15, user.getRegisterIp());
                bindText(statement, 16, user.getActivePlatform());
                bindText(statement, 17, user.getActiveDatetime());
                bindText(statement, 18, user.getActiveIp());
                statement.bindLong(19, user.getWhetherBlocked() ? 1L : 0L);
                statement.bindLong(20, user.getWhetherRegisterChecked() ? 1L : 0L);
                statement.bindLong(21, user.getRegisterCheckedDatetime());
                statement.bindLong(22, user.getLastCheckedDatetime());
                statement.bindLong(23, user.getLastProfileUpdateDatetime());
                bindText(statement, 24, user.getSystemToken());
                bindText(statement, 25, user.getChartToken());
                bindText(statement, 26, user.getHeadPhotoPath());
                bindText(statement, 27, user.getModifyHeadPhotoPath());
                statement.bindLong(28, user.getMemberExpireDate());
                statement.bindLong(29, user.getWhetherCommented() ? 1L : 0L);
                bindText(statement, 30, user.getVerifiedStatus());
                bindText(statement, 31, user.getVerifiedPhotoPath());
                statement.bindLong(32, user.getVerifiedSentDatetime());
                statement.bindLong(33, user.getVerifiedCheckedDatetime());
                bindText(statement, 34, user.getRegisterPlatformModel());
                bindText(statement, 35, user.getRegisterPlatformSystemVersion());
                statement.bindLong(36, user.getWhetherBlockedByOther() ? 1L : 0L);
                // The getter and the column are named differently: getPersonInformation fills
                // person_information_json.
                bindText(statement, 37, user.getPersonInformation());
                statement.bindLong(38, user.getVipFlag() ? 1L : 0L);
                statement.bindLong(39, user.getFreeUse() ? 1L : 0L);
                statement.bindLong(40, user.getWhetherFriend() ? 1L : 0L);
                statement.bindLong(41, user.getWhetherMatch() ? 1L : 0L);
                bindText(statement, 42, user.getMyStory());
                return;
            }
            case 11: {
                City city = (City) entity;
                bindText(statement, 1, city.getId());
                bindText(statement, 2, city.getState_id());
                bindText(statement, 3, city.getName());
                return;
            }
            case 12: {
                Country country = (Country) entity;
                bindText(statement, 1, country.getId());
                bindText(statement, 2, country.getSortname());
                bindText(statement, 3, country.getName());
                // phone_code is INTEGER NOT NULL and is bound as a long.
                statement.bindLong(4, country.getPhoneCode());
                return;
            }
            case 13: {
                UserConfig config = (UserConfig) entity;
                // The id is an INTEGER primary key, so storing a config with the same id replaces
                // that row; UserConfigStore.insert depends on this to update the one config row.
                statement.bindLong(1, config.getId());
                bindText(statement, 2, config.getFilterSeeking());
                bindText(statement, 3, config.getFilterAge());
                bindText(statement, 4, config.getFilterCountry());
                bindText(statement, 5, config.getFilterState());
                bindText(statement, 6, config.getFilterCity());
                bindText(statement, 7, config.getChatUserIds());
                bindText(statement, 8, config.getProfileUserIds());
                statement.bindLong(9, config.getHateTime());
                statement.bindLong(10, config.getLateTime());
                statement.bindLong(11, config.getWelcomeMsgSend() ? 1L : 0L);
                statement.bindLong(12, config.getPhotoOnly() ? 1L : 0L);
                statement.bindLong(13, config.getFreeLaunchHateTime());
                statement.bindLong(14, config.getFreeLaunchLateTime());
                bindText(statement, 15, config.getRejectType());
                // These two columns hold the day and the comma-ended id list, e.g. "a,b,", that
                // UserConfigStore.addFriendRecord keeps for today's likes.
                bindText(statement, 16, config.getLastLikeProfileDate());
                bindText(statement, 17, config.getLikeProfileIds());
                bindText(statement, 18, config.getLastLikeMomentDate());
                bindText(statement, 19, config.getLikeMomentIds());
                return;
            }
            case 14: {
                State state = (State) entity;
                bindText(statement, 1, state.getId());
                bindText(statement, 2, state.getCountry_id());
                bindText(statement, 3, state.getName());
                return;
            }
            case 15: {
                BlockedUser blockedUser = (BlockedUser) entity;
                bindText(statement, 1, blockedUser.getId());
                bindText(statement, 2, blockedUser.getUserName());
                // approve_or_block is the only flag of tb_blocked_user and is stored as 1 or 0.
                statement.bindLong(3, blockedUser.getApproveOrBlock() ? 1L : 0L);
                return;
            }
            case 16: {
                LoginLog loginLog = (LoginLog) entity;
                bindText(statement, 1, loginLog.getUserId());
                // getAccountNum fills the column named account_uum; the two names differ.
                bindText(statement, 2, loginLog.getAccountNum());
                bindText(statement, 3, loginLog.getPassword());
                statement.bindLong(4, loginLog.getRememberMe() ? 1L : 0L);
                bindText(statement, 5, loginLog.getActiveDatetime());
                bindText(statement, 6, loginLog.getLoginStatus());
                statement.bindLong(7, loginLog.getRongMsgSynced() ? 1L : 0L);
                bindText(statement, 8, loginLog.getLocalUserInfo());
                return;
            }
            default:
                throw new IllegalStateException("No table for insertion kind " + this.kind);
        }
    }

    /**
     * bindString on an Android SQLite statement rejects a null value, so nullable text columns go
     * through here and get SQL NULL instead.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
