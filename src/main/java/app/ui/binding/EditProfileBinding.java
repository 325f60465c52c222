/*
 * Gives the profile editor typed fields for its views. inflate builds activity_edit_profile
 * detached and passes it to bind. bind looks up eight ids beneath the root in order (done, error
 * message, title, age, city, country, gender, state) and throws a NullPointerException naming the
 * first one not found. Otherwise the root is cast to LinearLayoutCompat and all views go to the
 * constructor, which stores them in final fields without further checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the profile editor (activity_edit_profile): done, error, title, age, city, country, identity and state menus.
 */
public final class EditProfileBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Backed by actvDone, a text view, despite the container name.
     */
    public final AppCompatTextView bottomContainer;
    public final AppCompatTextView errorText;
    /**
     * editNickname is the laiTitle title bar, as in EditFilterBinding.
     */
    public final LayoutActivityTitle editNickname;
    public final LayoutInputMenu age;
    /**
     * city and country keep their id names, limCity and limCountry.
     */
    public final LayoutInputMenu city;
    public final LayoutInputMenu country;
    /**
     * person holds limGender and divider holds limState; both are input menus, not a person view
     * or a divider.
     */
    public final LayoutInputMenu person;
    public final LayoutInputMenu divider;

    public EditProfileBinding(LinearLayoutCompat rootLayout, AppCompatTextView bottomContainer, AppCompatTextView errorText, LayoutActivityTitle editNickname, LayoutInputMenu age, LayoutInputMenu city, LayoutInputMenu country, LayoutInputMenu person, LayoutInputMenu divider) {
        this.rootLayout = rootLayout;
        this.bottomContainer = bottomContainer;
        this.errorText = errorText;
        this.editNickname = editNickname;
        this.age = age;
        this.city = city;
        this.country = country;
        this.person = person;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_edit_profile without attaching it. */
    public static EditProfileBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the tree detached; attaching getRoot() is up to the caller.
        return bind(inflater.inflate(Layouts.activity_edit_profile, null, false));
    }

    /** Binds an inflated activity_edit_profile; the first missing view is named in the exception. */
    public static EditProfileBinding bind(View root) {
        // The done view is checked first, so a layout missing it and later views reports done.
        // getResourceName gives the id's package:type/name text.
        AppCompatTextView bottomContainer = ViewBindings.findChildViewById(root, Ids.actvDone);
        if (bottomContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvDone)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        LayoutActivityTitle editNickname = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (editNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        LayoutInputMenu age = ViewBindings.findChildViewById(root, Ids.limAge);
        if (age == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limAge)));
        }
        LayoutInputMenu city = ViewBindings.findChildViewById(root, Ids.limCity);
        if (city == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limCity)));
        }
        LayoutInputMenu country = ViewBindings.findChildViewById(root, Ids.limCountry);
        if (country == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limCountry)));
        }
        LayoutInputMenu person = ViewBindings.findChildViewById(root, Ids.limGender);
        if (person == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limGender)));
        }
        // The gender and state lookups feed person and divider, which is why the constructor call
        // below passes them in that order.
        LayoutInputMenu divider = ViewBindings.findChildViewById(root, Ids.limState);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limState)));
        }
        // Fails with ClassCastException if the layout's root element is not a LinearLayoutCompat.
        return new EditProfileBinding((LinearLayoutCompat) root, bottomContainer, errorText, editNickname, age, city, country, person, divider);
    }
}
