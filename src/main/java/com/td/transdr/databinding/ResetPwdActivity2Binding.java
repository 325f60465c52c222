/*
 * Declares the binding for the second password-reset layout. It exposes the title and three text
 * fields (confirm password, new password and verification code) as fixed public views and holds a
 * bindable ResetPwdActivity2. Its static methods inflate R.layout.activity_reset_pwd2 or bind an
 * existing view to it, and return this type. The overloads that take no component use
 * DataBindingUtil's default component.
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
import com.td.transdr.activity.account.editor.ResetPwdActivity2;
import com.td.transdr.view.CustomTitle;

public abstract class ResetPwdActivity2Binding extends ViewDataBinding {
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final AppCompatEditText etConfirmPassword;
    @NonNull
    public final AppCompatEditText etNewPwd;
    @NonNull
    public final AppCompatEditText etVerifyCode;
    /**
     * Remains null until the subclass's setResetPwdActivity2 stores an activity, and
     * getResetPwdActivity2 returns it as stored.
     */
    @Bindable
    protected ResetPwdActivity2 mResetPwdActivity2;

    /**
     * The three text fields share one type, so a subclass that passes them in the wrong order
     * still compiles but fills the wrong fields; the required order is confirm password, new
     * password, then verification code.
     */
    protected ResetPwdActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitle ctTitle, AppCompatEditText etConfirmPassword, AppCompatEditText etNewPwd, AppCompatEditText etVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPwd = etNewPwd;
        this.etVerifyCode = etVerifyCode;
    }

    /**
     * Implementations store the activity and request a rebind of the layout.
     */
    public abstract void setResetPwdActivity2(@Nullable ResetPwdActivity2 resetPwdActivity2);

    @Nullable
    public ResetPwdActivity2 getResetPwdActivity2() {
        return mResetPwdActivity2;
    }

    @NonNull
    public static ResetPwdActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPwdActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id R.layout.activity_reset_pwd2 appears only in this call and the one below,
        // and every inflate overload reaches one of them.
        return ViewDataBinding.<ResetPwdActivity2Binding>inflateInternal(inflater, R.layout.activity_reset_pwd2, root, attachToRoot, component);
    }

    @NonNull
    public static ResetPwdActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPwdActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated view is returned without a parent.
        return ViewDataBinding.<ResetPwdActivity2Binding>inflateInternal(inflater, R.layout.activity_reset_pwd2, null, false, component);
    }

    public static ResetPwdActivity2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetPwdActivity2Binding bind(@NonNull View view, @Nullable Object component) {
        // The binding that the parent finds for this layout id on the view is cast to this type.
        return (ResetPwdActivity2Binding)bind(component, view, R.layout.activity_reset_pwd2);
    }
}
