/*
 * Keeps the register-location layout in step with a User and a RegisterLocationActivity through a
 * bit set of dirty flags. Setters and the User's change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes only the affected texts and click listeners onto the views. Text typed into the three
 * edit fields flows the other way, through InverseBindingListener instances that write into
 * whichever User is bound at that moment. Clicks reach the activity through four reusable listener
 * holders that are pointed at the current activity on each rebind.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterLocationActivity;

public class RegisterLocationActivityBindingImpl extends RegisterLocationActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title view is found by its id; it lands in slot 5 of the bindings array, after
        // the five tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mRegisterLocationActivityCountryClickAndroidViewViewOnClickListener;
    /**
     * Each holder is created on the first bind that has an activity and is then reused, with
     * setValue pointing it at the current activity.
     */
    private OnClickListenerImpl1 mRegisterLocationActivityCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mRegisterLocationActivityStateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mRegisterLocationActivityFinishClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener vtcbCityandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the field's current text and stores it as the User's city; it only runs once
        // executeBindings has attached the text watchers.
        @Override
        public void onChange() {
            // Inverse of user.city
            //         is user.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vtcbCity);
            // localize variables for thread safety
            com.td.transdr.db.main.User user = mUser;
            // The User is read once into a local so the null check and the setter act on the same
            // object; with no User bound, the typed text is not recorded anywhere.
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCity(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener vtcbCountryandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the city listener, but for the country field and setCountry.
        @Override
        public void onChange() {
            // Inverse of user.country
            //         is user.setCountry((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vtcbCountry);
            // localize variables for thread safety
            com.td.transdr.db.main.User user = mUser;
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setCountry(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener vtcbStateandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the city listener, but for the state field and setState.
        @Override
        public void onChange() {
            // Inverse of user.state
            //         is user.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vtcbState);
            // localize variables for thread safety
            com.td.transdr.db.main.User user = mUser;
            boolean userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings fills a six-slot array (indexes 0 to 5) from the inflated tree before the
     * private constructor unpacks it.
     */
    public RegisterLocationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RegisterLocationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable locals this binding tracks; only the User, at local
        // field 0, is ever registered.
        super(bindingComponent, root, 1
            , (com.td.transdr.view.CustomTitle) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.vtcbCity.setTag(null);
        this.vtcbCountry.setTag(null);
        this.vtcbState.setTag(null);
        // Stores this binding on the root view so later lookups on that view return it.
        setRootTag(root);
        // Sets only bit 0x20, which every mask in executeBindings contains, so the first pass
        // binds the texts, the click listeners and the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone already selects every branch of
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 64 to setUser, 52 to setRegisterLocationActivity;
        // any other id changes nothing and returns false, so the caller can tell the variable was
        // not accepted.
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (52 == variableId) {
            setRegisterLocationActivity((com.td.transdr.activity.account.register.RegisterLocationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Moves the change observer from the previous User to this one at local field 0, which is
        // how onFieldChange later receives this User's changes.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is in the masks 0x25, 0x29 and 0x31, so a new User re-reads country, state
            // and city.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setRegisterLocationActivity(@Nullable com.td.transdr.activity.account.register.RegisterLocationActivity RegisterLocationActivity) {
        this.mRegisterLocationActivity = RegisterLocationActivity;
        synchronized(this) {
            // Bit 0x2 feeds only the 0x22 branch, so a new activity rewires the four click
            // listeners without touching the texts; the activity is not observed for changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the User registered in setUser; it is the only field that can mark bits
        // dirty, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // Id 0 sets 0x1, the bit setUser sets, so all three texts are refreshed; ids 15, 59 and 14
        // set 0x4, 0x8 and 0x10. Example: id 59 sets 0x8, and 0x8 & 0x29 is nonzero while 0x8 &
        // 0x25, 0x8 & 0x31 and 0x8 & 0x22 are all zero, so only the state text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a null User writes null text to all three fields and a
        // null activity leaves every click listener null.
        java.lang.String userCity = null;
        com.td.transdr.db.main.User user = mUser;
        com.td.transdr.activity.account.register.RegisterLocationActivity registerLocationActivity = mRegisterLocationActivity;
        java.lang.String userCountry = null;
        java.lang.String userState = null;
        android.view.View.OnClickListener registerLocationActivityCountryClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener registerLocationActivityCityClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener registerLocationActivityStateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener registerLocationActivityFinishClickAndroidViewViewOnClickListener = null;

        // 0x25 is 0x20 | 0x4 | 0x1: country is re-read on a full invalidate, on a new or changed
        // User, or on a country change.
        if ((dirtyFlags & 0x25L) != 0) {

                if (user != null) {
                    // read user.country
                    userCountry = user.getCountry();
                }
        }
        // 0x29 is 0x20 | 0x8 | 0x1, the state counterpart of the country mask.
        if ((dirtyFlags & 0x29L) != 0) {

                if (user != null) {
                    // read user.state
                    userState = user.getState();
                }
        }
        // 0x31 is 0x20 | 0x10 | 0x1, the city counterpart of the country mask.
        if ((dirtyFlags & 0x31L) != 0) {

                if (user != null) {
                    // read user.city
                    userCity = user.getCity();
                }
        }
        // 0x22 is 0x20 | 0x2: the click listeners are rewired on a full invalidate or when a new
        // activity is set.
        if ((dirtyFlags & 0x22L) != 0) {

            if (registerLocationActivity != null) {
                // read registerLocationActivity::countryClick
                if (mRegisterLocationActivityCountryClickAndroidViewViewOnClickListener == null) {
                    mRegisterLocationActivityCountryClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                registerLocationActivityCountryClickAndroidViewViewOnClickListener = mRegisterLocationActivityCountryClickAndroidViewViewOnClickListener.setValue(registerLocationActivity);
                // read registerLocationActivity::cityClick
                if (mRegisterLocationActivityCityClickAndroidViewViewOnClickListener == null) {
                    mRegisterLocationActivityCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                registerLocationActivityCityClickAndroidViewViewOnClickListener = mRegisterLocationActivityCityClickAndroidViewViewOnClickListener.setValue(registerLocationActivity);
                // read registerLocationActivity::stateClick
                if (mRegisterLocationActivityStateClickAndroidViewViewOnClickListener == null) {
                    mRegisterLocationActivityStateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                registerLocationActivityStateClickAndroidViewViewOnClickListener = mRegisterLocationActivityStateClickAndroidViewViewOnClickListener.setValue(registerLocationActivity);
                // read registerLocationActivity::finishClick
                if (mRegisterLocationActivityFinishClickAndroidViewViewOnClickListener == null) {
                    mRegisterLocationActivityFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                registerLocationActivityFinishClickAndroidViewViewOnClickListener = mRegisterLocationActivityFinishClickAndroidViewViewOnClickListener.setValue(registerLocationActivity);
            }
                // These run even when the activity is null; each local is then still null, so the
                // views' click listeners are removed.
                this.mboundView4.setOnClickListener(registerLocationActivityFinishClickAndroidViewViewOnClickListener);
                this.vtcbCity.setOnClickListener(registerLocationActivityCityClickAndroidViewViewOnClickListener);
                this.vtcbCountry.setOnClickListener(registerLocationActivityCountryClickAndroidViewViewOnClickListener);
                this.vtcbState.setOnClickListener(registerLocationActivityStateClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbCity, userCity);
        }
        // Watchers are attached only when 0x20 is set, which happens through invalidateAll;
        // ordinary rebinds leave them in place, and they feed typed text to the inverse listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbStateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbCountry, userCountry);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbState, userState);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterLocationActivity value;
        /**
         * Returns null for a null activity, so executeBindings installs no listener instead of
         * this holder.
         */
        public OnClickListenerImpl setValue(RegisterLocationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to countryClick on the activity last passed to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.countryClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterLocationActivity value;
        public OnClickListenerImpl1 setValue(RegisterLocationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to cityClick on the activity last set.
            this.value.cityClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterLocationActivity value;
        public OnClickListenerImpl2 setValue(RegisterLocationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to stateClick on the activity last set.
            this.value.stateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private RegisterLocationActivity value;
        public OnClickListenerImpl3 setValue(RegisterLocationActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to finishClick, wired to the plain text view mboundView4.
            this.value.finishClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): registerLocationActivity
        flag 2 (0x4L): country
        flag 3 (0x8L): state
        flag 4 (0x10L): city
        flag 5 (0x20L): null
     */
}
