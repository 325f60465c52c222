package app.friend;

import logging.FileLogger;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedLazyHolder {
    /**
     * Kotlin's default lazy is synchronized, so the LoggerFactory initializer runs at most once,
     * on the first read.
     */
    public static final Lazy sharedLazy = LazyKt.lazy(() -> new FileLogger("LifestyleFragment"));
}
