/*
 * Holds a FileLogger built on first getValue by the LogTagFactory.CHIP_SELECTOR_VIEW_TAG
 * initializer.
 */
package app.dialog;

import app.ui.register.LogTagFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolderB {
    public static final Lazy<logging.FileLogger> lazyValue;

    static {
        lazyValue = LazyKt.lazy(LogTagFactory.CHIP_SELECTOR_VIEW_TAG);
    }
}
