/*
 * Abstract binding type for the activity_get_stated layout. It exposes the tvAffiche text view and
 * holds the bound GetStartedActivity variable, which a concrete subclass stores and uses to wire
 * views. The inflate and bind overloads that take no binding component pass the default component
 * on. Those overloads go through ViewDataBinding with this layout's resource id, which selects the
 * matching implementation.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.GetStartedActivity;

public abstract class GetStartedActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAffiche;
    @Bindable
    protected GetStartedActivity mGetStartedActivity;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected GetStartedActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAffiche
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAffiche = tvAffiche;
    }
    /**
     * Implementations store the activity, mark it dirty and request a rebind.
     */
    public abstract void setGetStartedActivity(@Nullable GetStartedActivity GetStartedActivity);

    @Nullable
    public GetStartedActivity getGetStartedActivity() {
        return mGetStartedActivity;
    }

    @NonNull
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<GetStartedActivityBinding>inflateInternal(inflater, R.layout.activity_get_stated, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GetStartedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<GetStartedActivityBinding>inflateInternal(inflater, R.layout.activity_get_stated, null, false, bindingComponent);
    }
    public static GetStartedActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GetStartedActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an inflated activity_get_stated layout, since the layout
        // id given here decides how it is bound.
        return (GetStartedActivityBinding)bind(bindingComponent, view, R.layout.activity_get_stated);
    }
}
