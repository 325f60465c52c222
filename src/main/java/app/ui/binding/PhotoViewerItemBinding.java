/*
 * Binds an item layout whose only required child is a PhotoView inside a relative-layout root.
 * inflate inflates it against the parent without attaching, looks up the PhotoView by ID, and
 * throws with the ID's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;
import androidx.viewbinding.ViewBinding;

public final class PhotoViewerItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final PhotoView photoView;

    public PhotoViewerItemBinding(RelativeLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * parent only supplies layout parameters here; the caller attaches the returned root.
     */
    public static PhotoViewerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(Layouts.layout_photo_viewer_item, parent, false);

        int id = Ids.pvPhoto;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(root, id);
        if (photoView != null) {

            // The root must be a RelativeLayout; any other top element fails this cast with a
            // ClassCastException.
            return new PhotoViewerItemBinding((RelativeLayout)root, photoView); 
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
