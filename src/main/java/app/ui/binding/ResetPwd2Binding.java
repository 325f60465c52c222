/*
 * Gives the second reset-password step typed, final references to the code field, error text,
 * submit button, two new-password fields and the title. inflate builds the layout detached and
 * passes it to bind. bind resolves the six required children in a fixed order, throwing a
 * NullPointerException with the resource name of the first absent one. After all succeed it casts
 * the root and builds an instance whose fields never change. The two password fields are distinct
 * views with separate ids; any comparison of their contents happens outside this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.CancelableEditText;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for reset-password step 2 (activity_reset_pwd2): code, error, submit, new password twice, title.
 */
public final class ResetPwd2Binding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Field name matches its id, acetResetCode.
     */
    public final AppCompatEditText acetResetCode;
    /**
     * Holds the view with id actvErrorMsg, the same id as the error text of the first step; each
     * binding searches only its own tree.
     */
    public final AppCompatTextView errorText;
    /**
     * Holds the view with id actvUpdatePwd.
     */
    public final AppCompatTextView submitButton;
    /**
     * Holds the CancelableEditText with id cetNewPassword1; a view of another class under that id
     * throws ClassCastException rather than the missing-view message.
     */
    public final CancelableEditText cetNewPassword1;
    /**
     * Bound separately to cetNewPassword2, so the two fields never share one view.
     */
    public final CancelableEditText cetNewPassword2;
    public final LayoutActivityTitle titleLayout;

    /**
     * Takes the seven views as given; bind is the path that guarantees none is null.
     */
    public ResetPwd2Binding(LinearLayoutCompat rootLayout, AppCompatEditText acetResetCode, AppCompatTextView errorText, AppCompatTextView submitButton, CancelableEditText cetNewPassword1, CancelableEditText cetNewPassword2, LayoutActivityTitle titleLayout) {
        this.rootLayout = rootLayout;
        this.acetResetCode = acetResetCode;
        this.errorText = errorText;
        this.submitButton = submitButton;
        this.cetNewPassword1 = cetNewPassword1;
        this.cetNewPassword2 = cetNewPassword2;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_reset_pwd2 without attaching it. */
    public static ResetPwd2Binding inflate(LayoutInflater inflater) {
        // The root is created without a parent; the caller attaches getRoot.
        return bind(inflater.inflate(Layouts.activity_reset_pwd2, null, false));
    }

    /** Binds an inflated activity_reset_pwd2; the first missing view is named in the exception. */
    public static ResetPwd2Binding bind(View root) {
        // Lookups run in this order, code first, so the first missing id in this sequence is the
        // one named.
        AppCompatEditText acetResetCode = ViewBindings.findChildViewById(root, Ids.acetResetCode);
        if (acetResetCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetResetCode)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView submitButton = ViewBindings.findChildViewById(root, Ids.actvUpdatePwd);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvUpdatePwd)));
        }
        CancelableEditText cetNewPassword1 = ViewBindings.findChildViewById(root, Ids.cetNewPassword1);
        if (cetNewPassword1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetNewPassword1)));
        }
        CancelableEditText cetNewPassword2 = ViewBindings.findChildViewById(root, Ids.cetNewPassword2);
        if (cetNewPassword2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetNewPassword2)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // The root cast comes last, after all six children were found.
        return new ResetPwd2Binding((LinearLayoutCompat) root, acetResetCode, errorText, submitButton, cetNewPassword1, cetNewPassword2, titleLayout);
    }
}
