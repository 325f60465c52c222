/*
 * Holds one shared lazy value, built by LoggerFactory.initializer at first access.
 */
package app.chat;

import factory.LoggerFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyInstance$delegate = LazyKt.lazy(LoggerFactory.initializer);
}
