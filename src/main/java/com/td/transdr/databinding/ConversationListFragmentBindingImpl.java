/*
 * Concrete binding for the conversation list layout. The constructor maps the inflated tree into a
 * view array, hands the RecyclerView and ViewBlank to the parent, and marks everything dirty so
 * the first pass runs. Setting the adapter raises bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock. If either the adapter bit or
 * the initial 0x2 bit is set, it pushes the adapter into the RecyclerView through
 * MyDataBindingUtility. No observable fields are tracked, so updates come only from the setter or
 * invalidateAll.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ConversationListFragmentBindingImpl extends ConversationListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the ViewBlank is looked up by id, at slot 2. Slot 0 (the root FrameLayout) and slot
        // 1 (the RecyclerView) are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vbNoConversation, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ConversationListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot for each of indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConversationListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.td.transdr.view.ViewBlank) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were needed only to locate views during mapping, so they are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.rvConversationList.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the adapter even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The 0x2 bit alone passes the 0x3 test in
                // executeBindings, so any pending adapter bit is covered anyway.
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
        // 49 is the id this binding uses for the adapter, the same id the setter reports through
        // notifyPropertyChanged. Any other id changes nothing and returns false.
        if (49 == variableId) {
            setRecyclerViewAdapter((com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter RecyclerViewAdapter) {
        this.mRecyclerViewAdapter = RecyclerViewAdapter;
        synchronized(this) {
            // The bit is set under the lock before the rebind is requested, so the scheduled pass
            // is certain to see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is nothing observed and no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting together under the lock means a setter call made during a pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter recyclerViewAdapter = mRecyclerViewAdapter;
        // Example: after invalidateAll the flags are 0x2, and after setRecyclerViewAdapter they
        // include 0x1; both are nonzero under 0x3, so the current adapter, null included, is
        // handed to the RecyclerView.
        if ((dirtyFlags & 0x3L) != 0) {
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setRecyclerViewAdapter(this.rvConversationList, recyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerViewAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
