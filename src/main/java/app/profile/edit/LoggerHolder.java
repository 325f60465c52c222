/*
 * Holds a lazy logger built on first use from EDIT_PHOTO_TAG; getLogger returns that same instance
 * afterwards.
 */
package app.profile.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import logging.FileLogger;
import app.ui.register.LogTagFactory;

public abstract class LoggerHolder {

    public static final Lazy logger = LazyKt.lazy(LogTagFactory.EDIT_PHOTO_TAG);

    public static final FileLogger getLogger() {
        return (FileLogger) logger.getValue();
    }
}
