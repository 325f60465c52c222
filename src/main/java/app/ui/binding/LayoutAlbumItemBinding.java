/*
 * Gives the album cell's three views as typed final fields, looked up once when the cell is bound.
 * inflate always builds the view unattached and passes it to bind; bind, also callable on a view
 * inflated elsewhere, finds the thumbnail, name and count in that order and casts the root only
 * after all three are found, so a missing view is reported before a wrong root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for one album cell of the photo picker (layout_album_item): cover, name, photo count.
 */
public final class LayoutAlbumItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final AppCompatImageView acivThumbnail;
    public final AppCompatTextView actvAlbumName;
    public final AppCompatTextView actvPhotoCount;

    public LayoutAlbumItemBinding(RelativeLayout root, AppCompatImageView acivThumbnail, AppCompatTextView actvAlbumName, AppCompatTextView actvPhotoCount) {
        this.root = root;
        this.acivThumbnail = acivThumbnail;
        this.actvAlbumName = actvAlbumName;
        this.actvPhotoCount = actvPhotoCount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout_album_item; parent only supplies the layout params. */
    public static LayoutAlbumItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Because attachToParent is fixed at false, the caller must add the returned root itself;
        // a null parent is accepted, but then the layout parameters declared on the root tag are
        // not applied.
        return bind(inflater.inflate(Layouts.layout_album_item, parent, false));
    }

    /** Binds an inflated layout_album_item; the first missing view is named in the exception. */
    public static LayoutAlbumItemBinding bind(View root) {
        AppCompatImageView acivThumbnail = ViewBindings.findChildViewById(root, Ids.acivThumbnail);
        if (acivThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivThumbnail)));
        }
        AppCompatTextView actvAlbumName = ViewBindings.findChildViewById(root, Ids.actvAlbumName);
        if (actvAlbumName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvAlbumName)));
        }
        AppCompatTextView actvPhotoCount = ViewBindings.findChildViewById(root, Ids.actvPhotoCount);
        if (actvPhotoCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvPhotoCount)));
        }
        // A root that is not a RelativeLayout fails here with ClassCastException, and only after
        // every view check has passed.
        return new LayoutAlbumItemBinding((RelativeLayout) root, acivThumbnail, actvAlbumName, actvPhotoCount);
    }
}
