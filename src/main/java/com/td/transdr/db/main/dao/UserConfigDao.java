/*
 * Keeps one per-user settings row and the rules built on it: a daily record of liked profile ids
 * and liked moment ids that signals a hint once two distinct ids are stored for the same day, a
 * cool-down check that decides whether a rating dialog may show after a LATER or HATE choice, and
 * setup of the row plus two fixed system users. Each public method reads the row with
 * getUserConfig, changes it, and writes it back with insertUserConfig, whose REPLACE strategy
 * overwrites the row with the same key. The methods reach the database through the
 * application-wide instance rather than through this object, and only initUserConfig moves its
 * work to another thread.
 */
package com.td.transdr.db.main.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.td.transdr.db.main.User;
import com.td.transdr.db.main.UserConfig;
import com.td.transdr.db.manager.MainDataBase;
import com.td.transdr.tools.DateFormatConfig;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Dao
public abstract class UserConfigDao {

    private static final String TAG = "UserConfigDao";

    /**
     * 保存点赞记录
     */
    public boolean saveLikeProfileIds(String userId) {
        // Returns true once today's list holds at least two distinct ids, so the caller can show
        // its hint on the second distinct like of the day.
        boolean isShowDialogHint = false;
        MainDataBase mMainDataBase = MyApplication.mInstance.mMainDataBase;
        UserConfig userConfig = mMainDataBase.getUserConfigDao().getUserConfig();
        // The SDF_YMD date string is the day key. A stored date that differs from today means a
        // new day, which restarts the list with only userId.
        String curTime = DateFormatConfig.SDF_YMD.format(new Date());
        Log.i(TAG, "lastLikeProfileDate = " + curTime);
        if (curTime.equals(userConfig.getLastLikeProfileDate())) {
            String likeProfileIds = userConfig.getLikeProfileIds();
            if (!Tool.isEmpty(likeProfileIds)) {
                // Stored ids are comma-separated with a trailing comma, and split drops the
                // trailing empty piece, so "a," yields just "a"; the HashSet then removes
                // duplicates.
                String[] split = likeProfileIds.split(",");
                Set<String> set = new HashSet<>();
                for (int i = 0; i < split.length; i++) {
                    set.add(split[i]);
                }
                // At most one new id is added, and only while fewer than two are stored. Example:
                // stored "a," with userId "b" gives {a, b}, size 2, so the hint flag is set;
                // liking "a" again gives {a}, size 1, and no hint.
                if (set.size() < 2) {
                    set.add(userId);
                }
                //操作，操作后长度为2，即第二次操作
                if (set.size() >= 2) {
                    isShowDialogHint = true;
                }
                // HashSet order is unspecified, so the ids may be written back in a different
                // order from the likes.
                StringBuffer stringBuffer = new StringBuffer();
                for (String profileId : set) {
                    stringBuffer.append(profileId).append(",");
                }
                userConfig.setLikeProfileIds(stringBuffer.toString());
            }
        } else {
            // First like on a new day: the date is reset and the list becomes this single id,
            // without a trailing comma, and false is returned.
            userConfig.setLastLikeProfileDate(curTime);
            userConfig.setLikeProfileIds(userId);
        }
        mMainDataBase.getUserConfigDao().insertUserConfig(userConfig);
        return isShowDialogHint;
    }

    /**
     * 保存当天点赞的动态id
     */
    public boolean saveLikeMomentIds(String profileId) {
        // Applies the same daily two-distinct-ids rule as saveLikeProfileIds to the moment fields
        // of the row.
        boolean isShowHint = false;
        MainDataBase mMainDataBase = MyApplication.mInstance.mMainDataBase;
        UserConfig userConfig = mMainDataBase.getUserConfigDao().getUserConfig();
        String curTime = DateFormatConfig.SDF_YMD.format(new Date());
        Log.i(TAG, "lastLikeMomentDate = " + curTime);
        if (curTime.equals(userConfig.getLastLikeMomentDate())) {
            String likeMomentIds = userConfig.getLikeMomentIds();
            if (!Tool.isEmpty(likeMomentIds)) {
                String[] split = likeMomentIds.split(",");
                Set<String> set = new HashSet<>();
                for (int i = 0; i < split.length; i++) {
                    set.add(split[i]);
                }
                if (set.size() < 2) {
                    set.add(profileId);
                }
                //操作，操作后长度为2，即第二次操作
                if (set.size() >= 2) {
                    isShowHint = true;
                }
                StringBuffer stringBuffer = new StringBuffer();
                for (String id : set) {
                    stringBuffer.append(id).append(",");
                }
                userConfig.setLikeMomentIds(stringBuffer.toString());
            }
        } else {
            userConfig.setLastLikeMomentDate(curTime);
            userConfig.setLikeMomentIds(profileId);
        }
        mMainDataBase.getUserConfigDao().insertUserConfig(userConfig);
        return isShowHint;
    }

