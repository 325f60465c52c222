/*
 * Declares the binding for activity_edit_email, exposing its CustomTitle and the tvEmail text view
 * as final fields, with no bindable variables. The static inflate overloads build the layout
 * through the default component unless one is given. bind attaches to a view tree that already
 * exists.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.view.CustomTitle;

public abstract class EditEmailActivityBinding extends ViewDataBinding {


    protected EditEmailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitle ctTitle
        , TextView tvEmail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.tvEmail = tvEmail;
    }



    public final CustomTitle ctTitle;
    public final TextView tvEmail;

    @NonNull
    public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EditEmailActivityBinding)inflateInternal(inflater, R.layout.activity_edit_email, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditEmailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with a null parent and attachToRoot false.
        return (EditEmailActivityBinding)inflateInternal(inflater, R.layout.activity_edit_email, null, false, bindingComponent);
    }
    @NonNull
    public static EditEmailActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditEmailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The activity_edit_email layout id selects this binding class for the given view.
        return (EditEmailActivityBinding)bind(bindingComponent, view, R.layout.activity_edit_email);
    }
}
