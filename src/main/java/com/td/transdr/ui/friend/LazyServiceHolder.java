/*
 * Holds a FileLogger tagged "ChatActivity"; getService creates it on the first call and returns
 * the same instance afterwards.
 */
package com.td.transdr.ui.friend;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyServiceHolder {

    public static final Lazy serviceLazy = LazyKt.lazy(() -> new FileLogger("ChatActivity"));

    public static final FileLogger getService() {
        return (FileLogger) serviceLazy.getValue();
    }
}
