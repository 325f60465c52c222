/*
 * Sets up process-wide state when the app starts. It tracks the resumed activity through a
 * lifecycle callback, initializes phone-state tooling, opens the shared "db_common" Room database,
 * records the app version, initializes the IM layer, and then installs a crash handler. A per-user
 * database is opened later through initMainDataBase(phone); clearSession closes it, and release
 * also closes the shared database. Other code reaches this state through the static mInstance set
 * in onCreate, and activities passed to addActivity are finished together by finishActivityList,
 * which then kills the process.
 */
package com.td.transdr.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.request.target.ViewTarget;
import com.td.transdr.R;
import com.td.transdr.db.main.User;
import com.td.transdr.db.main.UserConfig;
import com.td.transdr.db.manager.CommonDataBase;
import com.td.transdr.db.manager.MainDataBase;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tools.exception.MyUncaughtExceptionHandler;
import com.td.transdr.tools.im.ImInit;
import com.td.transdr.tools.im.ImTool;
import com.td.transdr.tools.phoneState.PhoneStateTool;

import java.util.ArrayList;

/**
 * <pre>
 * desc   : Application
 * </pre>
 */

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();

    public static final String mPlateForm = "android";
    public static String mCurAppVersion;

    /**
     * Assigned in onCreate; until then getInstance returns null.
     */
    public static MyApplication mInstance;

    //当前用户资料
    public static User mUser = new User();

    /**
     * Per-user database; null until initMainDataBase runs and null again after clearSession.
     */
    public MainDataBase mMainDataBase;
    public CommonDataBase mCommonDataBase;

    public UserConfig mUserConfig;

    public static MyApplication getInstance() {
        return mInstance;
    }

    //当前Activity
    public Activity mCurActivity;

    /**
     * getActivityList hands out this same list, not a copy, so callers share it with addActivity
     * and finishActivityList.
     */
    private ArrayList<Activity> mActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Glide's ViewTarget stores its request under this id as a view tag, which leaves plain
        // View.setTag free; it must be set before any Glide load into a view.
        ViewTarget.setTagId(R.id.glide_tag);
        // Assigned before init so that code run during init that calls getInstance gets this
        // object.
        mInstance = this;
        init();
        // 程序崩溃时触发线程，捕获异常信息
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
        Log.i(TAG, "onCreate");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }


    //清除会话
    public void clearSession() {
        //清除消息处理服务的消息
        if (MessageHandleService.mInstance != null) {
            // Drops queued messages with what codes 1, 2, 3, 4 and 7 from the service's handler,
            // so work for the ending session does not run later.
            MessageHandleService.mInstance.getHandler().removeMessages(1);
            MessageHandleService.mInstance.getHandler().removeMessages(2);
            MessageHandleService.mInstance.getHandler().removeMessages(3);
            MessageHandleService.mInstance.getHandler().removeMessages(4);
            MessageHandleService.mInstance.getHandler().removeMessages(7);
            // Both flags are reset so the next session starts with them unset.
            MessageHandleService.mInited = false;
            MessageHandleService.mInstance.mSendWelcomeMsg = false;
        }
        if (mInstance != null) {
            mInstance.mUserConfig = null;
        }
        ImTool.clearSession();
        // Closing and nulling lets the next initMainDataBase call open a fresh database, possibly
        // for a different phone.
        if (mMainDataBase != null) {
            mMainDataBase.close();
            mMainDataBase = null;
        }
    }

    private void init() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity arg0) {
            }

            @Override
            public void onActivityStarted(Activity arg0) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity arg0, Bundle arg1) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only resume updates this field, so after a pause or destroy it still points at
                // the last resumed activity.
                mCurActivity = activity;
                Log.i(TAG, "mCurActivity = " + mCurActivity);
            }

            @Override
            public void onActivityPaused(Activity arg0) {
            }

            @Override
            public void onActivityDestroyed(Activity arg0) {
            }

            @Override
            public void onActivityCreated(Activity arg0, Bundle arg1) {
            }
        });
        PhoneStateTool.init(this);
        initCommonDataBase();
        //初始化当前版本号
        mCurAppVersion = Tool.getAppVersionName(this);
        //IM平台初始化
        ImInit.getInstance().init(this);

    }

    /**
     * 释放资源
     */
    public void release() {
        PhoneStateTool.release(this);
        // clearSession runs first and closes the per-user database before the shared one is
        // closed.
        clearSession();
        if (mCommonDataBase != null) {
            mCommonDataBase.close();
            mCommonDataBase = null;
        }
    }

    /**
     * 初始化通用数据
     */
    private void initCommonDataBase() {
        // Uses the same class lock as initMainDataBase, so the null check and the build cannot
        // interleave and create two instances.
        synchronized (MyApplication.class) {
            if (mCommonDataBase == null) {
                RoomDatabase.Builder builder = null;
                // The fixed name means one shared file for all users.
                builder = Room.databaseBuilder(this, CommonDataBase.class, "db_common");
                mCommonDataBase = (CommonDataBase) builder.build();
            }
        }
    }

    /**
     * 初始化当前用户数据库
     */
    public void initMainDataBase(String phone) {
        synchronized (MyApplication.class) {
            if (mMainDataBase == null) {
                RoomDatabase.Builder builder = null;
                // File name is "db_" plus the phone, e.g. phone "12345" gives "db_12345", so each
                // account gets its own file.
                builder = Room.databaseBuilder(MyApplication.getInstance(), MainDataBase.class, "db_" + phone);
                // An older file is upgraded one step at a time along this chain, up to version 9.
                mMainDataBase = (MainDataBase) builder
                        .addMigrations(MainDataBase.MIGRATION_1_2)
                        .addMigrations(MainDataBase.MIGRATION_2_3)
                        .addMigrations(MainDataBase.MIGRATION_3_4)
                        .addMigrations(MainDataBase.MIGRATION_4_5)
                        .addMigrations(MainDataBase.MIGRATION_5_6)
                        .addMigrations(MainDataBase.MIGRATION_6_7)
                        .addMigrations(MainDataBase.MIGRATION_7_8)
                        .addMigrations(MainDataBase.MIGRATION_8_9)
                        .build();
                // Runs inside the lock and only on the first build, so user config setup happens
                // once per opened database.
                mMainDataBase.getUserConfigDao().initUserConfig();
            }
        }
    }

    /**
     * 获取存放activity 的集合
     */
    public ArrayList<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * Application添加Activity
     */
    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    /**
     * 遍历集合关闭Activity
     */
    public void finishActivityList() {
        for (Activity activity : mActivityList) {
            if (null != activity) {
                activity.finish();
            }
        }
        Log.i(TAG, "退出所有Activity");
        // Ends the whole process right after requesting finish, so no code after this line runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
