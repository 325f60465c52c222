/*
 * Holds one static Kotlin Lazy whose initializer runs on first access.
 */
package app.ui.register;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy lazyInstance = LazyKt.lazy(LogTagFactory.REGISTER_LOCATION_TAG);
}
