/*
 * Supplies the shared FileLogger. The first getLogger call runs the factory's initializer through
 * Kotlin's lazy holder, and later calls return that same instance.
 */
package app.network;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.FileLogger;
import factory.LoggerFactory;

/**
 * Lazily created FileLogger used by the requests.
 */
public abstract class LoggerHolder {

    public static final Lazy LOGGER = LazyKt.lazy(LoggerFactory.FILE_LOGGER);

    public static final FileLogger getLogger() {
        return (FileLogger)LOGGER.getValue();
    }
}
