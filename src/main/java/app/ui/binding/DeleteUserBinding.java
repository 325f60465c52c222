/*
 * Gives the delete-account screen typed fields for its views. inflate builds activity_delete_user
 * detached and passes it to bind. bind looks up the title, password, error message, delete and
 * cancel ids beneath the root in that order. It throws a NullPointerException naming the first one
 * not found. When all five exist, the root is cast to LinearLayoutCompat and the constructor
 * stores every view in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.CancelableEditText;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the delete-account screen (activity_delete_user): title, password, error, delete and cancel.
 */
public final class DeleteUserBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final LayoutActivityTitle layoutTitle;
    /**
     * Read from cetPassword, the same id the registration step's password field uses.
     */
    public final CancelableEditText cetPassword;
    public final AppCompatTextView errorText;
    /**
     * btnDelete and btnCancel are AppCompatTextViews backed by actvDelete and actvCancel, not
     * Button widgets.
     */
    public final AppCompatTextView btnDelete;
    public final AppCompatTextView btnCancel;

    public DeleteUserBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle layoutTitle, CancelableEditText cetPassword, AppCompatTextView errorText, AppCompatTextView btnDelete, AppCompatTextView btnCancel) {
        this.rootLayout = rootLayout;
        this.layoutTitle = layoutTitle;
        this.cetPassword = cetPassword;
        this.errorText = errorText;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    /**
     * Returns the object bind received as root, the top of the inflated tree.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_delete_user without attaching it. */
    public static DeleteUserBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the tree detached; the caller attaches getRoot().
        return bind(inflater.inflate(Layouts.activity_delete_user, null, false));
    }

    /** Binds an inflated activity_delete_user; the first missing view is named in the exception. */
    public static DeleteUserBinding bind(View root) {
        // The title lookup comes first, so a layout missing both the title and a later view
        // reports the title.
        LayoutActivityTitle layoutTitle = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (layoutTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        CancelableEditText cetPassword = ViewBindings.findChildViewById(root, Ids.cetPassword);
        if (cetPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetPassword)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView btnDelete = ViewBindings.findChildViewById(root, Ids.actvDelete);
        if (btnDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvDelete)));
        }
        AppCompatTextView btnCancel = ViewBindings.findChildViewById(root, Ids.actvCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvCancel)));
        }
        // A root element other than LinearLayoutCompat fails this cast with ClassCastException.
        return new DeleteUserBinding((LinearLayoutCompat) root, layoutTitle, cetPassword, errorText, btnDelete, btnCancel);
    }
}
