/*
 * Implements the filter screen binding by finding the layout's views and, on each rebind, writing
 * the person information's search values into the edit texts and switch. It also wires six click
 * listeners that forward to the screen's countryClick, stateClick, ageClick, cityClick, saveClick
 * and seekingClick. Each setter stores its variable, raises its bit in mDirtyFlags and requests a
 * rebind, and executeBindings later takes and clears those bits under the lock so it updates only
 * the views whose inputs changed. Bit 0x1 covers the screen and the listeners, 0x2 covers the
 * person information and view contents, and 0x4, set by invalidateAll, forces both.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class EditFilterActivityBindingImpl extends EditFilterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four views found by id to slots 8 to 11 of the bindings array. The root sits in slot 0
     * and slots 1 to 7 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ctTitle, 8);
        sViewsWithIds.put(R.id.llPhotoOnlyParent, 9);
        sViewsWithIds.put(R.id.tvUpgradeHint, 10);
        sViewsWithIds.put(R.id.llPhotoOnly, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text view in slot 7 that receives the save click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private OnClickListenerImpl mEditFilterActivityCountryClickAndroidViewViewOnClickListener;
    /**
     * Each listener field is cached across rebinds, so at most one instance per action is created
     * during this binding's life.
     */
    @Nullable
    private OnClickListenerImpl1 mEditFilterActivityStateClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mEditFilterActivityAgeClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mEditFilterActivityCityClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mEditFilterActivitySaveClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mEditFilterActivitySeekingClickAndroidViewViewOnClickListener;

    public EditFilterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11, match the highest index cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EditFilterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: for example sbPhotoOnly is slot 6 and
        // vtcbFilterSeeking is slot 1. Changing a slot number means changing both the casts here
        // and the id table.
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.td.transdr.view.SwitchBoolean) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            );
        // Slot 0 holds the root layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Binding tags on the bound views are cleared after capture, so the views' tags no longer
        // carry binding markers.
        this.sbPhotoOnly.setTag(null);
        this.vtcbFilterAge.setTag(null);
        this.vtcbFilterCity.setTag(null);
        this.vtcbFilterCountry.setTag(null);
        this.vtcbFilterSeeking.setTag(null);
        this.vtcbFilterState.setTag(null);
        // Marks the root with this binding, so a later lookup on that view finds it.
        setRootTag(root);
        // Schedules the first pass, so listeners and texts are set even before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits but overlaps both masks in executeBindings:
                // 0x4 & 0x5 and 0x4 & 0x6 are nonzero, so a full rebind refreshes both listeners
                // and content.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction and after any setter, until executeBindings has copied
            // and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 selects the screen and 46 the person information, the same ids the setters pass to
        // notifyPropertyChanged. A value of the wrong type fails at the cast with a
        // ClassCastException.
        if (19 == variableId) {
            setEditFilterActivity((com.td.transdr.activity.account.editor.EditFilterActivity) variable);
        }
        else if (46 == variableId) {
            setPersonInformation((com.td.transdr.db.main.User.PersonInformation) variable);
        }
        else {
            // An unknown id changes nothing and is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditFilterActivity(@Nullable com.td.transdr.activity.account.editor.EditFilterActivity EditFilterActivity) {
        // The field is written before the bit is raised, and executeBindings reads it only after
        // taking the flags.
        this.mEditFilterActivity = EditFilterActivity;
        synchronized(this) {
            // Bit 0x1 on its own refreshes only the listeners: 0x1 & 0x6 is zero, so the field
            // texts are not rewritten.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered on this binding that the screen variable changed.
        notifyPropertyChanged(19);
        // Rebind requests are merged while one is pending, so setting both variables in a row
        // still leads to a single pass.
        super.requestRebind();
    }
    public void setPersonInformation(@Nullable com.td.transdr.db.main.User.PersonInformation PersonInformation) {
        this.mPersonInformation = PersonInformation;
        synchronized(this) {
            // Bit 0x2 on its own refreshes only the texts and the switch: 0x2 & 0x5 is zero, so
            // the listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // base constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setter that runs during this pass raises
        // a fresh bit and a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personInformationSearchAgeEnd = null;
        // These defaults apply when the person information is null: the strings stay null and the
        // switch value stays false.
        boolean personInformationSearchHeadPhotoOnly = false;
        java.lang.String personInformationSeekingSexs = null;
        java.lang.String personInformationSearchCountry = null;
        java.lang.String personInformationSearchState = null;
        // Each variable is read once into a local so the whole pass works from one value even if a
        // setter runs meanwhile.
        com.td.transdr.activity.account.editor.EditFilterActivity editFilterActivity = mEditFilterActivity;
        java.lang.String personInformationSearchAgeBegin = null;
        OnClickListenerImpl editFilterActivityCountryClickAndroidViewViewOnClickListener = null;
        java.lang.String personInformationSearchCity = null;
        com.td.transdr.db.main.User.PersonInformation personInformation = mPersonInformation;
        OnClickListenerImpl3 editFilterActivityCityClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 editFilterActivitySeekingClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 editFilterActivityStateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 editFilterActivityAgeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 editFilterActivitySaveClickAndroidViewViewOnClickListener = null;
        java.lang.String ageAndroidStringBackSearchAgeEnd = null;

        // The listener block runs when the screen changed or on a full rebind, that is for bit 0x1
        // or 0x4.
        long dirtyFlags_0 = dirtyFlags & 0x5L;
        if (dirtyFlags_0 != 0) {
                // With no screen every listener local stays null, so the click listeners on the
                // views are removed further down.
                if (editFilterActivity != null) {
                    // read editFilterActivity::countryClick
                    editFilterActivityCountryClickAndroidViewViewOnClickListener = mEditFilterActivityCountryClickAndroidViewViewOnClickListener;
                    // A listener is created the first time it is needed; later passes only point
                    // it at the current screen.
                    if (mEditFilterActivityCountryClickAndroidViewViewOnClickListener == null) {
                        editFilterActivityCountryClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mEditFilterActivityCountryClickAndroidViewViewOnClickListener = editFilterActivityCountryClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself for a non-null screen, and it returns
                    // null only for a null one, which this branch excludes.
                    editFilterActivityCountryClickAndroidViewViewOnClickListener = editFilterActivityCountryClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                    // read editFilterActivity::stateClick
                    editFilterActivityStateClickAndroidViewViewOnClickListener = mEditFilterActivityStateClickAndroidViewViewOnClickListener;
                    if (mEditFilterActivityStateClickAndroidViewViewOnClickListener == null) {
                        editFilterActivityStateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mEditFilterActivityStateClickAndroidViewViewOnClickListener = editFilterActivityStateClickAndroidViewViewOnClickListener;
                    }
                    editFilterActivityStateClickAndroidViewViewOnClickListener = editFilterActivityStateClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                    // read editFilterActivity::ageClick
                    editFilterActivityAgeClickAndroidViewViewOnClickListener = mEditFilterActivityAgeClickAndroidViewViewOnClickListener;
                    if (mEditFilterActivityAgeClickAndroidViewViewOnClickListener == null) {
                        editFilterActivityAgeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mEditFilterActivityAgeClickAndroidViewViewOnClickListener = editFilterActivityAgeClickAndroidViewViewOnClickListener;
                    }
                    editFilterActivityAgeClickAndroidViewViewOnClickListener = editFilterActivityAgeClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                    // read editFilterActivity::cityClick
                    editFilterActivityCityClickAndroidViewViewOnClickListener = mEditFilterActivityCityClickAndroidViewViewOnClickListener;
                    if (mEditFilterActivityCityClickAndroidViewViewOnClickListener == null) {
                        editFilterActivityCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        mEditFilterActivityCityClickAndroidViewViewOnClickListener = editFilterActivityCityClickAndroidViewViewOnClickListener;
                    }
                    editFilterActivityCityClickAndroidViewViewOnClickListener = editFilterActivityCityClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                    // read editFilterActivity::saveClick
                    editFilterActivitySaveClickAndroidViewViewOnClickListener = mEditFilterActivitySaveClickAndroidViewViewOnClickListener;
                    if (mEditFilterActivitySaveClickAndroidViewViewOnClickListener == null) {
                        editFilterActivitySaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        mEditFilterActivitySaveClickAndroidViewViewOnClickListener = editFilterActivitySaveClickAndroidViewViewOnClickListener;
                    }
                    editFilterActivitySaveClickAndroidViewViewOnClickListener = editFilterActivitySaveClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                    // read editFilterActivity::seekingClick
                    editFilterActivitySeekingClickAndroidViewViewOnClickListener = mEditFilterActivitySeekingClickAndroidViewViewOnClickListener;
                    if (mEditFilterActivitySeekingClickAndroidViewViewOnClickListener == null) {
                        editFilterActivitySeekingClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        mEditFilterActivitySeekingClickAndroidViewViewOnClickListener = editFilterActivitySeekingClickAndroidViewViewOnClickListener;
                    }
                    editFilterActivitySeekingClickAndroidViewViewOnClickListener = editFilterActivitySeekingClickAndroidViewViewOnClickListener.setValue(editFilterActivity);
                }
        }
        // Holds the begin value with a spaced dash appended, the first half of the age range text.
        java.lang.String ageBegin = null;
        // The content block runs when the person information changed or on a full rebind, that is
        // for bit 0x2 or 0x4.
        long dirtyFlags_1 = dirtyFlags & 0x6L;
        if (dirtyFlags_1 != 0) {
                // Every getter is read before any view is touched, so a missing person information
                // leaves all locals at their defaults.
                if (personInformation != null) {
                    // read personInformation.searchHeadPhotoOnly
                    personInformationSearchHeadPhotoOnly = personInformation.isSearchHeadPhotoOnly();
                    // read personInformation.searchAgeEnd
                    personInformationSearchAgeEnd = personInformation.getSearchAgeEnd();
                    // read personInformation.seekingSexs
                    personInformationSeekingSexs = personInformation.getSeekingSexs();
                    // read personInformation.searchCountry
                    personInformationSearchCountry = personInformation.getSearchCountry();
                    // read personInformation.searchState
                    personInformationSearchState = personInformation.getSearchState();
                    // read personInformation.searchCity
                    personInformationSearchCity = personInformation.getSearchCity();
                    // read personInformation.searchAgeBegin
                    personInformationSearchAgeBegin = personInformation.getSearchAgeBegin();
                }
            // read (personInformation.searchAgeBegin) + (" - ")
            ageBegin = (personInformationSearchAgeBegin) + (" - ");
            // read ((personInformation.searchAgeBegin) + (" - ")) + (personInformation.searchAgeEnd)
            ageAndroidStringBackSearchAgeEnd = (ageBegin) + (personInformationSearchAgeEnd);
        }
        // Listeners are reapplied only when the listener mask matched, so a change to the person
        // information alone leaves them in place.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView7.setOnClickListener(editFilterActivitySaveClickAndroidViewViewOnClickListener);
            this.vtcbFilterAge.setOnClickListener(editFilterActivityAgeClickAndroidViewViewOnClickListener);
            this.vtcbFilterCity.setOnClickListener(editFilterActivityCityClickAndroidViewViewOnClickListener);
            this.vtcbFilterCountry.setOnClickListener(editFilterActivityCountryClickAndroidViewViewOnClickListener);
            this.vtcbFilterSeeking.setOnClickListener(editFilterActivitySeekingClickAndroidViewViewOnClickListener);
            this.vtcbFilterState.setOnClickListener(editFilterActivityStateClickAndroidViewViewOnClickListener);
        }
        // The age field shows begin, a spaced dash and end: with begin 18 and end 30 the text is
        // 18 - 30.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sbPhotoOnly.setCheckedValue(personInformationSearchHeadPhotoOnly);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // edit text is not reset when the value is the same.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbFilterAge, ageAndroidStringBackSearchAgeEnd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbFilterCity, personInformationSearchCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbFilterCountry, personInformationSearchCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbFilterSeeking, personInformationSeekingSexs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vtcbFilterState, personInformationSearchState);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Screen that receives the click, replaced on each pass that sets listeners.
         */
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        /**
         * Returning null for a null screen lets the caller hand the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns null
            // otherwise. The clicked view is passed to countryClick.
            this.value.countryClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding the clicked view to stateClick on the current screen.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.stateClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to ageClick. It is attached to the age field, whose
     * text is the combined range.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ageClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding the clicked view to cityClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cityClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to saveClick. It is attached to the text view in slot
     * 7, not to an edit text.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        public OnClickListenerImpl4 setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding the clicked view to seekingClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.EditFilterActivity value;
        public OnClickListenerImpl5 setValue(com.td.transdr.activity.account.editor.EditFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.seekingClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editFilterActivity
        flag 1 (0x2L): personInformation
    flag mapping end*/
}
