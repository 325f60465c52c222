/*
 * Holds one file logger, created on first use and tagged for the crop screen, that the crop
 * callbacks share.
 */
package app.cropper;

import logging.FileLogger;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SharedLazyHolder {
    public static final Lazy lazyValue = LazyKt.lazy(() -> new FileLogger("PictureCropActivity"));
}
