/*
 * Binds the report-user layout to a ReportUserActivity, so that tapping the layout's plain
 * TextView calls the activity's commitClick method. Four view slots are mapped from the tree: the
 * root and the TextView stay here, while the title and the report field go to the parent. The
 * setter and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits under the object's lock and then sets or clears the click listener.
 */
package com.td.transdr.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ReportUserActivityBindingImpl extends ReportUserActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 2);
        // The title gets slot 2 and the report field slot 3; slots 0 and 1 hold the root
        // LinearLayout and the clickable TextView read in the constructor.
        sViewsWithIds.put(R.id.etReportContent, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created lazily on the first pass with a non-null activity and then reused; later passes only
     * change its target.
     */
    @Nullable
    private OnClickListenerImpl mCommitClickListener;

    public ReportUserActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The slot count 4 has to reach index 3, which is the highest index the private
        // constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ReportUserActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Overwrites the all-ones starting flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so this single bit is enough to refresh the
                // click listener.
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
        // Any id other than 55 is rejected with false, so the caller can try the variable on other
        // bindings.
        if (55 == variableId) {
            setReportUserActivity((com.td.transdr.activity.friends.ReportUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportUserActivity(@Nullable com.td.transdr.activity.friends.ReportUserActivity ReportUserActivity) {
        this.mReportUserActivity = ReportUserActivity;
        synchronized(this) {
            // Example: starting from 0, this gives 0x1; executeBindings then computes 0x1 & 0x3 =
            // 0x1, which is non-zero, and rebinds the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen together under the lock, so a bit set by a concurrent
            // setter lands after the reset and triggers the next pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl commitClickListenerAndroidViewViewOnClickListener = null;
        com.td.transdr.activity.friends.ReportUserActivity reportUserActivity = mReportUserActivity;

            // A null activity leaves the local listener null, which clears the TextView's handler
            // in the next branch.
            if ((dirtyFlags & 0x3L) != 0 && reportUserActivity != null) {
                    if (mCommitClickListener == null) {
                        mCommitClickListener = new OnClickListenerImpl();
                    }
                    commitClickListenerAndroidViewViewOnClickListener = mCommitClickListener.setValue(reportUserActivity);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(commitClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.friends.ReportUserActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.friends.ReportUserActivity value) {
            this.value = value;
            // A null result means no handler, so the TextView stops responding instead of
            // forwarding to a missing activity.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener that setValue returned as this, which requires a
            // non-null activity.
            this.value.commitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportUserActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
