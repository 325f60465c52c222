/*
 * Declares a user list row for layout_list_user_item: one thumbnail view, plus bindable variables
 * for a User and a StrangerListFragment. A concrete subclass supplies the setters. The static
 * inflate and bind overloads go through ViewDataBinding with this layout resource and
 * DataBindingUtil's default component when none is given.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.activity.main.StrangerListFragment;
import com.td.transdr.db.main.User;

public abstract class ListUserItemBinding extends ViewDataBinding {

        /**
         * The thumbnail is set once by the constructor from the view that the concrete subclass
         * maps.
         */
        @NonNull
        public final android.widget.ImageView ivThumbnail;
    /**
     * Protected so that subclass setters can write it; getUser returns null until a user is set.
     */
    @Bindable
    protected User mUser;
    @Bindable
    protected StrangerListFragment mStrangerListFragment;

    /**
     * _localFieldCount passes through to ViewDataBinding as the number of observed objects.
     */
    protected ListUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivThumbnail = ivThumbnail;
    }
    /**
     * Subclasses decide whether setting the user schedules a rebind.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    public abstract void setStrangerListFragment(@Nullable StrangerListFragment StrangerListFragment);
    @Nullable
    public StrangerListFragment getStrangerListFragment() {
        return mStrangerListFragment;
    }
    /**
     * When attachToRoot is true the row is added to root immediately.
     */
    @NonNull
    public static ListUserItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListUserItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on layout_list_user_item resolving to a subclass of this type.
        return (ListUserItemBinding)androidx.databinding.ViewDataBinding.<ListUserItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_user_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static ListUserItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListUserItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListUserItemBinding)androidx.databinding.ViewDataBinding.<ListUserItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_user_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of layout_list_user_item, because bind uses that layout id to pick
     * the binding class.
     */
    @NonNull
    public static ListUserItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListUserItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListUserItemBinding)bind(bindingComponent, view, com.td.transdr.R.layout.layout_list_user_item);
    }
}
