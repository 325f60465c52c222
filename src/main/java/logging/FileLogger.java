/*
 * Prefixes each line with this logger's message in brackets and sends it to logcat under the fixed
 * tag "[DR2]". Unless the static disabled flag is set, it also queues the line as a LogWriteTask
 * on one shared single-thread executor, which keeps file writes in the order they were queued and
 * off the caller's thread. Debug lines always go to the file, while error and verbose lines go
 * there only when the caller asks.
 */
package logging;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileLogger {
    public final String message;
    public final String tag;
    public static File logFile;
    public static FileOutputStream fileStream;
    public static FileChannel fileChannel;
    public static boolean disabled;
    public static final Object lock;
    public static final ExecutorService executor;
    /** Kotlin-style companion: the static helpers as FileLogger.Companion.log(logger, text). */
    public static final Companion Companion = new Companion();

    static {
        lock = new Object();
        // A single worker thread means writes run one at a time in queue order.
        executor = Executors.newSingleThreadExecutor();
    }

    public FileLogger(final String message) {
        this.message = message;
        this.tag = "[DR2]";
    }

    /**
     * Ignores null text; otherwise it logs at debug level and, unless disabled, queues a kind 0
     * write of the same bracketed line.
     */
    public static void debug(final FileLogger logger, final String text) {
        if (text != null) {
            final String line = "[" + logger.message + "]" + text;
            Log.d(logger.tag, line);
            if (!FileLogger.disabled) {
                final LogWriteTask command = new LogWriteTask(line, 0);
                FileLogger.executor.execute(command);
            }
        }
    }

    /**
     * Error lines always reach logcat but reach the file only when b is true and logging is not
     * disabled, queued as kind 1.
     */
    public final void error(final String str, final boolean b) {
        if (str != null) {
            final String line = '[' + this.message + ']' + str;
            Log.e(this.tag, line);
            if (FileLogger.disabled) {
                return;
            }
            if (b) {
                final LogWriteTask command = new LogWriteTask(line, 1);
                FileLogger.executor.execute(command);
            }
        }
    }

    /**
     * This and the instance aliases below all end in the static debug.
     */
    public static void log(final FileLogger logger, final String text) {
        debug(logger, text);
    }

    public final void debug(final String text) {
        debug(this, text);
    }

    public final void d(final String text) {
        debug(this, text);
    }

    public final void log(final String text) {
        debug(this, text);
    }

    /** A length next to its label, e.g. "text length is 12". */
    public final void logLength(final String label, final int length) {
        debug(this, label + length);
    }

    public final void v(final String text) {
        v(text, false);
    }

    /** Verbose: logcat always; the log file only when toFile is true (like error). */
    public final void v(final String text, final boolean toFile) {
        if (text != null) {
            final String line = "[" + this.message + "]" + text;
            Log.v(this.tag, line);
            if (!FileLogger.disabled && toFile) {
                FileLogger.executor.execute(new LogWriteTask(line, 0));
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public void log(final FileLogger logger, final String text) {
            FileLogger.log(logger, text);
        }
    }
}
