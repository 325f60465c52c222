/*
 * Holds the logger used by ClickableTextMovement and LinkSpan; getLogger creates it on the first
 * call and returns that same instance afterwards.
 */
package app.ui.widget;

import app.ui.register.LogTagFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import logging.FileLogger;

public abstract class LoggerHolder {
    public static final Lazy loggerLazy = LazyKt.lazy(LogTagFactory.SPANNABLE_TEXT_VIEW_TAG);

    public static final FileLogger getLogger() {
        return (FileLogger) loggerLazy.getValue();
    }
}
