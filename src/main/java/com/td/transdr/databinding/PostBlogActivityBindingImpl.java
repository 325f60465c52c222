/*
 * Binds the post-blog screen, whose only dynamic binding sets rvList's adapter through
 * MyDataBindingUtility.setRecyclerViewAdapter. setRecyclerViewAdapter marks bit 0x1 and requests a
 * rebind, and invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock,
 * then applies the adapter when either bit in 0x3 is set. The title and EditText are only looked
 * up, never bound.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;

public class PostBlogActivityBindingImpl extends PostBlogActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and text field have id entries at slots 2 and 3. The RecyclerView at slot 1
        // and the root at slot 0 are read by the constructor without one.
        sViewsWithIds.put(R.id.ctTitle, 2);
        sViewsWithIds.put(R.id.etBlog, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PostBlogActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, list, title and text field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostBlogActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the root and the list, the two views read without an id entry.
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. 0x2 still passes the 0x3 mask, so the adapter is
                // reapplied anyway.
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
        // 49 is the adapter's variable id, also sent to notifyPropertyChanged. Other ids return
        // false.
        if (49 == variableId) {
            setRecyclerViewAdapter((com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecyclerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter recyclerViewAdapter) {
        this.mRecyclerViewAdapter = recyclerViewAdapter;
        synchronized(this) {
            // Example: calling this after the constructor's invalidateAll makes the flags 0x3
            // until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setter running mid-bind set a fresh bit, which then
            // triggers another pass.
            mDirtyFlags = 0;
        }
        com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter recyclerViewAdapter = mRecyclerViewAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
                // Also runs with a null adapter, for example on the first bind before any setter
                // call; the utility then receives null.
                MyDataBindingUtility.setRecyclerViewAdapter(this.rvList, recyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
