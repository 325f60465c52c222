/*
 * Creates the repository object from its provider on the first getValue() and reuses it
 * afterwards.
 */
package com.td.transdr.common;

import factory.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyRepositoryHolder {

    public static final Lazy repositoryLazy = LazyKt.lazy(LoggerFactory.repositoryProvider);
}
