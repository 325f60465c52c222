/*
 * Connects the edit-settings layout to an activity instance. The constructor collects the layout's
 * views into a ten-slot array, clears their tags and schedules a first pass.
 * setEditSettingActivity marks bit 0x2 and requests a rebind. executeBindings then takes and
 * clears mDirtyFlags under the lock, and whenever bit 0x2 or 0x4 is set it points eight reusable
 * listener objects at the activity and attaches them to eight text views. The user variable only
 * ever sets bit 0x1, which no step here reads.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class EditSettingActivityBindingImpl extends EditSettingActivityBinding  {

    /**
     * No included sub-layouts exist, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the title view's id to slot 9, so mapBindings stores that view at bindings[9] and
        // the constructor can cast it as the CustomTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mEditSettingActivityContactUsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEditSettingActivityAboutUsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEditSettingActivityEmailClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEditSettingActivityTermsOfUseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEditSettingActivityLogoutClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEditSettingActivityDeleteAccountClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mEditSettingActivityPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mEditSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener;

    public EditSettingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, covering slots 0 to 9 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EditSettingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the user, watched as local field 0,
        // which is the case that onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.td.transdr.view.CustomTitle) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after mapping, so only setRootTag below leaves a tag, on the root.
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvEmail.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSupport.setTag(null);
        this.tvTermsOfUs.setTag(null);
        // Attaches this binding to the root view so later lookups on that view can return it.
        setRootTag(root);
        // Runs only after every view field is assigned. Its 0x4 bit passes the 0x6 mask in
        // executeBindings, so the first pass sets all eight listeners, to null if no activity has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: it drops any pending 0x1 or 0x2 bit, which is
                // harmless because 0x4 alone already forces the listener step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a user change, even though
            // executeBindings does nothing with that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (21 == variableId) {
            setEditSettingActivity((com.td.transdr.activity.account.editor.EditSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Only stores the reference: it sets no dirty bit and calls no rebind, and no view in this
        // binding reads mUser.
        this.mUser = User;
    }
    @Override
    public void setEditSettingActivity(@Nullable com.td.transdr.activity.account.editor.EditSettingActivity EditSettingActivity) {
        this.mEditSettingActivity = EditSettingActivity;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so the next executeBindings rebuilds every click
            // listener from the new activity.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers under the same id (21) that setVariable routes to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; changes reported for any other index return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // Only field id 0, the whole object changing, marks bit 0x1. Changes to single properties
        // return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter call made while
            // this method runs sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.td.transdr.activity.account.editor.EditSettingActivity editSettingActivity = mEditSettingActivity;
        android.view.View.OnClickListener editSettingActivityContactUsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityAboutUsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityEmailClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityTermsOfUseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityLogoutClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityDeleteAccountClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener editSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener = null;

        // 0x6 combines bit 0x2 (activity changed) and bit 0x4 (invalidateAll). After construction
        // the flags are 0x4, and 0x4 & 0x6 = 4, so this branch runs. A user-only change gives 0x1
        // & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null activity, all eight locals stay null, and the block below removes
                // every click listener.
                if (editSettingActivity != null) {
                    // read editSettingActivity::contactUsClick
                    editSettingActivityContactUsClickAndroidViewViewOnClickListener = (((mEditSettingActivityContactUsClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityContactUsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditSettingActivityContactUsClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::aboutUsClick
                    editSettingActivityAboutUsClickAndroidViewViewOnClickListener = (((mEditSettingActivityAboutUsClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityAboutUsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEditSettingActivityAboutUsClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::emailClick
                    editSettingActivityEmailClickAndroidViewViewOnClickListener = (((mEditSettingActivityEmailClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityEmailClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEditSettingActivityEmailClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::termsOfUseClick
                    editSettingActivityTermsOfUseClickAndroidViewViewOnClickListener = (((mEditSettingActivityTermsOfUseClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityTermsOfUseClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEditSettingActivityTermsOfUseClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::logoutClick
                    editSettingActivityLogoutClickAndroidViewViewOnClickListener = (((mEditSettingActivityLogoutClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEditSettingActivityLogoutClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::deleteAccountClick
                    editSettingActivityDeleteAccountClickAndroidViewViewOnClickListener = (((mEditSettingActivityDeleteAccountClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityDeleteAccountClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEditSettingActivityDeleteAccountClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::passwordClick
                    editSettingActivityPasswordClickAndroidViewViewOnClickListener = (((mEditSettingActivityPasswordClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mEditSettingActivityPasswordClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                    // read editSettingActivity::privacyPolicyClick
                    editSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener = (((mEditSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener == null) ? (mEditSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mEditSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener).setValue(editSettingActivity));
                }
        }
        // Runs under the same mask as the block above, so listeners are replaced even when they
        // are null, which is how a cleared activity takes effect.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView7.setOnClickListener(editSettingActivityLogoutClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(editSettingActivityDeleteAccountClickAndroidViewViewOnClickListener);
            this.tvAboutUs.setOnClickListener(editSettingActivityAboutUsClickAndroidViewViewOnClickListener);
            this.tvEmail.setOnClickListener(editSettingActivityEmailClickAndroidViewViewOnClickListener);
            this.tvPassword.setOnClickListener(editSettingActivityPasswordClickAndroidViewViewOnClickListener);
            this.tvPrivacyPolicy.setOnClickListener(editSettingActivityPrivacyPolicyClickAndroidViewViewOnClickListener);
            this.tvSupport.setOnClickListener(editSettingActivityContactUsClickAndroidViewViewOnClickListener);
            this.tvTermsOfUs.setOnClickListener(editSettingActivityTermsOfUseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick forwards to. It stays set to the last activity passed in,
         * because executeBindings calls setValue only with a non-null activity.
         */
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no listener, rather than
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the activity's handler. It assumes setValue was
            // given a non-null activity.
            value.contactUsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Same contract as OnClickListenerImpl.setValue: stores the activity and returns null only
         * when that activity is null.
         */
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.aboutUsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Same null-returning contract as the other setValue methods, here feeding the email
         * handler.
         */
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.emailClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Same null-returning contract as the other setValue methods, here for the terms-of-use
         * view tvTermsOfUs.
         */
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.termsOfUseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Feeds mboundView7 (bindings slot 7). A null activity yields no listener.
         */
        public OnClickListenerImpl4 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.logoutClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Feeds mboundView8 (bindings slot 8). A null activity yields no listener.
         */
        public OnClickListenerImpl5 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.deleteAccountClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Same null-returning contract, for tvPassword.
         */
        public OnClickListenerImpl6 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.passwordClick(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditSettingActivity value;
        /**
         * Same null-returning contract, for tvPrivacyPolicy.
         */
        public OnClickListenerImpl7 setValue(com.td.transdr.activity.account.editor.EditSettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.privacyPolicyClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): editSettingActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
