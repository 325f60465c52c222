package app.login;

import factory.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.FileLogger;

public abstract class AppLoggerHolder {

    /**
     * Created on the first getLogger() call from the login worker initializer, then reused.
     */
    public static final Lazy lazyLogger = LazyKt.lazy(LoggerFactory.loginWorkerLoggerInit);

    public static final FileLogger getLogger() {
        return (FileLogger) lazyLogger.getValue();
    }
}
