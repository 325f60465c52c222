/*
 * Wraps an item layout with no named children, only its relative-layout root. inflate creates it
 * against the parent without attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.resources.Layouts;
import androidx.viewbinding.ViewBinding;

public final class PhotoEditAddItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public PhotoEditAddItemBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PhotoEditAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(Layouts.layout_photo_edit_add_item, parent, false);
        // No child lookups are needed, so a null root is the only failure reported with a message
        // here.
        if (root == null) throw new NullPointerException("rootView");
        return new PhotoEditAddItemBinding((RelativeLayout) root);
    }
}
