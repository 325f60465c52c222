/*
 * Gives the location registration step typed fields for its views. inflate builds
 * activity_register_location with no parent and hands the tree to bind. bind searches the root's
 * descendants for seven ids in a fixed order: continue, error message, title, city, country, state
 * and the location switch. The first id not found stops the binding with a NullPointerException
 * carrying its resource name. When all are present, the root is cast to LinearLayoutCompat and
 * every view goes into the constructor, whose fields are final and set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the location step (activity_register_location): continue, error, title, city/country/state menus and the use-my-location switch.
 */
public final class ActivityRegisterLocationBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    /**
     * Backed by the actvContinue view; the field name does not match the id.
     */
    public final AppCompatTextView submitButton;
    public final AppCompatTextView errorText;
    public final LayoutActivityTitle titleLayout;
    public final LayoutInputMenu cityMenu;
    /**
     * Backed by limCountry, just as cityMenu and stateMenu are backed by limCity and limState.
     */
    public final LayoutInputMenu countryView;
    public final LayoutInputMenu stateMenu;
    public final SwitchCompat useLocationSwitch;

    public ActivityRegisterLocationBinding(LinearLayoutCompat rootLayout, AppCompatTextView submitButton, AppCompatTextView errorText, LayoutActivityTitle titleLayout, LayoutInputMenu cityMenu, LayoutInputMenu countryView, LayoutInputMenu stateMenu, SwitchCompat useLocationSwitch) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.titleLayout = titleLayout;
        this.cityMenu = cityMenu;
        this.countryView = countryView;
        this.stateMenu = stateMenu;
        this.useLocationSwitch = useLocationSwitch;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_register_location without attaching it. */
    public static ActivityRegisterLocationBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent returns the tree detached, so the caller must attach
        // getRoot() itself, for example as an activity's content view.
        return bind(inflater.inflate(Layouts.activity_register_location, null, false));
    }

    /** Binds an inflated activity_register_location; the first missing view is named in the exception. */
    public static ActivityRegisterLocationBinding bind(View root) {
        // Each lookup has its own null check, so a layout missing several of these views reports
        // only the earliest in this order. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        AppCompatTextView submitButton = ViewBindings.findChildViewById(root, Ids.actvContinue);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvContinue)));
        }
        AppCompatTextView errorText = ViewBindings.findChildViewById(root, Ids.actvErrorMsg);
        if (errorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvErrorMsg)));
        }
        LayoutActivityTitle titleLayout = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        LayoutInputMenu cityMenu = ViewBindings.findChildViewById(root, Ids.limCity);
        if (cityMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limCity)));
        }
        LayoutInputMenu countryView = ViewBindings.findChildViewById(root, Ids.limCountry);
        if (countryView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limCountry)));
        }
        LayoutInputMenu stateMenu = ViewBindings.findChildViewById(root, Ids.limState);
        if (stateMenu == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.limState)));
        }
        SwitchCompat useLocationSwitch = ViewBindings.findChildViewById(root, Ids.scLocation);
        if (useLocationSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.scLocation)));
        }
        // The cast requires the layout's root element to be a LinearLayoutCompat or a subclass.
        // Any other root fails here with ClassCastException, even though every child was found.
        return new ActivityRegisterLocationBinding((LinearLayoutCompat) root, submitButton, errorText, titleLayout, cityMenu, countryView, stateMenu, useLocationSwitch);
    }
}
