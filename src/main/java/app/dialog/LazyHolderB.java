package app.dialog;

import app.ui.register.LogTagFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolderB {
    public static final Lazy lazyValue;

    static {
        // Built on first getValue(), not when the class loads.
        lazyValue = LazyKt.lazy(LogTagFactory.TAG_SOURCE_19);
    }
}
