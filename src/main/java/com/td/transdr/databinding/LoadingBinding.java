package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

/**
 * Provides a convenient way to assign User interface-related values that might change
 * at runtime based aon the state of your app.
 *
 * This is generated Binding Class
 */
public abstract class LoadingBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RelativeLayout rlId;

    /**
     * _localFieldCount is how many observable objects the subclass tracks. rlId is the layout's
     * RelativeLayout with that id.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlId
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlId = rlId;
    }

    /**
     * This Inflate using LayoutInflater
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The view group root
     * @param attachToRoot true or false to attach the layout to the view group root or not
     * @return The binding for the layout (layout_loading)
     */
    @NonNull
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The short overloads use DataBindingUtil's default component, so an app-wide component
        // set there applies to every loading view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Inflate using LayoutInflater
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @return The binding for the layout (layout_loading)
     */
    @NonNull
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Bind using View
     *
     * @param view The view related to the generated binding class.
     * @return The binding for the layout (layout_loading)
     */
    @NonNull
    public static LoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Inflate using LayoutInflater
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root The view group root
     * @param attachToRoot true or false to attach the layout to the view group root or not
     * @param bindingComponent The DataBindingComponent or null for default behavior
     * @return The binding for the layout (layout_loading)
     */
    @Deprecated
    @NonNull
    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // All inflate and bind paths resolve to R.layout.layout_loading, which is what makes the
        // LoadingBinding type hold.
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, bindingComponent);
    }

    /**
     * This Inflate using LayoutInflater
     *
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param bindingComponent The DataBindingComponent or null for default behavior
     * @return The binding for the layout (layout_loading)
     */
    @Deprecated
    @NonNull
    public static LoadingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return ViewDataBinding.<LoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, bindingComponent);
    }

    /**
     * This Bind using View
     *
     * @param view The view related to the generated binding class.
     * @param bindingComponent The DataBindingComponent or null for default behavior
     * @return The binding for the layout (layout_loading)
     */
    @Deprecated
    @NonNull
    public static LoadingBinding bind(View view, Object bindingComponent) {
        // The cast relies on the lookup being done against layout_loading.
        return (LoadingBinding)bind(bindingComponent, view, R.layout.layout_loading);
    }

}
