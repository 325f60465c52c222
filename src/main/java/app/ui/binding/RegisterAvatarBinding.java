/*
 * Gives the avatar registration step typed, final references to its avatar image, upload text,
 * title and avatar frame. inflate builds the layout without a parent and hands it to bind. bind
 * finds the four required children in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Only when all are present does it cast the root and construct the
 * instance, whose fields never change afterwards.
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
 * Binding for the avatar step (activity_register_avatar): avatar, upload button, title, and the avatar frame that opens the photo dialog.
 */
public final class RegisterAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Field name matches its id, acivAvatar.
     */
    public final AppCompatImageView acivAvatar;
    /**
     * Field name matches its id, actvUpload.
     */
    public final AppCompatTextView actvUpload;
    public final LayoutActivityTitle titleLayout;
    /**
     * Holds the RelativeLayout with id rlAvatarContainer; the view bound here is decided by that
     * id, not by the field name.
     */
    public final RelativeLayout saveButton;

    /**
     * Takes views as given; bind is what ensures each is non-null.
     */
    public RegisterAvatarBinding(LinearLayoutCompat rootLayout, AppCompatImageView acivAvatar, AppCompatTextView actvUpload, LayoutActivityTitle titleLayout, RelativeLayout saveButton) {
        this.rootLayout = rootLayout;
        this.acivAvatar = acivAvatar;
        this.actvUpload = actvUpload;
        this.titleLayout = titleLayout;
        this.saveButton = saveButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_register_avatar without attaching it. */
    public static RegisterAvatarBinding inflate(LayoutInflater inflater) {
        // The root is created detached; the caller attaches getRoot.
        return bind(inflater.inflate(Layouts.activity_register_avatar, null, false));
    }

    /** Binds an inflated activity_register_avatar; the first missing view is named in the exception. */
    public static RegisterAvatarBinding bind(View root) {
        // findChildViewById returns null when no view below root has the id, and the check turns
        // that into an exception carrying the resource name.
        AppCompatImageView acivAvatar = ViewBindings.findChildViewById(root, Ids.acivAvatar);
        if (acivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acivAvatar)));
        }
        AppCompatTextView actvUpload = ViewBindings.findChildViewById(root, Ids.actvUpload);
        if (actvUpload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvUpload)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        RelativeLayout saveButton = ViewBindings.findChildViewById(root, Ids.rlAvatarContainer);
        if (saveButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.rlAvatarContainer)));
        }
        // The root is cast only after all four lookups, so a missing child is reported before a
        // wrong root type.
        return new RegisterAvatarBinding((LinearLayoutCompat) root, acivAvatar, actvUpload, titleLayout, saveButton);
    }
}
