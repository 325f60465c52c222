/*
 * Creates the common logger from its provider on the first getValue() and reuses it afterwards.
 */
package com.td.transdr.common;

import factory.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyLogger {

    public static final Lazy loggerLazy = LazyKt.lazy(LoggerFactory.commonLoggerProvider);

}
