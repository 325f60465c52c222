/*
 * Binds the fragment_stranger_list layout's only variable, a PagingRecyclerViewAdapter, to the
 * rvUserList RecyclerView. setPagingRecyclerViewAdapter stores the adapter, sets bit 0x1 and
 * requests a rebind. executeBindings later takes the bits, and if the adapter bit or the full bit
 * 0x2 is set, it hands the adapter to MyDataBindingUtility.setPagingRecyclerViewAdapter. No object
 * is observed, so changes inside the adapter never cause a rebind on their own.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class FragmentStrangerListBindingImpl extends FragmentStrangerListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 come from these ids; slots 0 and 1 (the SwipeRefreshLayout root and the
        // RecyclerView) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 2);
        sViewsWithIds.put(R.id.ivCancel, 3);
        sViewsWithIds.put(R.id.tvHeaderText, 4);
        sViewsWithIds.put(R.id.vbNoStranger, 5);
    }

    public FragmentStrangerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStrangerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.td.transdr.view.ViewBlank) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these two views.
        this.rvUserList.setTag(null);
        this.srlRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, which the 0x3 mask in executeBindings includes,
                // so the first pass applies the adapter even before any setter call.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the same id the setter passes to notifyPropertyChanged; any other id is ignored
        // and returns false.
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
            // Bit 0x1 marks the adapter as changed; it is cleared only when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter pagingRecyclerViewAdapter = mPagingRecyclerViewAdapter;

        // 0x3 is the adapter bit 0x1 or the full bit 0x2. For example, a setter call leaves the
        // bits at 0x1, and 0x1 & 0x3 = 0x1, so the adapter is applied; a null adapter is passed
        // through as is.
        if ((dirtyFlags & 0x3L) != 0) {

            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setPagingRecyclerViewAdapter(this.rvUserList, pagingRecyclerViewAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagingRecyclerViewAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
