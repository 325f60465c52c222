/*
 * Two-way binds the about-me text and wires a continue button for registration. executeBindings
 * fills etAboutMe from user.getAboutMe(), installs a text watcher, and points mboundView2's clicks
 * at the activity's continueBtnClick. The watcher copies edited text back with user.setAboutMe.
 * The User is registered as observed field 0, so its change notices set the same bit its setter
 * does. Bits are 0x1 for the user, 0x2 for the activity and 0x4 for a full invalidate. Masks 0x5,
 * 0x6 and 0x4 pick which views each pass updates.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.td.transdr.R;
import com.td.transdr.db.main.User;

public class RegisterAboutMeActivityBindingImpl extends RegisterAboutMeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title has an id entry, at slot 3. Slots 0 to 2 (root, EditText, button text)
        // are read without one and have their tags cleared.
        sViewsWithIds.put(R.id.ctTitle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mRegisterAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAboutMeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.aboutMe
            //         is user.setAboutMe((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAboutMe);
            // localize variables for thread safety
            // user
            User user = mUser;
            // user != null
            boolean userAboutMeJavaLangObjectNull = false;



            userAboutMeJavaLangObjectNull = (user) != (null);
            // With no User set, the edit is dropped and the text lives only in the view.
            if (userAboutMeJavaLangObjectNull) {




                user.setAboutMe(((java.lang.String) callbackArg_0));
            }
        }
    };

    private RegisterAboutMeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field slot, which setUser fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.td.transdr.view.CustomTitle) bindings[3]
            , (android.widget.EditText) bindings[1]
            );
        this.etAboutMe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public RegisterAboutMeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, EditText at 1, button text at 2 and title at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside all three masks in executeBindings (0x5, 0x6 and 0x4), so an
                // invalidate refreshes the text, the listener and the watcher.
                mDirtyFlags = 0x4L;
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
        // 64 selects the User and 50 the activity, the same ids passed to notifyPropertyChanged.
        // Other ids return false.
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (50 == variableId) {
            setRegisterAboutMeActivity((com.td.transdr.activity.account.register.RegisterAboutMeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User user) {
        // Registers the new User as observed field 0 before storing it, so its later notices reach
        // onFieldChange.
        updateRegistration(0, user);
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setRegisterAboutMeActivity(@Nullable com.td.transdr.activity.account.register.RegisterAboutMeActivity registerAboutMeActivity) {
        this.mRegisterAboutMeActivity = registerAboutMeActivity;
        synchronized(this) {
            // Example: a new activity alone makes the flags 0x2, which passes only the 0x6 mask,
            // so only the click listener is replaced.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field slot 0 is the User registered in setUser; any other slot falls through to
                // false.
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, as setUser does, so the text is reread on the next pass.
            // Other field ids return false and change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.db.main.User user = mUser;
        com.td.transdr.activity.account.register.RegisterAboutMeActivity registerAboutMeActivity = mRegisterAboutMeActivity;
        java.lang.String userAboutMe = null;
        android.view.View.OnClickListener registerAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener = null;

        // Example: setUser alone leaves 0x1. 0x1 & 0x5 passes while 0x1 & 0x6 and 0x1 & 0x4 are
        // zero, so only the text is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.aboutMe
                    userAboutMe = user.getAboutMe();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (registerAboutMeActivity != null) {
                    // read registerAboutMeActivity::continueBtnClick
                    registerAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener = (((mRegisterAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener == null) ? (mRegisterAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRegisterAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener).setValue(registerAboutMeActivity));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A null User leaves userAboutMe null, and that null goes to setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAboutMe, userAboutMe);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only when bit 0x4 is set, that is after invalidateAll, which the
            // constructor calls before the first bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAboutMe, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAboutMeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null activity leaves the listener null here, which clears the button's click
            // handler.
            this.mboundView2.setOnClickListener(registerAboutMeActivityContinueBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity that onClick forwards to; executeBindings replaces it through
         * setValue.
         */
        private com.td.transdr.activity.account.register.RegisterAboutMeActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.register.RegisterAboutMeActivity value) {
            this.value = value;
            // Returning null for a null activity lets the result go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.continueBtnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
