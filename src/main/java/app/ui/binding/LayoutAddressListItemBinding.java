/*
 * Wraps an inflated address row so callers reach its single radio button through a typed field
 * instead of a lookup. inflate builds the row and hands it to bind, which can also wrap a row view
 * that already exists; bind checks that the button is present before it casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * One row of the LocationDialog list (layout_address_list_item): a radio button holding a
 * country, state or city name; ClickHandler kind 14 handles its clicks.
 */
public final class LayoutAddressListItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatRadioButton accbAddress;

    public LayoutAddressListItemBinding(RelativeLayout rootView, AppCompatRadioButton accbAddress) {
        this.rootView = rootView;
        this.accbAddress = accbAddress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with false and then calling addView returns the row itself rather than the parent,
     * which is what bind needs; if attachToParent is true, parent must be non-null or addView
     * throws.
     */
    public static LayoutAddressListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.layout_address_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAddressListItemBinding bind(View root) {
        AppCompatRadioButton accbAddress = ViewBindings.findChildViewById(root, Ids.accbAddress);
        if (accbAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.accbAddress)));
        }
        return new LayoutAddressListItemBinding((RelativeLayout) root, accbAddress);
    }
}
