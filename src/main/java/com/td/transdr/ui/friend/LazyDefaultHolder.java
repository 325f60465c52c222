/*
 * Holds a FileLogger tagged "FriendListActivity", created once on first access to the lazy value.
 */
package com.td.transdr.ui.friend;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyDefaultHolder {
    public static final Lazy lazyValue = LazyKt.lazy(() -> new FileLogger("FriendListActivity"));
}
