/*
 * Binds the login screen. The constructor finds seven views, setLoginActivity stores the activity
 * and marks it dirty, and executeBindings wires the login and reset-password text views to click
 * methods on that activity. Views with no binding expression, namely the title, account field,
 * password field and remember-me box, are found by id and only exposed through the base class. The
 * activity is never observed, so only a new setLoginActivity call or invalidateAll schedules
 * another pass.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctTitle, 3);
        sViewsWithIds.put(R.id.actvAccountNum, 4);
        sViewsWithIds.put(R.id.etPassWord, 5);
        sViewsWithIds.put(R.id.cbRememberMe, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private OnClickListenerImpl mLoginActivityResetPwdClickAndroidViewViewOnClickListener;
    /**
     * Together with the field above, holds listeners that are created on first need and reused,
     * re-pointed at the current activity on each pass.
     */
    private OnClickListenerImpl1 mLoginActivityLoginBtnClickAndroidViewViewOnClickListener;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the tagged views 0 to 2 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 are handed to the base class in its parameter order, not slot order:
        // account field 4, checkbox 6, title 3, password 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (com.td.transdr.view.CustomTitle) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and bit 0x1 marks a new activity;
                // executeBindings acts on either through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 routes to setLoginActivity; any other id returns false.
        if (40 == variableId) {
            setLoginActivity((com.td.transdr.activity.account.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginActivity(@Nullable com.td.transdr.activity.account.LoginActivity LoginActivity) {
        this.mLoginActivity = LoginActivity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, given a local field count of 0, so no change notice can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change made during binding sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.account.LoginActivity loginActivity = mLoginActivity;
        OnClickListenerImpl loginActivityResetPwdClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 loginActivityLoginBtnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves both listeners null, which clears the click handlers on
                // the two text views.
                if (loginActivity != null) {
                    // read LoginActivity::resetPwdClick
                    loginActivityResetPwdClickAndroidViewViewOnClickListener = mLoginActivityResetPwdClickAndroidViewViewOnClickListener;
                    if (loginActivityResetPwdClickAndroidViewViewOnClickListener == null) {
                        loginActivityResetPwdClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mLoginActivityResetPwdClickAndroidViewViewOnClickListener = loginActivityResetPwdClickAndroidViewViewOnClickListener;
                    }
                    loginActivityResetPwdClickAndroidViewViewOnClickListener = loginActivityResetPwdClickAndroidViewViewOnClickListener.setValue(loginActivity);
                    // read LoginActivity::loginBtnClick
                    loginActivityLoginBtnClickAndroidViewViewOnClickListener = mLoginActivityLoginBtnClickAndroidViewViewOnClickListener;
                    if (loginActivityLoginBtnClickAndroidViewViewOnClickListener == null) {
                        loginActivityLoginBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mLoginActivityLoginBtnClickAndroidViewViewOnClickListener = loginActivityLoginBtnClickAndroidViewViewOnClickListener;
                    }
                    loginActivityLoginBtnClickAndroidViewViewOnClickListener = loginActivityLoginBtnClickAndroidViewViewOnClickListener.setValue(loginActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 triggers loginBtnClick and mboundView2 triggers resetPwdClick.
            this.mboundView1.setOnClickListener(loginActivityLoginBtnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(loginActivityResetPwdClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.LoginActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.LoginActivity value) {
            this.value = value;
            // Returns null for a null activity so no listener is attached; onClick therefore only
            // runs with an activity set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.resetPwdClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.LoginActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.account.LoginActivity value) {
            this.value = value;
            // Same scheme as the first listener, forwarding clicks to loginBtnClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.loginBtnClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
