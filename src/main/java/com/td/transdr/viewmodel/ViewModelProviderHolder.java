/*
 * getRepository builds a FileLogger through LogTagFactory.FRIEND_VIEW_MODEL_TAG on first call and
 * returns that same instance afterwards.
 */
package com.td.transdr.viewmodel;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.register.LogTagFactory;

public abstract class ViewModelProviderHolder {
    public static final Lazy lazyRepository = LazyKt.lazy(LogTagFactory.FRIEND_VIEW_MODEL_TAG);

    public static final FileLogger getRepository() {
        return (FileLogger) lazyRepository.getValue();
    }
}