    /**
     * 最近一次是延后处理，等一天，最近一次是讨厌，等六天
     */
    public boolean canShowValuationDialog() {
        // The dialog is allowed unless the cool-down for the latest reject type is still running.
        // No reject type, an unknown type, or a zero timestamp all allow it.
        MainDataBase mMainDataBase = MyApplication.mInstance.mMainDataBase;
        UserConfig userConfig = mMainDataBase.getUserConfigDao().getUserConfig();
        long currentTimeMillis = System.currentTimeMillis();
        if (!Tool.isEmpty(userConfig.getRejectType())) {
            switch (userConfig.getRejectType()) {
                case "LATER":
                    // 86400000 ms is 24 hours. Example: with LATER stored at time t, a call at t +
                    // 3600000 gives 3600000 < 86400000 and returns false; from t + 86400000 onward
                    // the check passes.
                    if (userConfig.getLateTime() > 0) {
                        //上次点击了Later
                        if ((currentTimeMillis - userConfig.getLateTime()) < 86400000L) {
                            Log.i(TAG, "上次点击了Later，还不够1天");
                            return false;
                        }
                    }
                    break;
                case "HATE":
                    if (userConfig.getHateTime() > 0) {
                        // 518400000 ms is six times 86400000, so the wait is six days from the
                        // stored hate time.
                        if ((currentTimeMillis - userConfig.getHateTime()) < 518400000L) {
                            Log.i(TAG, "上次点击了Hate，还不够6天");
                            return false;
                        }
                    }
                    break;
            }
        }
        Log.i(TAG, "可以显示评价对话框");
        return true;
    }

    /**
     * 设置LATER或者HATE
     */
    public void laterOrHate(String rejectType) {
        MainDataBase mMainDataBase = MyApplication.mInstance.mMainDataBase;
        UserConfig userConfig = mMainDataBase.getUserConfigDao().getUserConfig();
        // rejectType must not be null, because switching on a null String throws. Only the
        // timestamp for the chosen type is refreshed and the other keeps its old value; any other
        // type string is stored without a timestamp.
        userConfig.setRejectType(rejectType);
        Log.i(TAG, "rejectType = " + rejectType);
        switch (rejectType) {
            case "LATER":
                userConfig.setLateTime(System.currentTimeMillis());
                break;
            case "HATE":
                userConfig.setHateTime(System.currentTimeMillis());
                break;
        }
        mMainDataBase.getUserConfigDao().insertUserConfig(userConfig);
    }

    /**
     * 更新用户配置信息
     */
    public UserConfig updateUserConfig(UserConfig userConfig) {
        MainDataBase mMainDataBase = MyApplication.mInstance.mMainDataBase;
        // A positive row id means the write succeeded, so the row is read back fresh; any other
        // result returns null.
        long rs = mMainDataBase.getUserConfigDao().insertUserConfig(userConfig);
        if (rs > 0) {
            return mMainDataBase.getUserConfigDao().getUserConfig();
        }
        return null;
    }

    /**
     * 获取当前用户在数据库中config
     */
    public UserConfig getCurUserConfig() {
        UserConfig userConfig = MyApplication.mInstance.mMainDataBase.getUserConfigDao().getUserConfig();
        // Photo-only filtering is turned off and saved when the current user is not a true VIP. A
        // missing row is returned as null without any write.
        if (userConfig != null && userConfig.isPhotoOnly() && !MyApplication.mUser.isTrueVip()) {
            userConfig.setPhotoOnly(false);
            insertUserConfig(userConfig);
        }
        return userConfig;
    }

    /**
     * 初始化用户配置信息
     */
    public void initUserConfig() {
        // Runs on a new background thread, so the call returns before the row and the users are
        // written, and nothing signals completion.
        new Thread() {
            @Override
            public void run() {
                MainDataBase mainDataBase = MyApplication.mInstance.mMainDataBase;
                UserConfig userConfig = mainDataBase.getUserConfigDao().getUserConfig();
                if (userConfig == null) {
                    //新用户需初始化UserConfig的表信息
                    userConfig = new UserConfig();
                }
                // An existing config is also written back unchanged; a new UserConfig is inserted
                // with the field values its constructor leaves.
                mainDataBase.getUserConfigDao().insertUserConfig(userConfig);

                //插入系统消息User，模拟了两个系统用户
                User sysUser0 = new User();
                // The two system users are written on every call; REPLACE in insertUsers
                // overwrites rows with the same key instead of adding copies.
                sysUser0.setId("tyme_system_notice");
                sysUser0.setUserName("Transtyme News");
                sysUser0.setHeadPhotoPath("https://rongcloud-res.cn.ronghub.com/029050d88b0d75a3507550eaf7ce63ed");
                User sysUser = new User();
                sysUser.setId("dr_system_notice");
                sysUser.setUserName("Transgender News");
                sysUser.setHeadPhotoPath("https://rongcloud-res.cn.ronghub.com/029050d88b0d75a3507550eaf7ce63ed");
                List<User> userList = new ArrayList<>();
                userList.add(sysUser0);
                userList.add(sysUser);
                mainDataBase.getUserDao().insertUsers(userList);
            }
        }.start();
    }

    /**
     * Reads only the row whose id is 1, so the config row must carry that id to be found; with no
     * such row the result is null.
     */
    @Query("select * from tb_user_config where id=1")
    abstract UserConfig getUserConfig();

    /**
     * REPLACE deletes any row with the same key before inserting this one, and the returned value
     * is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long insertUserConfig(UserConfig userConfig);

}
