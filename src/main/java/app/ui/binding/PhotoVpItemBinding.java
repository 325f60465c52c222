/*
 * Binds an item layout that holds one image view in a relative-layout root. inflate creates the
 * root against the parent without attaching it, finds the image by acivPhoto, and fails with that
 * ID's resource name if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PhotoVpItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatImageView photoImage;

    public PhotoVpItemBinding(RelativeLayout rootView, AppCompatImageView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PhotoVpItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(Layouts.layout_photo_vp_item, parent, false);

        // PhotoEditItemBinding uses the same ID, acivPhoto. Resource IDs only need to be unique
        // within one view tree, so each binding searches its own root.
        int id = Ids.acivPhoto;
        AppCompatImageView photoImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
        if (photoImage != null) {

            return new PhotoVpItemBinding((RelativeLayout)root, photoImage); 
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
