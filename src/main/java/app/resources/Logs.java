/*
 * Creates one shared FileLogger from LoggerFactory.LOGGER_PROVIDER on the first getLogger call and
 * returns that same logger on every later call.
 */
package app.resources;

import factory.LoggerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import logging.FileLogger;

public abstract class Logs {
    // 静态实例
    public static final Lazy logger = LazyKt.lazy(LoggerFactory.LOGGER_PROVIDER);

    /*
    获取日志记录器
     */
    public static FileLogger getLogger() {
        // The cast is needed because the Lazy is declared without a type argument.
        return (FileLogger) logger.getValue();
    }
}
