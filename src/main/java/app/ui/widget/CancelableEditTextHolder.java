/*
 * Holds one shared FileLogger, created on first access from a LogTagFactory value.
 */
package app.ui.widget;

import app.ui.register.LogTagFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CancelableEditTextHolder {
    public static final Lazy<logging.FileLogger> lazyValue = LazyKt.lazy(LogTagFactory.CANCELABLE_EDIT_TEXT_TAG);
}
