package crash

import com.td.transdr.App
import app.resources.Logs
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference

/**
 * The process-wide handler of uncaught exceptions (App.onCreate installs it): writes the stack
 * trace to the log file, then lets the handler installed before it (the system's) end the process;
 * without one, the app closes its activities and exits.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /** The application, held weakly so the handler does not keep it alive. */
    var appRef: WeakReference<App>? = null

    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val trace = StringWriter()
        throwable.printStackTrace(PrintWriter(trace))
        Logs.getLogger().error("uncaughtException in ${thread.name}: $trace", true)
        val previous = previousHandler
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        } else {
            appRef?.get()?.exitApp()
        }
    }
}
