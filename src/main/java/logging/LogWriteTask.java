/*
 * Runnable queued by FileLogger on its single-thread executor. run hands the message to
 * AppHelper.writeLog, and kind 0 and every other kind take the same path.
 */
package logging;

import com.td.transdr.common.AppHelper;

public final class LogWriteTask implements Runnable {
    public final int kind;
    public final String message;

    public LogWriteTask(final String message, final int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppHelper.writeLog(this.message);
                return;
            default:
                AppHelper.writeLog(this.message);
                return;
        }
    }
}
