/*
 * Holds typed references to the views of the activity_verify layout, so a screen can reach them
 * without its own lookups. inflate passes a freshly inflated tree to bind. bind looks up the
 * photo, upload, title and photo-frame views by ID in a fixed order and hands them, with the root,
 * to the constructor. The fields never change after that, and getRoot returns the
 * LinearLayoutCompat root for setContentView or a parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for photo verification (activity_verify): photo, upload, title, and the photo frame that opens the photo dialog.
 */
public final class VerifyBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatImageView acivPhoto;
    /** The photo frame (rlPhotoContainer): VerifyActivity opens the photo dialog from it. */
    public final RelativeLayout confirmButton;
    public final LayoutActivityTitle titleBar;
    /** The upload button (actvUpload): VerifyActivity sends the photo from it. */
    public final AppCompatTextView cancelButton;

    /**
     * Parameters come in a different order from the fields (the upload view third, the photo frame
     * last), so a direct caller must follow this signature; bind already does.
     */
    public VerifyBinding(LinearLayoutCompat rootLayout, AppCompatImageView acivPhoto, AppCompatTextView cancelButton, LayoutActivityTitle titleBar, RelativeLayout confirmButton) {
        this.rootLayout = rootLayout;
        this.acivPhoto = acivPhoto;
        this.confirmButton = confirmButton;
        this.titleBar = titleBar;
        this.cancelButton = cancelButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_verify without attaching it. */
    public static VerifyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_verify, null, false));
    }

    /** Binds an inflated activity_verify; the first missing view is named in the exception. */
    public static VerifyBinding bind(View root) {
        // Lookups run in this order, so when both the photo and title views are absent the
        // exception names acivPhoto, the first one checked.
        AppCompatImageView acivPhoto = ViewBindings.findChildViewById(root, Ids.acivPhoto);
        if (acivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivPhoto)));
        }
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(root, Ids.actvUpload);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvUpload)));
        }
        LayoutActivityTitle titleBar = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        RelativeLayout confirmButton = ViewBindings.findChildViewById(root, Ids.rlPhotoContainer);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rlPhotoContainer)));
        }
        // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
        // fails here with ClassCastException after all four views were found.
        return new VerifyBinding((LinearLayoutCompat) root, acivPhoto, cancelButton, titleBar, confirmButton);
    }
}
