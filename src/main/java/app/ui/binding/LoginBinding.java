/*
 * Turns the inflated sign-in layout into one object whose final fields give typed access to the
 * title bar, account and password inputs, remember-me box, error text and the three text buttons.
 * inflate creates the screen with no parent and hands it to bind, the only place the views are
 * looked up; bind can also wrap a layout that is already inflated. Lookups run in field order, and
 * the root is cast to LinearLayoutCompat only at the end.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.CancelableEditText;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the sign-in screen (activity_login): account (e-mail or user name), password, remember me, error text, sign in, forgot password, sign up.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, after the cast; getRoot returns it.
     */
    public final LinearLayoutCompat rootLayout;
    public final LayoutActivityTitle laiTitle;
    /**
     * Bound to the view with id acetEmailOrUserName, not to an id named after this field.
     */
    public final AppCompatAutoCompleteTextView acetAccount;
    /**
     * The lookup fails with ClassCastException if the layout holds a view of another class under
     * cetPassword.
     */
    public final CancelableEditText cetPassword;
    public final AppCompatCheckBox accbRememberMe;
    public final AppCompatTextView actvErrorMsg;
    public final AppCompatTextView actvLogin;
    public final AppCompatTextView actvForgotPwd;
    public final AppCompatTextView actvSignUp;

    public LoginBinding(LinearLayoutCompat rootLayout, LayoutActivityTitle laiTitle, AppCompatAutoCompleteTextView acetAccount, CancelableEditText cetPassword, AppCompatCheckBox accbRememberMe, AppCompatTextView actvErrorMsg, AppCompatTextView actvLogin, AppCompatTextView actvForgotPwd, AppCompatTextView actvSignUp) {
        this.rootLayout = rootLayout;
        this.laiTitle = laiTitle;
        this.acetAccount = acetAccount;
        this.cetPassword = cetPassword;
        this.accbRememberMe = accbRememberMe;
        this.actvErrorMsg = actvErrorMsg;
        this.actvLogin = actvLogin;
        this.actvForgotPwd = actvForgotPwd;
        this.actvSignUp = actvSignUp;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_login without attaching it. */
    public static LoginBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and layout parameters declared on the root tag
        // are not applied.
        return bind(inflater.inflate(Layouts.activity_login, null, false));
    }

    /** Binds an inflated activity_login; the first missing view is named in the exception. */
    public static LoginBinding bind(View root) {
        // Each step throws as soon as one view is absent, so a layout missing several views
        // reports only the first in this order: title, account, password, remember me, error, sign
        // in, forgot password, sign up.
        LayoutActivityTitle laiTitle = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (laiTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // The error message for this field names acetEmailOrUserName, which is the id to search
        // for in the layout.
        AppCompatAutoCompleteTextView acetAccount = ViewBindings.findChildViewById(root, Ids.acetEmailOrUserName);
        if (acetAccount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetEmailOrUserName)));
        }
        CancelableEditText cetPassword = ViewBindings.findChildViewById(root, Ids.cetPassword);
        if (cetPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetPassword)));
        }
        AppCompatCheckBox accbRememberMe = ViewBindings.findChildViewById(root, Ids.accbRememberMe);
        if (accbRememberMe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.accbRememberMe)));
        }
        AppCompatTextView actvErrorMsg = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (actvErrorMsg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        AppCompatTextView actvLogin = ViewBindings.findChildViewById(root, Ids.actvLogin);
        if (actvLogin == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvLogin)));
        }
        AppCompatTextView actvForgotPwd = ViewBindings.findChildViewById(root, Ids.actvForgotPwd);
        if (actvForgotPwd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvForgotPwd)));
        }
        AppCompatTextView actvSignUp = ViewBindings.findChildViewById(root, Ids.actvSignUp);
        if (actvSignUp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvSignUp)));
        }
        // A root of another class fails here with ClassCastException, and only after all eight
        // views were found.
        return new LoginBinding((LinearLayoutCompat) root, laiTitle, acetAccount, cetPassword, accbRememberMe, actvErrorMsg, actvLogin, actvForgotPwd, actvSignUp);
    }
}
