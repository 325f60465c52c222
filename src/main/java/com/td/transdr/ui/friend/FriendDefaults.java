package com.td.transdr.ui.friend;

import i2.LoggerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class FriendDefaults {
    /**
     * Built on first getValue and shared by every later caller.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LoggerFactory.INSTANCE);
}
