/*
 * Gives the crop screen typed, final references to the title, the crop view, the frame view, two
 * image buttons and a text button. inflate creates the layout without a parent and hands it to
 * bind. bind looks up the six children in a fixed order, throws on the first missing one, and only
 * then casts the root. Field names and view ids differ in several places, so the id each field is
 * bound to in bind is what decides which view it holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.CropView;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the crop screen (activity_picture_crop): title, crop view over the picture, the square frame, rotate left/right and done.
 */
public final class PictureCropBinding implements ViewBinding {
    /**
     * Unlike most sibling bindings this root field is named rootView; getRoot returns it.
     */
    public final LinearLayoutCompat rootView;
    public final LayoutActivityTitle titleBar;
    /**
     * Holds the CropView with id acivImage; a view of another class under that id fails with a
     * ClassCastException rather than the missing-view message.
     */
    public final CropView cropView;
    /**
     * Typed as plain View and bound to vRect, so any view class satisfies the lookup.
     */
    public final View cropFrame;
    /**
     * Holds the image button with id acibRotateLeft.
     */
    public final AppCompatImageButton cutSquare;
    /**
     * Holds the image button with id acibRotateRight.
     */
    public final AppCompatImageButton savePicture;
    /**
     * Holds the text view with id actvOk.
     */
    public final AppCompatTextView choosePicture;

    /**
     * No checks here; bind is the path that ensures none of the seven arguments is null.
     */
    public PictureCropBinding(LinearLayoutCompat rootView, LayoutActivityTitle titleBar, CropView cropView, View cropFrame, AppCompatImageButton cutSquare, AppCompatImageButton savePicture, AppCompatTextView choosePicture) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.cropView = cropView;
        this.cropFrame = cropFrame;
        this.cutSquare = cutSquare;
        this.savePicture = savePicture;
        this.choosePicture = choosePicture;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates activity_picture_crop without attaching it. */
    public static PictureCropBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the root detached; the caller attaches getRoot.
        return bind(inflater.inflate(Layouts.activity_picture_crop, null, false));
    }

    /** Binds an inflated activity_picture_crop; the first missing view is named in the exception. */
    public static PictureCropBinding bind(View root) {
        // Lookups run title first, so a layout missing both laiTitle and acivImage reports only
        // laiTitle.
        LayoutActivityTitle titleBar = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        CropView cropView = ViewBindings.findChildViewById(root, Ids.acivImage);
        if (cropView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivImage)));
        }
        View cropFrame = ViewBindings.findChildViewById(root, Ids.vRect);
        if (cropFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.vRect)));
        }
        AppCompatImageButton cutSquare = ViewBindings.findChildViewById(root, Ids.acibRotateLeft);
        if (cutSquare == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acibRotateLeft)));
        }
        AppCompatImageButton savePicture = ViewBindings.findChildViewById(root, Ids.acibRotateRight);
        if (savePicture == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acibRotateRight)));
        }
        AppCompatTextView choosePicture = ViewBindings.findChildViewById(root, Ids.actvOk);
        if (choosePicture == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvOk)));
        }
        // The root is cast after all six children were found; a root of another type throws
        // ClassCastException at this point.
        return new PictureCropBinding((LinearLayoutCompat) root, titleBar, cropView, cropFrame, cutSquare, savePicture, choosePicture);
    }
}
