/*
 * Lazy logger built on first use from EDIT_PROFILE_TAG; EditProfileObserver reports failed saves
 * through it.
 */
package app.profile.edit;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.ui.register.LogTagFactory;

public abstract class ToastLoggerHolder {

    public static final Lazy logger = LazyKt.lazy(LogTagFactory.EDIT_PROFILE_TAG);
}
