/*
 * Wraps an inflated menu row so the menu text is reached through one typed field. inflate creates
 * the row detached, adds it to parent when asked and passes it to bind; bind finds the text view,
 * then casts the root to LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the MenuDialogView list (layout_dialog_menu_item): the menu text, which is also the
 * row's click target.
 */
public final class LayoutDialogMenuItemBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView actvMenuItem;

    public LayoutDialogMenuItemBinding(LinearLayoutCompat rootView, AppCompatTextView actvMenuItem) {
        this.rootView = rootView;
        this.actvMenuItem = actvMenuItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutDialogMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the row itself rather than the parent, so bind gets the right
        // root; with attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(Layouts.layout_dialog_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutDialogMenuItemBinding bind(View root) {
        // The id comes from the R class directly rather than from Ids, and both the lookup and the
        // error message use it.
        AppCompatTextView actvMenuItem = ViewBindings.findChildViewById(root, com.td.transdr.R.id.actvMenuItem);
        if (actvMenuItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(com.td.transdr.R.id.actvMenuItem)));
        }
        return new LayoutDialogMenuItemBinding((LinearLayoutCompat) root, actvMenuItem);
    }
}
