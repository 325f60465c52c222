package crash

import android.os.Build
import androidx.datastore.preferences.core.edit
import com.td.transdr.App
import app.resources.Logs
import kotlinx.coroutines.runBlocking
import logging.FileLogger
import logging.LogDataStore
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * The process-wide handler of uncaught exceptions (App.onCreate installs it): writes the app
 * version, the device and the stack trace to the log file (as the old MyUncaughtExceptionHandler
 * wrote its crash report), waits until the line is written, marks that log file for upload
 * (LogDataStore.LOG_FILE_SET, which LogPushWorker sends at the next start), then lets the handler
 * installed before it (the system's) end the process; without one, the app closes its activities
 * and exits.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /** The application, held weakly so the handler does not keep it alive. */
    var appRef: WeakReference<App>? = null

    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val trace = StringWriter()
        throwable.printStackTrace(PrintWriter(trace))
        val app = appRef?.get()
        val version = app?.let { runCatching { it.packageManager.getPackageInfo(it.packageName, 0) }.getOrNull() }
        Logs.getLogger().error(
            "uncaughtException in ${thread.name}: versionName=${version?.versionName}, " +
                "versionCode=${version?.versionCode}, device=${Build.MANUFACTURER} ${Build.MODEL}, " +
                "sdk=${Build.VERSION.SDK_INT}\n$trace",
            true,
        )
        try {
            FileLogger.executor.submit {}.get(3, TimeUnit.SECONDS)
            val logFile = FileLogger.logFile
            if (app != null && logFile != null) {
                runBlocking {
                    LogDataStore.getDataStore(app).edit { preferences ->
                        preferences[LogDataStore.LOG_FILE_SET] =
                            (preferences[LogDataStore.LOG_FILE_SET] ?: emptySet()) + logFile.absolutePath
                    }
                }
            }
        } catch (e: Exception) {
            // The crash is handed on even when its log could not be kept.
        }
        val previous = previousHandler
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        } else {
            appRef?.get()?.exitApp()
        }
    }
}
