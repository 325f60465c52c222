package app.login;

import factory.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.FileLogger;

public abstract class AppLoggerHolder {

    /**
     * Created on the first logger() call from the login worker initializer, then reused.
     */
    public static final Lazy lazyLogger = LazyKt.lazy(LoggerFactory.loginWorkerLoggerInit);

    public static final FileLogger logger() {
        return (FileLogger) lazyLogger.getValue();
    }
}
