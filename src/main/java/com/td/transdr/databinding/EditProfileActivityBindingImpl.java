/*
 * Binds the edit-profile screen both ways: a User's transSex, age, country, state and city fill
 * five edit fields, and text typed into those fields is written back into the same User. An
 * EditProfileActivity supplies the click handlers for those fields and for the save view. Setters
 * and User property callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later snapshots and clears those bits and pushes just the affected values to the views. The
 * inverse text listeners are attached only on a full refresh, and clicks go through six reusable
 * stub classes that forward to the current activity.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditProfileActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;
import com.td.transdr.view.CustomTitle;

public class EditProfileActivityBindingImpl extends EditProfileActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title view is looked up by id; it lands in slot 7 of the eight-slot bindings array
     * filled by mapBindings, while the other views sit in slots 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ctTitle, 7);
    }

    /**
     * Listener stubs are created once and kept in these fields, so each rebind only repoints them
     * at the current activity instead of allocating new listeners.
     */
    private OnClickListenerImpl mEditProfileActivitySaveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEditProfileActivityStateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEditProfileActivityTransSexClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEditProfileActivityChooseAgeAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEditProfileActivityCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEditProfileActivityCountryClickAndroidViewViewOnClickListener;
    /**
     * Reverse path for the age field: reads the current text and stores it on the bound User as an
     * int through MyDataBindingUtility.stringToInt; with no User bound the edit is dropped.
     */
    private InverseBindingListener vtcbAgeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vtcbAge);
            // localize variables for thread safety
            // user
            com.td.transdr.db.main.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                MyDataBindingUtility.stringToInt(callbackArg_0);

                user.setAge(MyDataBindingUtility.stringToInt(callbackArg_0));
            }
        }
    };
    /**
     * Same reverse path for city, copying the text unchanged into User.setCity and doing nothing
     * while no User is bound.
     */
    private InverseBindingListener vtcbCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vtcbCity);
            // localize variables for thread safety
            // user
            com.td.transdr.db.main.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setCity(callbackArg_0);
            }
        }
    };
    /**
     * Reverse path for country, written straight into User.setCountry when a User is bound.
     */
    private InverseBindingListener vtcbCountryandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vtcbCountry);
            // localize variables for thread safety
            // user
            com.td.transdr.db.main.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setCountry(callbackArg_0);
            }
        }
    };
    /**
     * Reverse path for state, written straight into User.setState when a User is bound.
     */
    private InverseBindingListener vtcbStateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vtcbState);
            // localize variables for thread safety
            // user
            com.td.transdr.db.main.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setState(callbackArg_0);
            }
        }
    };
    /**
     * Reverse path for transSex, written straight into User.setTransSex when a User is bound.
     */
    private InverseBindingListener vtcbTransSexandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(vtcbTransSex);
            // localize variables for thread safety
            // user
            com.td.transdr.db.main.User user = mUser;
            // user != null
            boolean userJavaLangObjectNull = false;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {

                user.setTransSex(callbackArg_0);
            }
        }
    };

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;

    public EditProfileActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated layout into eight view slots, then hands that array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EditProfileActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable slot, which setUser uses for the
        // User; slot 7 is the title and the edit fields come from slots 1 to 5.
        super(bindingComponent, root, 1
            , (CustomTitle) bindings[7]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags only served mapBindings in locating these views, so they are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.vtcbAge.setTag(null);
        this.vtcbCity.setTag(null);
        this.vtcbCountry.setTag(null);
        this.vtcbState.setTag(null);
        this.vtcbTransSex.setTag(null);
        setRootTag(root);
        // Forces the first pass to do everything, including attaching the text watchers that only
        // a full refresh installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every mask tested in executeBindings includes
                // it, so each view is rewritten; assigning rather than OR-ing is enough because
                // the full pass covers every other bit anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the generic variable id to the typed setter, 64 for the User and 20 for the
        // activity; any other id returns false so the caller knows it was not handled.
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (20 == variableId) {
            setEditProfileActivity((com.td.transdr.activity.account.editor.EditProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Registering in slot 0 moves the property observer from any previous User to this one, so
        // later property changes of this User arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 means the whole User changed, and every user-related mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setEditProfileActivity(@Nullable com.td.transdr.activity.account.editor.EditProfileActivity EditProfileActivity) {
        // The activity is not observed, so only bit 0x2 is set; it drives the click-listener
        // rebinding under mask 0x82.
        this.mEditProfileActivity = EditProfileActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other slot is ignored and reports no
                // change.
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a User property id into its own dirty bit so only the matching field is
     * refreshed, and returns true so the base class schedules a rebind. Example: a city change (id
     * 14) sets 0x40, and only masks containing 0x40, that is 0xc1 and the outer 0xfd, fire, so
     * just the city text and visibility are redrawn.
     */
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // transSex
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // age
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // country
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // state
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // city
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids leave the flags alone and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.account.editor.EditProfileActivity editProfileActivity = mEditProfileActivity;
        java.lang.String userTransSex = null;
        java.lang.String userCountry = null;
        com.td.transdr.db.main.User user = mUser;
        java.lang.String userAgeString = null;
        java.lang.String userCity = null;
        boolean userCityIsEmpty = false;
        int userCityVisibility = 0;
        boolean userStateIsEmpty = false;
        int userStateVisibility = 0;
        java.lang.String userState = null;
        OnClickListenerImpl editProfileActivitySaveClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 editProfileActivityStateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 editProfileActivityTransSexClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 editProfileActivityChooseAgeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 editProfileActivityCityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 editProfileActivityCountryClickAndroidViewViewOnClickListener = null;

        // 0xfd is every bit except 0x2, so this block runs for any User change or a full refresh
        // and is skipped when only the activity changed.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x85 covers a full refresh, a transSex change (0x4) or a whole-User change (0x1).
            if ((dirtyFlags & 0x85L) != 0) {

                    if (user != null) {
                        // read user.transSex
                        userTransSex = user.getTransSex();
                    }
            }
            // 0x91 covers a full refresh, a country change (0x10) or a whole-User change.
            if ((dirtyFlags & 0x91L) != 0) {

                    if (user != null) {
                        // read user.country
                        userCountry = user.getCountry();
                    }
            }
            // 0xc1 covers a full refresh, a city change (0x40) or a whole-User change; with no
            // User the city stays null, and the visibility below is still computed from that null.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (user != null) {
                        // read user.city
                        userCity = user.getCity();
                    }


                    // read Tool.isEmpty(user.city)
                    userCityIsEmpty = Tool.isEmpty(userCity);
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(userCityIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read Tool.isEmpty(user.city) ? View.GONE : View.VISIBLE
                    userCityVisibility = userCityIsEmpty ? View.GONE : View.VISIBLE;
            }
            // With no User the age falls back to 0 before conversion, so the field receives
            // intToString(0) rather than null.
            if ((dirtyFlags & 0x89L) != 0) {

                    // read MyDataBindingUtility.intToString(user.age)
                    userAgeString = MyDataBindingUtility.intToString(user != null ? user.getAge() : 0);
            }
            // State mirrors city: 0xa1 covers a full refresh, a state change (0x20) or a
            // whole-User change, and the field is hidden with View.GONE when Tool.isEmpty judges
            // the value empty.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (user != null) {
                        // read user.state
                        userState = user.getState();
                    }


                    // read Tool.isEmpty(user.state)
                    userStateIsEmpty = Tool.isEmpty(userState);
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(userStateIsEmpty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read Tool.isEmpty(user.state) ? View.GONE : View.VISIBLE
                    userStateVisibility = userStateIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // 0x82 covers a full refresh or an activity change.
        if ((dirtyFlags & 0x82L) != 0) {

            // With a null activity every local listener stays null, so the setOnClickListener
            // calls below remove the click handlers.
            if (editProfileActivity != null) {
                // reuse the cached listener stubs, bound to the current activity
                editProfileActivitySaveClickAndroidViewViewOnClickListener = (mEditProfileActivitySaveClickAndroidViewViewOnClickListener == null) ? (mEditProfileActivitySaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEditProfileActivitySaveClickAndroidViewViewOnClickListener;
                editProfileActivityStateClickAndroidViewViewOnClickListener = (mEditProfileActivityStateClickAndroidViewViewOnClickListener == null) ? (mEditProfileActivityStateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEditProfileActivityStateClickAndroidViewViewOnClickListener;
                editProfileActivityTransSexClickAndroidViewViewOnClickListener = (mEditProfileActivityTransSexClickAndroidViewViewOnClickListener == null) ? (mEditProfileActivityTransSexClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEditProfileActivityTransSexClickAndroidViewViewOnClickListener;
                editProfileActivityChooseAgeAndroidViewViewOnClickListener = (mEditProfileActivityChooseAgeAndroidViewViewOnClickListener == null) ? (mEditProfileActivityChooseAgeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEditProfileActivityChooseAgeAndroidViewViewOnClickListener;
                editProfileActivityCityClickAndroidViewViewOnClickListener = (mEditProfileActivityCityClickAndroidViewViewOnClickListener == null) ? (mEditProfileActivityCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEditProfileActivityCityClickAndroidViewViewOnClickListener;
                editProfileActivityCountryClickAndroidViewViewOnClickListener = (mEditProfileActivityCountryClickAndroidViewViewOnClickListener == null) ? (mEditProfileActivityCountryClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEditProfileActivityCountryClickAndroidViewViewOnClickListener;
                // setValue repoints each shared stub at the current activity; because the activity
                // is non-null here, each call returns the stub itself.
                editProfileActivitySaveClickAndroidViewViewOnClickListener = editProfileActivitySaveClickAndroidViewViewOnClickListener.setValue(editProfileActivity);
                editProfileActivityStateClickAndroidViewViewOnClickListener = editProfileActivityStateClickAndroidViewViewOnClickListener.setValue(editProfileActivity);
                editProfileActivityTransSexClickAndroidViewViewOnClickListener = editProfileActivityTransSexClickAndroidViewViewOnClickListener.setValue(editProfileActivity);
                editProfileActivityChooseAgeAndroidViewViewOnClickListener = editProfileActivityChooseAgeAndroidViewViewOnClickListener.setValue(editProfileActivity);
                editProfileActivityCityClickAndroidViewViewOnClickListener = editProfileActivityCityClickAndroidViewViewOnClickListener.setValue(editProfileActivity);
                editProfileActivityCountryClickAndroidViewViewOnClickListener = editProfileActivityCountryClickAndroidViewViewOnClickListener.setValue(editProfileActivity);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbAge, userAgeString);
        }
        // Watchers are attached only on a full refresh because the inverse listeners never change;
        // without this step typed text would never reach the User.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbAge, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbAgeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbCity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbCityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbCountry, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbCountryandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbState, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbStateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vtcbTransSex, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vtcbTransSexandroidTextAttrChanged);
        }
        // Text and visibility are set together, so a city that becomes empty is both cleared and
        // hidden.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbCity, userCity);
            this.vtcbCity.setVisibility(userCityVisibility);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbCountry, userCountry);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbState, userState);
            this.vtcbState.setVisibility(userStateVisibility);
        }
        // Uses the same 0x82 mask as the listener setup above, so the locals hold either the stubs
        // or null when they are applied.
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView6.setOnClickListener(editProfileActivitySaveClickAndroidViewViewOnClickListener);
            this.vtcbAge.setOnClickListener((editProfileActivityChooseAgeAndroidViewViewOnClickListener));
            this.vtcbCity.setOnClickListener((editProfileActivityCityClickAndroidViewViewOnClickListener));
            this.vtcbCountry.setOnClickListener(editProfileActivityCountryClickAndroidViewViewOnClickListener);
            this.vtcbState.setOnClickListener((editProfileActivityStateClickAndroidViewViewOnClickListener));
            this.vtcbTransSex.setOnClickListener(editProfileActivityTransSexClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbTransSex, userTransSex);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity this stub forwards to, replaced on each rebind through setValue.
         */
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        /**
         * Returns null for a null activity, so the result can go straight to setOnClickListener
         * and clear the handler.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having stored a non-null activity; executeBindings attaches the
            // stub to a view only after that.
            this.value.saveClick(arg0); 
        }
    }
    /**
     * The remaining stubs repeat this pattern, each forwarding the click to a different
     * EditProfileActivity handler: stateClick, transSexClick, chooseAge, cityClick and
     * countryClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.stateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.transSexClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseAge(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        public OnClickListenerImpl4 setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cityClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditProfileActivity value;
        public OnClickListenerImpl5 setValue(com.td.transdr.activity.account.editor.EditProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.countryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
