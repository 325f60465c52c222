/*
 * Gives the first reset-password step typed, final references to the e-mail field, error text,
 * next button and title. inflate builds the layout detached and delegates to bind. bind resolves
 * the four children in a fixed order and throws a NullPointerException naming the first absent id.
 * It casts the root last and builds the instance, which keeps the same views for its lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for reset-password step 1 (activity_reset_pwd1): e-mail, error, next, title.
 */
public final class ResetPwd1Binding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Field name matches its id, acetEmail.
     */
    public final AppCompatEditText acetEmail;
    /**
     * Holds the view with id actvErrorMsg; this class neither sets nor hides its text.
     */
    public final AppCompatTextView errorText;
    /**
     * Holds the view with id actvResetPwd.
     */
    public final AppCompatTextView nextButton;
    public final LayoutActivityTitle titleLayout;

    /**
     * Does no checks; only bind guarantees the four views are present.
     */
    public ResetPwd1Binding(LinearLayoutCompat rootLayout, AppCompatEditText acetEmail, AppCompatTextView errorText, AppCompatTextView nextButton, LayoutActivityTitle titleLayout) {
        this.rootLayout = rootLayout;
        this.acetEmail = acetEmail;
        this.errorText = errorText;
        this.nextButton = nextButton;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_reset_pwd1 without attaching it. */
    public static ResetPwd1Binding inflate(LayoutInflater inflater) {
        // The null parent leaves the root unattached until the caller adds getRoot to a window or
        // parent.
        return bind(inflater.inflate(Layouts.activity_reset_pwd1, null, false));
    }

    /** Binds an inflated activity_reset_pwd1; the first missing view is named in the exception. */
    public static ResetPwd1Binding bind(View root) {
        // Lookups stop at the first missing view, so with several absent only acetEmail's name
        // appears if it is one of them.
        AppCompatEditText acetEmail = ViewBindings.findChildViewById(root, Ids.acetEmail);
        if (acetEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetEmail)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView nextButton = ViewBindings.findChildViewById(root, Ids.actvResetPwd);
        if (nextButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvResetPwd)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // The cast comes after every lookup; a root that is not a LinearLayoutCompat throws
        // ClassCastException here.
        return new ResetPwd1Binding((LinearLayoutCompat) root, acetEmail, errorText, nextButton, titleLayout);
    }
}
