/*
 * Holds a FileLogger tagged MainActivity that is created on the first getLogger call and reused
 * after that.
 */
package app.friend;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.FileLogger;

public abstract class LoggerHolder {
    public static final Lazy logger$delegate = LazyKt.lazy(() -> new FileLogger("MainActivity"));

    public static final FileLogger getLogger() {
        return (FileLogger) logger$delegate.getValue();
    }
}
