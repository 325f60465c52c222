/*
 * Gives the first registration step typed fields for its views. inflate builds
 * activity_register_user with no parent and passes the tree to bind. bind looks up eight ids under
 * the root in order: e-mail, user name, continue, error message, password, title, age and gender.
 * The first id not found ends the binding with a NullPointerException naming it. Otherwise the
 * root is cast to LinearLayoutCompat and all views are handed to the constructor, which stores
 * them in final fields.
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
import com.td.transdr.view.LayoutInputMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the first registration step (activity_register_user): e-mail, user name, continue, error, password, title, age and gender menus.
 */
public final class ActivityRegisterUserBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatEditText acetEmail;
    public final AppCompatEditText acetUserName;
    /**
     * Holds the actvContinue view, the same id the location step's submitButton reads, so the
     * field name here differs from the id.
     */
    public final AppCompatTextView registerButton;
    public final AppCompatTextView errorText;
    /**
     * Read from cetPassword; unlike the e-mail and user-name fields, its type is the app's
     * CancelableEditText.
     */
    public final CancelableEditText cetPassword;
    public final LayoutActivityTitle titleLayout;
    /**
     * age and gender are input-menu views backed by limAge and limGender.
     */
    public final LayoutInputMenu age;
    public final LayoutInputMenu gender;

    public ActivityRegisterUserBinding(LinearLayoutCompat rootLayout, AppCompatEditText acetEmail, AppCompatEditText acetUserName, AppCompatTextView registerButton, AppCompatTextView errorText, CancelableEditText cetPassword, LayoutActivityTitle titleLayout, LayoutInputMenu age, LayoutInputMenu gender) {
        this.rootLayout = rootLayout;
        this.acetEmail = acetEmail;
        this.acetUserName = acetUserName;
        this.registerButton = registerButton;
        this.errorText = errorText;
        this.cetPassword = cetPassword;
        this.titleLayout = titleLayout;
        this.age = age;
        this.gender = gender;
    }

    /**
     * Returns the same object bind was given, the top of the inflated tree.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_register_user without attaching it. */
    public static ActivityRegisterUserBinding inflate(LayoutInflater inflater) {
        // With a null parent the returned tree is detached; attaching getRoot() is left to the
        // caller.
        return bind(inflater.inflate(Layouts.activity_register_user, null, false));
    }

    /** Binds an inflated activity_register_user; the first missing view is named in the exception. */
    public static ActivityRegisterUserBinding bind(View root) {
        // Lookups run in this order and each one throws at once, so when several views are missing
        // only the first in this sequence is reported.
        AppCompatEditText acetEmail = ViewBindings.findChildViewById(root, Ids.acetEmail);
        if (acetEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetEmail)));
        }
        AppCompatEditText acetUserName = ViewBindings.findChildViewById(root, Ids.acetUserName);
        if (acetUserName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.acetUserName)));
        }
        AppCompatTextView registerButton = ViewBindings.findChildViewById(root, Ids.actvContinue);
        if (registerButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvContinue)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        CancelableEditText cetPassword = ViewBindings.findChildViewById(root, Ids.cetPassword);
        if (cetPassword == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.cetPassword)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        LayoutInputMenu age = ViewBindings.findChildViewById(root, Ids.limAge);
        if (age == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limAge)));
        }
        LayoutInputMenu gender = ViewBindings.findChildViewById(root, Ids.limGender);
        if (gender == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limGender)));
        }
        // Needs the layout's root to be a LinearLayoutCompat; a different root element fails with
        // ClassCastException after all lookups have succeeded.
        return new ActivityRegisterUserBinding((LinearLayoutCompat) root, acetEmail, acetUserName, registerButton, errorText, cetPassword, titleLayout, age, gender);
    }
}
