/*
 * Binds a photo item that holds an image view, a text view and a relative-layout container.
 * inflate inflates against the parent without attaching, finds the three children in order, and
 * stops at the first missing one with an exception naming it. The root must be a ConstraintLayout
 * for the final cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PhotoEditItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView photoImage;
    public final AppCompatTextView pendingText;
    public final RelativeLayout deleteLayout;

    public PhotoEditItemBinding(ConstraintLayout rootView, AppCompatImageView photoImage, AppCompatTextView pendingText, RelativeLayout deleteLayout) {
        this.rootView = rootView;
        this.photoImage = photoImage;
        this.pendingText = pendingText;
        this.deleteLayout = deleteLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PhotoEditItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(Layouts.layout_photo_edit_item, parent, false);

        // id is overwritten before each lookup, so the throw at the end reports the view that was
        // not found. For example, if only the image and text exist, it reports rlDelete.
        int id = Ids.acivPhoto;
        AppCompatImageView photoImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (photoImage != null) {

            id = Ids.actvPending;
            AppCompatTextView pendingText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (pendingText != null) {

                id = Ids.rlDelete;
                RelativeLayout deleteLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                if (deleteLayout != null) {

                    // Reached only after all three lookups returned non-null views.
                    return new PhotoEditItemBinding((ConstraintLayout)root, photoImage, pendingText, deleteLayout); 
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
