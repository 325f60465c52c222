/*
 * Declares the views of the login screen and the LoginActivity variable, and offers static
 * factories that inflate or bind that layout. The three- and one-argument inflate and the
 * one-argument bind pass the default binding component to their deprecated counterparts. Those do
 * the work through the base class with R.layout.activity_login. The concrete subclass implements
 * setLoginActivity and fills these view fields through the constructor.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.view.CustomTitle;

/**
 * Provides a convenient way to assign User interface-related values that might change
 * at runtime based aon the state of your app.
 *
 * This is generated Binding Class
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatAutoCompleteTextView actvAccountNum;
    @NonNull
    public final CheckBox cbRememberMe;
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final AppCompatEditText etPassWord;
    // variables
    @Bindable
    protected LoginActivity mLoginActivity;

    /**
     * The four views arrive already located, so each field is final and set once here.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatAutoCompleteTextView actvAccountNum
        , CheckBox cbRememberMe
        , CustomTitle ctTitle
        , AppCompatEditText etPassWord
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actvAccountNum = actvAccountNum;
        this.cbRememberMe = cbRememberMe;
        this.ctTitle = ctTitle;
        this.etPassWord = etPassWord;
    }
    /**
     * The implementing class stores the activity, marks it dirty and requests a rebind so the
     * click listeners follow it.
     */
    public abstract void setLoginActivity(@Nullable LoginActivity LoginActivity);

    @Nullable
    public LoginActivity getLoginActivity() {
        return mLoginActivity;
    }

    @NonNull
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static LoginActivityBinding bind(View view, Object bindingComponent) {
        // The view must be the root of an activity_login layout; the result is cast to this type.
        return (LoginActivityBinding)bind(bindingComponent, view, R.layout.activity_login);
    }
}
