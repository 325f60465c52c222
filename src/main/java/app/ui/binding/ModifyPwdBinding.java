/*
 * Wraps the inflated change-password layout so its error text, forgot and save buttons, two
 * password inputs and title bar are reached through final typed fields. inflate creates the layout
 * with no parent and passes it to bind, which may also be called on a layout inflated elsewhere.
 * bind looks each view up in field order and casts the root to LinearLayoutCompat last.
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
 * Binding for the change-password screen (activity_modify_pwd): error, forgot password, save, new and current password, title.
 */
public final class ModifyPwdBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Several fields are named for their role rather than their id: errorText reads actvErrorMsg,
     * forgotButton reads actvForgotPwd, submitButton reads actvSave and titleLayout reads
     * laiTitle.
     */
    public final AppCompatTextView errorText;
    public final AppCompatTextView forgotButton;
    public final AppCompatTextView submitButton;
    public final CancelableEditText cetNewPassword;
    public final CancelableEditText cetOldPassword;
    public final LayoutActivityTitle titleLayout;

    public ModifyPwdBinding(LinearLayoutCompat rootLayout, AppCompatTextView errorText, AppCompatTextView forgotButton, AppCompatTextView submitButton, CancelableEditText cetNewPassword, CancelableEditText cetOldPassword, LayoutActivityTitle titleLayout) {
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.forgotButton = forgotButton;
        this.submitButton = submitButton;
        this.cetNewPassword = cetNewPassword;
        this.cetOldPassword = cetOldPassword;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_modify_pwd without attaching it. */
    public static ModifyPwdBinding inflate(LayoutInflater inflater) {
        // Nothing is attached, and layout parameters on the root tag are not applied because the
        // parent is null.
        return bind(inflater.inflate(Layouts.activity_modify_pwd, null, false));
    }

    /** Binds an inflated activity_modify_pwd; the first missing view is named in the exception. */
    public static ModifyPwdBinding bind(View root) {
        // Lookups stop at the first absent view, so when several are missing only the earliest is
        // named, in this order: error, forgot, save, new password, old password, title.
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView forgotButton = ViewBindings.findChildViewById(root, Ids.actvForgotPwd);
        if (forgotButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvForgotPwd)));
        }
        // The NullPointerException text names actvSave, the layout id, not submitButton.
        AppCompatTextView submitButton = ViewBindings.findChildViewById(root, Ids.actvSave);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvSave)));
        }
        // Both password inputs must be CancelableEditText; a view of another class under either id
        // fails with ClassCastException.
        CancelableEditText cetNewPassword = ViewBindings.findChildViewById(root, Ids.cetNewPassword);
        if (cetNewPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetNewPassword)));
        }
        CancelableEditText cetOldPassword = ViewBindings.findChildViewById(root, Ids.cetOldPassword);
        if (cetOldPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetOldPassword)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // Reached only when all six views exist; a root of another class then throws
        // ClassCastException.
        return new ModifyPwdBinding((LinearLayoutCompat) root, errorText, forgotButton, submitButton, cetNewPassword, cetOldPassword, titleLayout);
    }
}
