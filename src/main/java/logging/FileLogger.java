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

    static {
        lock = new Object();
        // A single worker thread keeps file writes in queue order and off the caller's thread.
        executor = Executors.newSingleThreadExecutor();
    }

    public FileLogger(final String message) {
        this.message = message;
        this.tag = "[DR2]";
    }

    public static void debug(final FileLogger logger, final String text) {
        // Null text is ignored entirely, logcat included.
        if (text != null) {
            final String line = "[" + logger.message + "]" + text;
            Log.d(logger.tag, line);
            // disabled is read at call time; tasks already queued still run.
            if (!FileLogger.disabled) {
                final LogWriteTask command = new LogWriteTask(line, 0);
                FileLogger.executor.execute(command);
            }
        }
    }

    public final void error(final String str, final boolean b) {
        if (str != null) {
            final String line = '[' + this.message + ']' + str;
            Log.e(this.tag, line);
            if (FileLogger.disabled) {
                return;
            }
            // Errors reach the file only when b is true; logcat gets them regardless.
            if (b) {
                final LogWriteTask command = new LogWriteTask(line, 1);
                FileLogger.executor.execute(command);
            }
        }
    }
}
