/*
 * Holds one file logger shared through a Kotlin Lazy whose initializer is LogTagFactory kind 0;
 * the first getLogger call creates it and later calls return the same instance.
 */
package app.ui.register;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.FileLogger;

// 延迟创建的共享日志记录器
public abstract class AppLogs {
    public static final Lazy loggerLazy;
    static {loggerLazy = LazyKt.lazy(LogTagFactory.REGISTER_AVATAR_TAG);}

    public static final FileLogger getLogger() {
        return (FileLogger) loggerLazy.getValue();
    }
}
