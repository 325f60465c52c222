/*
 * Holds a FileLogger built on first getValue by the LogTagFactory.AGE_RANGE_PICKER_TAG
 * initializer. PickerValueListener's kind 0 logs through it.
 */
package app.dialog;

import app.ui.register.LogTagFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolderA {
    public static final Lazy<logging.FileLogger> lazyValue;

    static {
        lazyValue = LazyKt.lazy(LogTagFactory.AGE_RANGE_PICKER_TAG);
    }
}
