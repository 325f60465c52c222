/*
 * Handles a crash by first releasing app resources, then appending device info, package version
 * and the full stack trace to a log file. It then shows a toast from a helper thread, waits three
 * seconds, and finishes the app's activity list, or kills the process when no application was
 * given. The default handler captured at construction is used only when handleException returns
 * false, which happens for a null throwable. Any exception thrown while handling kills the process
 * at once.
 */
package com.td.transdr.tools.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.Toast;

import com.td.transdr.R;
import com.td.transdr.tools.DateFormatConfig;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.file.FilePath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 捕获未处理的异常：保存异常日志、提示用户并结束应用.
 * 配置代理{ thread.setUncaughtExceptionHandler(mUncaughtExceptionHandler) }
 */

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类---Thread.getDefaultUncaughtExceptionHandler()
    private  Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * When null, no device info is collected, no toast is shown, and the process is killed instead
     * of finishing activities.
     */
    private  MyApplication application;
    private static final String TAG = MyUncaughtExceptionHandler.class.getSimpleName();
    /**
     * When false, nothing is collected or written, but the toast still shows and handleException
     * still returns true.
     */
    private boolean IS_SAVE_EXCEPTION_INFO = true;//是否保存异常信息到本地记录
    //用来存储设备信息
    private Map<String, String> infos = new HashMap<String, String>();

    public MyUncaughtExceptionHandler(MyApplication application) {
        // Captures whatever default handler is in place at the moment this object is built.
        this.mDefaultHandler=Thread.getDefaultUncaughtExceptionHandler();
        this.application=application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG,"uncaughtException___0");

        //它尽可能地保存受损程度较小的数据,当catch代码有异常时,应做多种处理,尽可能释放所有的资源
        try {
            //释放资源
            MyApplication.mInstance.release();

           // Release runs before this check, so if release throws, the catch below kills the
           // process without any log being saved.
           if (!handleException(ex) && mDefaultHandler != null) {
                Log.e(TAG,"uncaughtException___1");
                mDefaultHandler.uncaughtException(thread, ex);
            } else {
                Log.e(TAG,"uncaughtException___2");
                //提示用户程序即将退出,给3s的时间给用户看提示框
                try {
                    // Gives the toast time to appear before the
                    // activities are finished.
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // finalize the whole application activity list.
                if(application!=null){
                    // Only finishes the activity list here; the process itself is not killed on
                    // this branch.
                    application.finishActivityList();
                }else{
                    Process.killProcess(Process.myPid());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Process.killProcess(Process.myPid());
            Log.e(TAG,"uncaughtException___Self");
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        //1.收集设备参数信息
        if (IS_SAVE_EXCEPTION_INFO){
            if(application!=null){
                collectDeviceInfo(application);
            }

            //2.保存错误报告文件到本地
            saveCrashInfo2File(ex);
        }

        //3.显示提示
        if(application!=null){
            // A Toast must be shown from a thread with a Looper, so a new thread prepares its own.
            new Thread(() -> {
                // Looper.prepare gives this thread its own message queue so the Toast can be
                // shown, and Looper.loop does not return, keeping the thread alive while the sleep
                // in uncaughtException waits.
                Looper.prepare();
                Toast.makeText(application.getApplicationContext(),application.getString(R.string.exception),Toast.LENGTH_SHORT).show();
                Looper.loop();
            }).start();
        }
        // Returns true for any non-null throwable, whether or not the crash file was written.
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx 用于读取包信息的Context
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // versionCode is turned into a string by concatenating it with an empty string, and a
            // missing versionName is stored as the text null.
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            //定义版本
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info");
        }
        // Reads every static field of Build by reflection; a field whose value is null throws on
        // toString, is caught, and is left out of the map.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                Log.e(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info");
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常类
     * @return 返回文件名称, 写入失败时为null
     */
    private String saveCrashInfo2File(Throwable ex) {

        StringBuffer sb = new StringBuffer();
        sb.append("*************************************************************************************************************************\n");
        // Each report starts with a separator line, the time, and the current app version,
        // followed by one key=value line per entry in infos.
        sb.append("Exception Time = ").append(DateFormatConfig.SDF_YMDHMS.format(new Date())).append("\n");
        sb.append("CurVersion = V "+MyApplication.mCurAppVersion).append("\n");

        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append("=").append(value).append("\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);

        // printStackTrace already writes the whole cause chain, so nested causes are all written.

        pw.close();

        String result = writer.toString();
        sb.append(result).append("\n");
        Log.e(TAG, sb.toString());

        //写入文件
        try {
            // Writing happens only when external storage is mounted; otherwise nothing is written,
            // yet the name logs.txt is still returned.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = new StringBuffer(FilePath.BASE_PATH).append(".log/").toString();
                File fileDir = new File(path);
                // The directory is created only when missing.
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                    fileDir.setWritable(true);
                }

                String fileName = "logs.txt";
                // Opens in append mode, so every crash adds a new report to the same logs.txt;
                // getBytes uses the platform default charset.
                try (FileOutputStream fos = new FileOutputStream(path + fileName, true)) {
                    fos.write(sb.toString().getBytes());
                }
            }
            return "logs.txt";
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "An error occurred while writing file...");
        }

        return null;
    }
}
