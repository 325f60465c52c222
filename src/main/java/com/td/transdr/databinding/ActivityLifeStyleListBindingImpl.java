/*
 * Drives two outputs of the lifestyle list layout from two variables. The BlogListActivity becomes
 * the click handler of a TextView, and the paging adapter is handed to
 * MyDataBindingUtility.setPagingRecyclerViewAdapter for the list. Setters and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under a
 * lock and updates only the outputs whose mask matches. The nested OnClickListenerImpl forwards
 * clicks to the bound activity's sendCommentClick, so one listener instance is kept across
 * activity changes.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ActivityLifeStyleListBindingImpl extends ActivityLifeStyleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 7 are found by id; slots 0 to 2 (the root layout, the send TextView and the
        // list) are absent from this map, and the constructor reads them from the array all the
        // same.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 3);
        sViewsWithIds.put(R.id.srlRefresh, 4);
        sViewsWithIds.put(R.id.vbNoBlog, 5);
        sViewsWithIds.put(R.id.llComment, 6);
        sViewsWithIds.put(R.id.etComment, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mBlogListActivitySendCommentClickAndroidViewViewOnClickListener;

    public ActivityLifeStyleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, matching the highest index, 7, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLifeStyleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.td.transdr.view.ViewBlank) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvLifeStyleList.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with 0x4, which both masks in executeBindings match, so
        // the first pass sets the click listener and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids other than 10 and 45 are rejected with false.
        if (10 == variableId) {
            setBlogListActivity((com.td.transdr.activity.account.blog.BlogListActivity) variable);
        }
        else if (45 == variableId) {
            setPagingRecyclerViewAdapter((com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlogListActivity(@Nullable com.td.transdr.activity.account.blog.BlogListActivity BlogListActivity) {
        this.mBlogListActivity = BlogListActivity;
        synchronized(this) {
            // Bit 0x1 only matches the listener mask 0x5, so changing the activity does not
            // re-apply the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPagingRecyclerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter PagingRecyclerViewAdapter) {
        this.mPagingRecyclerViewAdapter = PagingRecyclerViewAdapter;
        synchronized(this) {
            // Bit 0x2 only matches the adapter mask 0x6; 0x2 & 0x5 is 0, so the click listener is
            // left as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass starts a new pending
            // cycle instead of being dropped.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl blogListActivitySendCommentClickListener = null;
        com.td.transdr.activity.account.blog.BlogListActivity blogListActivity = mBlogListActivity;
        com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter pagingRecyclerViewAdapter = mPagingRecyclerViewAdapter;
        if ((dirtyFlags & 0x5L) != 0) {
            // the click listener is reused and only created while an activity is bound
            if (blogListActivity != null) {
                if (mBlogListActivitySendCommentClickAndroidViewViewOnClickListener == null) {
                    mBlogListActivitySendCommentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                blogListActivitySendCommentClickListener = mBlogListActivitySendCommentClickAndroidViewViewOnClickListener.setValue(blogListActivity);
            }
            // With no activity bound the local stays null, so any earlier listener is removed from
            // the TextView.
            this.mboundView2.setOnClickListener(blogListActivitySendCommentClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setPagingRecyclerViewAdapter(
                this.rvLifeStyleList, pagingRecyclerViewAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.blog.BlogListActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.blog.BlogListActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the activity's handler; executeBindings only attaches
            // this listener after setValue has received a non-null activity.
            this.value.sendCommentClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): blogListActivity
        flag 1 (0x2L): pagingRecyclerViewAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
