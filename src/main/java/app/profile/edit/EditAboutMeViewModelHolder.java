/*
 * Keeps one lazily built value, read as a FileLogger by EditAboutMeStateLambda.
 */
package app.profile.edit;

import app.ui.register.LogTagFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EditAboutMeViewModelHolder {
    public static final Lazy viewModel = LazyKt.lazy(LogTagFactory.EDIT_ABOUT_ME_TAG);
}
