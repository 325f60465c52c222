package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for one photo cell of the photo picker (layout_photo_grid_item): the thumbnail.
 */
public final class LayoutPhotoGridItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView acivThumbnail;

    public LayoutPhotoGridItemBinding(RelativeLayout root, AppCompatImageView acivThumbnail) {
        this.root = root;
        this.acivThumbnail = acivThumbnail;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout_photo_grid_item; parent only supplies the layout params. */
    public static LayoutPhotoGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(Layouts.layout_photo_grid_item, parent, false));
    }

    /** Binds an inflated layout_photo_grid_item; the first missing view is named in the exception. */
    public static LayoutPhotoGridItemBinding bind(View root) {
        AppCompatImageView acivThumbnail = ViewBindings.findChildViewById(root, Ids.acivThumbnail);
        if (acivThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivThumbnail)));
        }
        return new LayoutPhotoGridItemBinding((RelativeLayout) root, acivThumbnail);
    }
}
