/*
 * Sets up the process when the Application is created, but only in the main process. There it
 * installs the global Coil image loader, opens the append-mode log file, sets the crash handler,
 * starts the startup task on IO, configures the IM kit and registers the lifecycle tracker. The
 * companion keeps process-wide state, including the open activities in insertion order.
 * returnToLogin and exitApp both log out of the IM kit first and then walk those activities from
 * newest to oldest. returnToLogin also drops the database instance and the current user, while
 * exitApp ends the process.
 */
package com.td.transdr

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Process
import app.resources.AppLifecycleTracker
import app.resources.Logs
import app.resources.StartupTask
import com.td.transdr.common.AppHelper
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.GetStartedActivity
import com.td.transdr.ui.friend.ChatActivity
import com.td.transdr.ui.friend.FilePluginFilterConfig
import crash.CrashHandler
import coil.ComponentRegistry
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.InitOption
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.FileLogger
import rong.Loggers
import rong.RongImageEngine
import rong.RongManager
import com.td.transdr.common.DatabaseLog as LoggerHolder

@SuppressLint("StaticFieldLeak")
class App : Application(), androidx.work.Configuration.Provider {
    companion object {
        @JvmField
        var instance: App? = null

        @JvmField
        var currentActivity: Activity? = null

        @JvmField
        var startedCount = 0

        @JvmField
        var loggedOut = false

        @JvmStatic
        fun logoutRongCloud() {
            Logs.getLogger().v("releaseLonginInfo", true)

            // When RongManager.current() returns null, nothing is logged out and
            // RongManager.loggedIn keeps its value.
            RongManager.current()?.run {
                Loggers.get().v("Rong cloud logout", true)
                RongManager.loggedIn = false
                RongIM.getInstance().logout()
            }
        }

        /**
         * 退出到登录界面
         */
        @JvmStatic
        fun returnToLogin() {
            Logs.getLogger().v("releaseToLogin ${activities.size}")

            logoutRongCloud()

            // close all activities
            val reverseActivities = activities.toMutableList()
            reverseActivities.reverse()
            reverseActivities.forEachIndexed { index, activity ->
                Logs.getLogger().v("releaseToLogin $index, $activity finished")
                // The last entry of the reversed copy is the oldest activity. It is neither
                // finished nor removed, and it serves as the context that starts
                // GetStartedActivity. For example, [A, B, C] becomes [C, B, A]: C and B are
                // finished and removed, and A launches the start screen. With an empty set,
                // nothing is started.
                if (index >= reverseActivities.size - 1) {
                    activity.startActivity(Intent(activity, GetStartedActivity::class.java))
                } else {
                    activity.finish()
                    activities.remove(activity)
                }
            }

            // 释放数据库
            LoggerHolder.logger.value.v("release")
            // Cleared after closing so the closed instance is no longer reachable through
            // AppDatabase.instance.
            AppDatabase.instance?.close()
            AppDatabase.instance = null
            DisplayUtils.currentUser = null
        }

        @JvmField
        val activities = LinkedHashSet<Activity>()
    }

    /**
     * Registered at the end of onCreate, and only in the main process; exitApp unregisters it just
     * before the process exits.
     */
    @JvmField
    val lifecycleCallbacks = AppLifecycleTracker(this)

    /** WorkManager starts on first use with its defaults (what the library's manifest entry does). */
    override fun getWorkManagerConfiguration() = androidx.work.Configuration.Builder().build()

    /**
     * 退出 App
     */
    fun exitApp() {
        Logs.getLogger().v("releaseActivities")

        logoutRongCloud()

        // close all activities
        val reverseActivities = activities.toMutableList()
        reverseActivities.reverse()
        reverseActivities.forEach { activity ->
            Logs.getLogger().v("$activity finished")
            activity.finish()
        }

        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

        exitProcess(0)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // The process name comes from matching this pid against the running processes. If that
        // list is null or has no match, the name stays null and mainProcess is false.
        val curProcessId = Process.myPid()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var curProcessName: String? = null

        val processInfos = manager.runningAppProcesses
        processInfos?.run {
            for (processInfo in this) {
                if (processInfo.pid == curProcessId) {
                    curProcessName = processInfo.processName
                    break
                }
            }
        }

        // Only the process whose name equals the package name counts as main. For example, a
        // process named "com.td.transdr:ipc" gets none of the setup below.
        val mainProcess = curProcessName?.run {
            isNotEmpty() && this == packageName
        } ?: false

        Logs.getLogger().v(
            "cur processName = $curProcessName, packageName = $packageName mainProcess = $mainProcess"
        )
        if (mainProcess) {
            // 全局图片加载器，API 28 及以上与以下使用不同的解码组件
            val builder = ImageLoader.Builder(this)
            val decoders = ComponentRegistry.Builder()
            // The decoder depends on API level: ImageDecoderDecoder from API 28, GifDecoder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                decoders.add(ImageDecoderDecoder.Factory())
            } else {
                decoders.add(GifDecoder.Factory())
            }
            builder.components(decoders.build())
            // Image requests share the app's OkHttp client, which is cast from
            // HttpRequests.client.value.
            builder.okHttpClient { app.network.HttpRequests.client.value as okhttp3.OkHttpClient }
            val imageLoader = builder.build()
            Coil.setImageLoader(imageLoader)

            // 打开日志文件
            try {
                // The file is opened only while no stream exists, and in append mode, so earlier
                // log lines are kept. On failure the logger fields stay as they were and startup
                // goes on.
                if (FileLogger.fileStream == null) {
                    FileLogger.logFile = AppHelper.createLogFile(instance)
                    val stream = FileOutputStream(FileLogger.logFile, true)
                    FileLogger.fileStream = stream
                    FileLogger.fileChannel = stream.channel
                }
            } catch (e: Exception) {
                // 日志文件打开失败时忽略
            }

            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler().apply {
                    // The crash handler holds the app only through a WeakReference.
                    appRef = WeakReference(this@App)
                },
            )
            // The startup task runs on GlobalScope, which is tied to no lifecycle, so it runs
            // alongside the rest of onCreate.
            @OptIn(DelicateCoroutinesApi::class)
            GlobalScope.launch(Dispatchers.IO) { StartupTask(this@App).run() }

            // 内置组件功能配置
            RongManager.current()?.run {
                // The IM kit is set up only when RongManager.current() is non-null. The connection
                // listener comes from that RongManager.
                Loggers.get().v("init")
                // init IMKit
                RongManager.app = instance

                RongCoreClient.getInstance().enableSingleProcess(true)

                RongIM.setConnectionStatusListener(connectionStatusListener)

                RongIMClient.getInstance().setReconnectKickEnable(true)

                RongConfigCenter.featureConfig().enableReference(false)

                RongConfigCenter.conversationListConfig().setDelayRefreshTime(100)

                // Conversation screens opened by the kit are routed to the app's own ChatActivity.
                RouteUtils.registerActivity(
                    RouteUtils.RongActivityType.ConversationActivity, ChatActivity::class.java,
                )
                // IMCenter.init is given InitOption with push disabled.
                IMCenter.init(this@App, "YOUR_RONG_APP_KEY", InitOption.Builder().enablePush(false).build())

                RongExtensionManager.getInstance()
                    .setExtensionConfig(FilePluginFilterConfig())

                RongConfigCenter.featureConfig().setKitImageEngine(RongImageEngine())
            }

            // Registered last, after all other setup in the main process.
            registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }
}
