/*
 * Wires the two text views of the get-started layout to the activity's goToRegisterPage and
 * goToLoginPage handlers. Setting the activity sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings does its work when either bit is set (mask 0x3). Each listener is a small object
 * cached in a field and pointed at the current activity through setValue. setValue returns null
 * for a null activity, so both click listeners are then removed. No observable fields are watched,
 * so onFieldChange always returns false.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class GetStartedActivityBindingImpl extends GetStartedActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvAffiche has no binding expressions and is found by id at index 3. The other views are
        // found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAffiche, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mRegisterPageClickListener;
    private OnClickListenerImpl1 mLoginPageClickListener;
    // runtime flag
    private long mDirtyFlags = -1L;

    public GetStartedActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array: root 0, the register view 1, the login view 2 and tvAffiche 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GetStartedActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind runs even with no activity set, leaving both click views without
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test, so the first pass always sets both listeners.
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
        // 31 is the binding id of getStartedActivity
        if (31 == variableId) {
            setGetStartedActivity((com.td.transdr.activity.GetStartedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGetStartedActivity(@Nullable com.td.transdr.activity.GetStartedActivity GetStartedActivity) {
        this.mGetStartedActivity = GetStartedActivity;
        synchronized(this) {
            // OR keeps 0x2 if the first bind has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields exist.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a concurrent setter's bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.GetStartedActivity getStartedActivity = mGetStartedActivity;
        OnClickListenerImpl getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListener = null;

        // If the activity is null, both listener locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (getStartedActivity != null) {
                    // read getStartedActivity::goToRegisterPage
                    OnClickListenerImpl getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListenerValue = mRegisterPageClickListener;
                    // Created once and reused on later passes, so repeated rebinds only repoint
                    // the cached object.
                    if (mRegisterPageClickListener == null) {
                        getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListenerValue = new OnClickListenerImpl();
                        mRegisterPageClickListener = getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListenerValue;
                    }
                    // For a non-null activity, setValue returns the listener itself.
                    getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListener = getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListenerValue.setValue(getStartedActivity);
                    // read getStartedActivity::goToLoginPage
                    OnClickListenerImpl1 getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListenerValue = mLoginPageClickListener;
                    // Same caching as the register listener, in a separate field.
                    if (mLoginPageClickListener == null) {
                        getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListenerValue = new OnClickListenerImpl1();
                        mLoginPageClickListener = getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListenerValue;
                    }
                    getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListener = getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListenerValue.setValue(getStartedActivity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any listener left over from an earlier activity.
            this.mboundView1.setOnClickListener(getStartedActivityGoToRegisterPageMboundView1AndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(getStartedActivityGoToLoginPageMboundView2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The activity that onClick calls into. It is replaced on each bind pass.
         */
        private com.td.transdr.activity.GetStartedActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.GetStartedActivity value) {
            this.value = value;
            // Returning null for a null activity means this listener is never attached without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to the activity's handler.
            this.value.goToLoginPage(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick calls into.
         */
        private com.td.transdr.activity.GetStartedActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.GetStartedActivity value) {
            this.value = value;
            // Same null rule as the login listener: no target means no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed straight to goToRegisterPage.
            this.value.goToRegisterPage(arg0); 
        }
    }
}
