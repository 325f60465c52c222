/*
 * Gives typed access to the activity_verifying views: inflate builds the tree, and bind finds the
 * done view and the title bar by ID, then keeps them with the LinearLayoutCompat root in final
 * fields that getRoot exposes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.td.transdr.view.LayoutActivityTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.Ids;
import app.resources.Layouts;

/**
 * Binding for the verification-submitted screen (activity_verifying): done and title.
 */
public final class VerifyingBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView okButton;
    public final LayoutActivityTitle titleBar;

    public VerifyingBinding(LinearLayoutCompat rootLayout, AppCompatTextView okButton, LayoutActivityTitle titleBar) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates activity_verifying without attaching it. */
    public static VerifyingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(Layouts.activity_verifying, null, false));
    }

    /** Binds an inflated activity_verifying; the first missing view is named in the exception. */
    public static VerifyingBinding bind(View root) {
        // The view with ID actvDone is stored as okButton; it is checked before the title bar, so
        // when both are missing the error names actvDone.
        AppCompatTextView okButton = ViewBindings.findChildViewById(root, Ids.actvDone);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.actvDone)));
        }
        LayoutActivityTitle titleBar = ViewBindings.findChildViewById(root, Ids.laiTitle);
        if (titleBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(Ids.laiTitle)));
        }
        // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
        // ClassCastException.
        return new VerifyingBinding((LinearLayoutCompat) root, okButton, titleBar);
    }
}
