/*
 * Holds the network logger, created on first getValue() and then reused.
 */
package app.login;

import factory.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyLoggerHolder {

    public static final Lazy lazyLogger = LazyKt.lazy(LoggerFactory.networkLoggerInit);
}
