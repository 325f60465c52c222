package com.td.transdr.ui.friend;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyDefaultHolder {
    /**
     * Built on first access of instanceLazy and reused after that.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(i2.g_2.K);
}
