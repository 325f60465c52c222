/*
 * Concrete binding for the viewed-me list screen: it maps the inflated views into the base fields,
 * keeps a dirty-flag bitmask, and on each rebind hands the current paging adapter to
 * MyDataBindingUtility.setPagingRecyclerViewAdapter for rvList. Bit 0x1 marks a changed adapter
 * and bit 0x2 a full invalidation, and executeBindings clears both. The setter and invalidateAll
 * each set a bit and then request a rebind, so the adapter is reapplied on the next binding pass.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ActivityViewedMeListBindingImpl extends ActivityViewedMeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 2 to 5 in the bindings array;
        // slot 0 is the root LinearLayout and slot 1 is rvList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 2);
        sViewsWithIds.put(R.id.srlRefresh, 3);
        sViewsWithIds.put(R.id.vbNoResult, 4);
        sViewsWithIds.put(R.id.vbUpgrade, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityViewedMeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityViewedMeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.td.transdr.view.ViewBlank) bindings[4]
            , (com.td.transdr.view.ViewButtonBlank) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the lookup markers once the views have been found.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first pass apply the adapter, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests 0x3, so this bit triggers
                // the adapter bind just as 0x1 does.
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
        // 45 is the same id the setter passes to notifyPropertyChanged; any other id returns
        // false, telling the caller the variable does not belong to this layout.
        if (45 == variableId) {
            setPagingRecyclerViewAdapter((com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPagingRecyclerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter PagingRecyclerViewAdapter) {
        this.mPagingRecyclerViewAdapter = PagingRecyclerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count is 0 and no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // bind marks a new pass and is not lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter pagingRecyclerViewAdapter = mPagingRecyclerViewAdapter;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the adapter
        // is applied; a null adapter is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setPagingRecyclerViewAdapter(this.rvList, pagingRecyclerViewAdapter);
        }
    }
}
