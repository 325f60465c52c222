package verify;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.register.LogTagFactory;

import logging.FileLogger;

/**
 * Provides the FileLogger instance for the VerifyActivity package.
 */
public abstract class LoggerHolder {

    /**
     * The logger is built on the first getLogger call and reused afterwards. Kotlin's default lazy
     * initialisation is synchronized.
     */
    public static final Lazy loggerLazy = LazyKt.lazy(LogTagFactory.VERIFY_TAG);

    public static final FileLogger getLogger() {
        return (FileLogger) loggerLazy.getValue();
    }
}
