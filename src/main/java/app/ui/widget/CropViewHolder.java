/*
 * Holds one shared FileLogger, created lazily on first access from a LogTagFactory value.
 */
package app.ui.widget;

import app.ui.register.LogTagFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CropViewHolder {
    public static final Lazy<logging.FileLogger> lazyValue = LazyKt.lazy(LogTagFactory.CROP_VIEW_TAG);
}
