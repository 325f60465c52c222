/*
 * Holds a FileLogger tagged "PhotoViewerActivity", created once on first access to the lazy value.
 */
package com.td.transdr.ui.friend;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyMessageHolder {

    public static final Lazy instanceLazy = LazyKt.lazy(() -> new FileLogger("PhotoViewerActivity"));

}
