/*
 * Holds one value built lazily by LogTagFactory.USER_VIEW_MODEL_TAG on first access.
 */
package com.td.transdr.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.register.LogTagFactory;

public abstract class ViewModelDefaults {
    public static final Lazy lazyInstance = LazyKt.lazy(LogTagFactory.USER_VIEW_MODEL_TAG);
}
