/*
 * Stores and removes users and blocked users through Room. saveUser and saveUsers first turn each
 * user's structured personal information into a JSON string with Gson, then insert with REPLACE.
 * The two delete-by-id helpers look the row up first and delete only when it exists.
 */
package com.td.transdr.db.main.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.google.gson.Gson;
import com.td.transdr.db.main.BlockedUser;
import com.td.transdr.db.main.User;
import com.td.transdr.db.manager.MainDataBase;
import com.td.transdr.tools.MyApplication;

import java.util.List;

@Dao
public abstract class UserDao {

    private final static String TAG = "UserDao";

    @Query("select * from tb_user where id = :id limit 1")
    public abstract User getUser(String id);

    /**
     * 保存用户，个人信息先转成JSON字符串
     */
    public long saveUser(User user) {
        // tempUser is the same object as user, so the caller's User also receives the JSON string.
        User tempUser = user;
        if (user.getPersonInformationJson() != null) {
            Gson gson = new Gson();
            tempUser.setPersonInformation(gson.toJson(user.getPersonInformationJson()));
        }
        long rs = insertUser(tempUser);
        return rs;
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insertUser(User user);

    public void saveUsers(List<User> users) {
        // A user with no structured information keeps whatever personal information string it
        // already has.
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getPersonInformationJson() != null) {
                Gson gson = new Gson();
                users.get(i).setPersonInformation(gson.toJson(users.get(i).getPersonInformationJson()));
            }
        }
        // All users are written in one call with REPLACE, so rows with the same key are
        // overwritten.
        insertUsers(users);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertUsers(List<User> user);

    public void deleteUserById(String id) {
        MainDataBase mainDatabase = MyApplication.mInstance.mMainDataBase;
        // The lookup goes through the application-wide database instead of this object. @Delete
        // removes the row by primary key, and an unknown id does nothing.
        User user = mainDatabase.getUserDao().getUser(id);
        if (user != null) {
            deleteUser(user);
        }
    }

    @Delete
    abstract void deleteUser(User user);

    @Query("select * from tb_blocked_user where id = :id limit 1")
    public abstract BlockedUser getBlockedUser(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insertBlockedUser(BlockedUser user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBlockedUsers(List<BlockedUser> user);

    @Delete
    public abstract void deleteBlockedUser(BlockedUser user);

    /**
     * 从黑名单表中删除指定id的用户
     */
    public void deleteBlockedUserById(String id) {
        MainDataBase mainDatabase = MyApplication.mInstance.mMainDataBase;
        UserDao userDao = mainDatabase.getUserDao();
        // When no blocked user has this id, the table is left unchanged.
        BlockedUser blockedUser = userDao.getBlockedUser(id);
        if (blockedUser != null) {
            userDao.deleteBlockedUser(blockedUser);
        }
    }

}
