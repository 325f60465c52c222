/*
 * Declares the typed binding for the registration about-me screen. The title bar and the about-me
 * EditText are public final fields. Two bindable fields hold the RegisterAboutMeActivity and the
 * User, set through setters the concrete binding supplies. Every inflate and bind overload ends in
 * inflateInternal or bind with activity_register_about_me. The short forms supply
 * DataBindingUtil.getDefaultComponent(), and when there is no parent they pass null with
 * attachToRoot false.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterAboutMeActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class RegisterAboutMeActivityBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final EditText etAboutMe;
    /**
     * The concrete binding routes the continue button's clicks to this activity's
     * continueBtnClick.
     */
    @Bindable
    protected RegisterAboutMeActivity mRegisterAboutMeActivity;
    /**
     * Source of the about-me text; in the concrete binding, edits in etAboutMe are written back
     * into it.
     */
    @Bindable
    protected User mUser;

    /**
     * The views come from the subclass's slot array and stay fixed for the life of the binding.
     */
    protected RegisterAboutMeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitle ctTitle, EditText etAboutMe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etAboutMe = etAboutMe;
    }

    /**
     * Implemented by the subclass, which marks the binding dirty and requests a rebind.
     */
    public abstract void setRegisterAboutMeActivity(@Nullable RegisterAboutMeActivity registerAboutMeActivity);
    @Nullable
    public RegisterAboutMeActivity getRegisterAboutMeActivity() {
        return mRegisterAboutMeActivity;
    }
    /**
     * Implemented by the subclass, which also registers the User for change notices.
     */
    public abstract void setUser(@Nullable User user);
    @Nullable
    public User getUser() {
        // Returns the last User given to setUser, or null if none was set.
        return mUser;
    }
    @NonNull
    public static RegisterAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RegisterAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root view to root. The cast holds because the layout
        // id is this binding's layout.
        return (RegisterAboutMeActivityBinding)ViewDataBinding.<RegisterAboutMeActivityBinding>inflateInternal(inflater, R.layout.activity_register_about_me, root, attachToRoot, component);
    }
    @NonNull
    public static RegisterAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RegisterAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root view.
        return (RegisterAboutMeActivityBinding)ViewDataBinding.<RegisterAboutMeActivityBinding>inflateInternal(inflater, R.layout.activity_register_about_me, null, false, component);
    }
    public static RegisterAboutMeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterAboutMeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id selects which binding the library builds.
        return (RegisterAboutMeActivityBinding)bind(component, view, R.layout.activity_register_about_me);
    }
}
