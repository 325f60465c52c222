/*
 * Holds a relative-layout root and its image view. It has no inflate or bind method, so callers
 * pass both views to the constructor after finding them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class PhotoPreviewBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView photoImage;

    public PhotoPreviewBinding(RelativeLayout rootView, AppCompatImageView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
