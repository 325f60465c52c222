package app.lifestyle.detail;

import kotlin.Lazy;
import kotlin.LazyKt;
import logging.FileLogger;

/** Holds the lazily created logger used by this package. */
public abstract class LoggerHolder {
    /**
     * Kotlin's default lazy is synchronized, so one logger is built, on first use.
     */
    public static final Lazy logger = LazyKt.lazy(() -> new FileLogger("Lifestyle"));

    public static final FileLogger getLogger() {
        return (FileLogger) logger.getValue();
    }
}
