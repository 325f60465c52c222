/*
 * Binds the life style list layout to three variables (a User, a BlogListFragment and a
 * PagingRecyclerViewAdapter) and pushes their values into the views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose mask overlaps them. The user is the only
 * observed object: its registration at local slot 0 routes its change events through onFieldChange
 * back into the same dirty bit. Two small listener classes hold the fragment, so clicks on the
 * header views call into it.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class FragmentLifeStyleListBindingImpl extends FragmentLifeStyleListBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 8 of the bindings array; the views in slots 0 to 4 have no entry
     * here and are found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srlRefresh, 5);
        sViewsWithIds.put(R.id.vbNoBlog, 6);
        sViewsWithIds.put(R.id.llComment, 7);
        sViewsWithIds.put(R.id.etComment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private OnClickListenerImpl mBlogListFragmentCreateBlogClickAndroidViewViewOnClickListener;
    /**
     * Both listener objects are cached across passes, so a rebind only swaps the fragment they
     * hold instead of allocating new ones.
     */
    private OnClickListenerImpl1 mBlogListFragmentSendCommentClickAndroidViewViewOnClickListener;

    public FragmentLifeStyleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, one slot for each index from 0 to 8 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLifeStyleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single user registration at
        // slot 0 that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.td.transdr.view.ViewBlank) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the same is done for
        // each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvLifeStyleList.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x8, so one pass after this
                // refreshes all views; assigning rather than OR-ing also drops any single-variable
                // bits set earlier.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or user change event until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64, 11 and 45 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves all state untouched and returns false so the caller knows it was not handled.
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (11 == variableId) {
            setBlogListFragment((com.td.transdr.activity.main.BlogListFragment) variable);
        }
        else if (45 == variableId) {
            setPagingRecyclerViewAdapter((com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Registers the user at observable slot 0 before storing it, so later change events from
        // that object reach onFieldChange.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
        super.requestRebind();
    }
    public void setBlogListFragment(@Nullable com.td.transdr.activity.main.BlogListFragment BlogListFragment) {
        // Unlike the user, the fragment is not registered; it is read only when bound, so changes
        // inside it never trigger a rebind.
        this.mBlogListFragment = BlogListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPagingRecyclerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter PagingRecyclerViewAdapter) {
        this.mPagingRecyclerViewAdapter = PagingRecyclerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the user, is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // Only a whole-object notification (BR._all) marks the user dirty; an event for a single
        // field id returns false and causes no rebind.
        if (fieldId == com.td.transdr.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock, so a setter racing with this pass sets bits
        // for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userApHeadPhotoPath = null;
        com.td.transdr.db.main.User user = mUser;
        java.lang.String textViewUserApHeadPhotoPathTextViewUserApHeadPhotoPathHeadHeaderErrorImageRotationAndroidStringMipmapIcDefaultFace = null;
        com.td.transdr.activity.main.BlogListFragment blogListFragment = mBlogListFragment;
        com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter pagingRecyclerViewAdapter = mPagingRecyclerViewAdapter;
        OnClickListenerImpl blogListFragmentCreateBlogClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 blogListFragmentSendCommentClickAndroidViewViewOnClickListener = null;

        // 0x9 is the user bit 0x1 or the full bit 0x8. For example, after setUser alone the bits
        // are 0x1: this block and the image update run, while the 0xa and 0xc blocks are skipped.
        if ((dirtyFlags & 0x9L) != 0) {



                // read Common.mLikeFaceScale
                textViewUserApHeadPhotoPathTextViewUserApHeadPhotoPathHeadHeaderErrorImageRotationAndroidStringMipmapIcDefaultFace = com.td.transdr.tools.Common.mLikeFaceScale;
                // Registers the current user again so slot 0 matches mUser at the time of binding.
                updateRegistration(0, user);


                // With a null user the path stays null, and showImage is still called, with a null
                // path.
                if (user != null) {
                    // read user.apHeadPhotoPath
                    userApHeadPhotoPath = user.getApHeadPhotoPath();
                }
        }
        // 0xa is the fragment bit 0x2 or the full bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null fragment both listeners stay null, so the setOnClickListener calls
                // below clear the click handlers on both views.
                if (blogListFragment != null) {
                    // read blogListFragment::createBlogClick
                    blogListFragmentCreateBlogClickAndroidViewViewOnClickListener = (((mBlogListFragmentCreateBlogClickAndroidViewViewOnClickListener == null) ? (mBlogListFragmentCreateBlogClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBlogListFragmentCreateBlogClickAndroidViewViewOnClickListener).setValue(blogListFragment));
                    // read blogListFragment::sendCommentClick
                    blogListFragmentSendCommentClickAndroidViewViewOnClickListener = (((mBlogListFragmentSendCommentClickAndroidViewViewOnClickListener == null) ? (mBlogListFragmentSendCommentClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mBlogListFragmentSendCommentClickAndroidViewViewOnClickListener).setValue(blogListFragment));
                }
        }
        // Listeners are resolved in the block above before any view is touched here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(blogListFragmentCreateBlogClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(blogListFragmentSendCommentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The Common value is a static read on each user or full pass; changing it alone sets
            // no dirty bit and so causes no rebind.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.mboundView2, userApHeadPhotoPath, (java.lang.String) null, textViewUserApHeadPhotoPathTextViewUserApHeadPhotoPathHeadHeaderErrorImageRotationAndroidStringMipmapIcDefaultFace, false, 0, R.mipmap.ic_default_face);
        }
        // 0xc is the adapter bit 0x4 or the full bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setPagingRecyclerViewAdapter(this.rvLifeStyleList, pagingRecyclerViewAdapter);
        }
    }
    /**
     * Forwards a click to createBlogClick on the stored fragment; setValue returns null for a null
     * fragment, so the caller gets no listener in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.BlogListFragment value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.main.BlogListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on value being non-null; executeBindings only installs this listener after
            // setValue with a non-null fragment.
            this.value.createBlogClick(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to sendCommentClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.BlogListFragment value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.main.BlogListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.sendCommentClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): blogListFragment
        flag 2 (0x4L): pagingRecyclerViewAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
