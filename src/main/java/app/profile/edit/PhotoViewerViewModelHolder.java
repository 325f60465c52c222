/*
 * Keeps one lazily built value, created from LogTagFactory.PHOTO_VIEWER_MINE_TAG on first access.
 */
package app.profile.edit;

import app.ui.register.LogTagFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class PhotoViewerViewModelHolder {
    public static final Lazy viewModel = LazyKt.lazy(LogTagFactory.PHOTO_VIEWER_MINE_TAG);
}
