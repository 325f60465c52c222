/*
 * Declares the binding for the first password-reset layout. It exposes the title and the email
 * field as fixed public views and holds a bindable ResetPwdActivity1. Its static methods inflate
 * R.layout.activity_reset_pwd1 or bind an existing view, and return this type. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.ResetPwdActivity1;
import com.td.transdr.view.CustomTitle;

public abstract class ResetPwdActivity1Binding extends ViewDataBinding {
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final AppCompatEditText etEmail;
    /**
     * Null until the subclass's setResetPwdActivity1 stores an activity; getResetPwdActivity1
     * returns it unchanged.
     */
    @Bindable
    protected ResetPwdActivity1 mResetPwdActivity1;

    /**
     * The subclass passes the title and the email field in this order after locating them in the
     * inflated layout.
     */
    protected ResetPwdActivity1Binding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitle ctTitle, AppCompatEditText etEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etEmail = etEmail;
    }

    /**
     * Implementations store the activity and request a rebind so the layout's click handler points
     * at it.
     */
    public abstract void setResetPwdActivity1(@Nullable ResetPwdActivity1 resetPwdActivity1);

    @Nullable
    public ResetPwdActivity1 getResetPwdActivity1() {
        return mResetPwdActivity1;
    }

    @NonNull
    public static ResetPwdActivity1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPwdActivity1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both component-taking inflate overloads pass R.layout.activity_reset_pwd1, which ties
        // this binding to that layout.
        return ViewDataBinding.<ResetPwdActivity1Binding>inflateInternal(inflater, R.layout.activity_reset_pwd1, root, attachToRoot, component);
    }

    @NonNull
    public static ResetPwdActivity1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPwdActivity1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the inflated view without adding it to any
        // parent.
        return ViewDataBinding.<ResetPwdActivity1Binding>inflateInternal(inflater, R.layout.activity_reset_pwd1, null, false, component);
    }

    public static ResetPwdActivity1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetPwdActivity1Binding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for this layout id on the view is cast to this type before it is
        // returned.
        return (ResetPwdActivity1Binding)bind(component, view, R.layout.activity_reset_pwd1);
    }
}
