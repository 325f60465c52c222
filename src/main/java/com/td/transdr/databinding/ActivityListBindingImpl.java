/*
 * Connects the single paging adapter variable of the activity_list layout to its RecyclerView. The
 * view array built by mapBindings feeds the parent constructor. setPagingRecyclerViewAdapter and
 * invalidateAll mark bits in mDirtyFlags and ask for a rebind. executeBindings then swaps those
 * bits out under the lock and, when either bit is set, calls
 * MyDataBindingUtility.setPagingRecyclerViewAdapter with the current adapter.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ActivityListBindingImpl extends ActivityListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 2 to 4 are found by id; slot 0 (the root layout) and slot 1 (the list) are
        // absent from this map, yet the constructor reads them from the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 2);
        sViewsWithIds.put(R.id.srlRefresh, 3);
        sViewsWithIds.put(R.id.vbNoResult, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.td.transdr.view.ViewBlank) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout and list tags are cleared after lookup, and setRootTag records this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 over the -1 initializer, so the first pass pushes the adapter into the
        // list even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean an update is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 45 is accepted; for any other id the method returns false without touching
        // state.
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
            // OR preserves any bit already pending; e.g. 0x2 from construction plus 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a concurrent setter's bit
            // lands in the next cycle, not this one.
            mDirtyFlags = 0;
        }
        com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter pagingRecyclerViewAdapter = mPagingRecyclerViewAdapter;
        // 0x3 covers both bits, so either a new adapter (0x1) or invalidateAll (0x2) re-applies
        // it.
        if ((dirtyFlags & 0x3L) != 0) {
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setPagingRecyclerViewAdapter(
                this.rvList, pagingRecyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): pagingRecyclerViewAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
