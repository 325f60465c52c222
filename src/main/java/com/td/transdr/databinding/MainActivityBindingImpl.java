/*
 * Binds the main screen's layout to a MainActivity. The views are collected into a fixed slot
 * array and handed to the parent binding. On each rebind, one shared click listener is installed
 * on the four RelativeLayout tabs, and it forwards clicks to the activity's pageSelectorClick. The
 * only mutable state is mDirtyFlags, guarded by synchronized(this). setMainActivity sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears the flags, then acts when any bit
 * in 0x3 is set, so the listener is refreshed whenever the activity reference changes.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array the constructor reads. Slots
        // 0 to 4 have no entry here; the constructor reads them directly and clears their tags.
        sViewsWithIds.put(R.id.tvLeft, 5);
        sViewsWithIds.put(R.id.llSelector, 6);
        sViewsWithIds.put(R.id.cbSearch, 7);
        sViewsWithIds.put(R.id.cbChat, 8);
        sViewsWithIds.put(R.id.tvMessageCount, 9);
        sViewsWithIds.put(R.id.cbLifeStyle, 10);
        sViewsWithIds.put(R.id.cbMine, 11);
        sViewsWithIds.put(R.id.tvRight, 12);
        sViewsWithIds.put(R.id.vpMain, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mMainActivityPageSelectorClickAndroidViewViewOnClickListener;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the slot array, matching slots 0 to 13 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange handles no
        // cases. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.td.transdr.view.MyViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChat.setTag(null);
        this.rlLifeStyle.setTag(null);
        this.rlMine.setTag(null);
        this.rlSearch.setTag(null);
        setRootTag(root);
        // Requests the first bind at once. With no activity set yet, mainActivity is null there
        // and the tabs get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is overwritten. 0x2 still passes the
                // 0x3 mask in executeBindings, so the rebind still happens.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a bit set by a setter or invalidateAll has not yet been taken
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the same id that setMainActivity passes to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (41 == variableId) {
            setMainActivity((com.td.transdr.activity.main.MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainActivity(@Nullable com.td.transdr.activity.main.MainActivity mainActivity) {
        this.mMainActivity = mainActivity;
        synchronized(this) {
            // Example: invalidateAll leaves 0x2, then this call makes 0x3; either bit alone passes
            // the 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so every change notice is reported as
        // unhandled.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the bind sets a
            // fresh bit and triggers another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.main.MainActivity mainActivity = mMainActivity;
        android.view.View.OnClickListener mainActivityPageSelectorClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created once and reused; setValue only swaps the activity
                // it calls into.
                if (mainActivity != null) {
                    // read mainActivity::pageSelectorClick
                    mainActivityPageSelectorClickAndroidViewViewOnClickListener = (((mMainActivityPageSelectorClickAndroidViewViewOnClickListener == null) ? (mMainActivityPageSelectorClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMainActivityPageSelectorClickAndroidViewViewOnClickListener).setValue(mainActivity));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four tabs share one listener, and pageSelectorClick receives whichever tab view
            // was clicked as its argument.
            this.rlChat.setOnClickListener(mainActivityPageSelectorClickAndroidViewViewOnClickListener);
            this.rlLifeStyle.setOnClickListener(mainActivityPageSelectorClickAndroidViewViewOnClickListener);
            this.rlMine.setOnClickListener(mainActivityPageSelectorClickAndroidViewViewOnClickListener);
            this.rlSearch.setOnClickListener(mainActivityPageSelectorClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity that onClick forwards to; executeBindings replaces it through
         * setValue on every pass.
         */
        private com.td.transdr.activity.main.MainActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.main.MainActivity value) {
            this.value = value;
            // Returning null for a null activity lets callers pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pageSelectorClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
