package com.td.transdr.ui.friend;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyServiceHolder {

    /**
     * The service is built on the first getService call, and the same instance is returned after
     * that.
     */
    public static final Lazy serviceLazy = LazyKt.lazy(i2.g_2.J);

    public static final d7.b_2 getService() {
        return (d7.b_2) serviceLazy.getValue();
    }
}
