/*
 * Implements the friend profile binding. The constructor collects the 32 view slots of the
 * inflated tree into an array, hands the named views to the parent, keeps five unnamed bound
 * views, and then marks everything dirty. Each setter stores its variable, sets a dirty bit and
 * requests a rebind; the user and lifestyle are also registered as observed slots, so their change
 * notifications set bits through `onFieldChange`. `executeBindings` takes and clears the bits
 * under the lock, then updates only the views whose bit groups are set, and finally runs the
 * included blog binding. The click listeners are small reusable objects that forward each click to
 * a method of the activity.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.td.transdr.R;

public class FriendProfileActivityBindingImpl extends FriendProfileActivityBinding  {

    /**
     * Slot 8, kept below as `mboundView8`, contains the included blog item layout; the include
     * itself fills slot 13, which the constructor passes on as `iBlog`.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are located by id into slots 14 to 31; slots
     * 0 to 12 are the views driven by expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count and must equal the size used by `mapBindings` in the public
        // constructor, or slot indices would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(8, 
            new String[] {"layout_list_blog_item"},
            new int[] {13},
            new int[] {R.layout.layout_list_blog_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 14);
        sViewsWithIds.put(R.id.rlContainer, 15);
        sViewsWithIds.put(R.id.rlNoPhotos, 16);
        sViewsWithIds.put(R.id.ivMask, 17);
        sViewsWithIds.put(R.id.rgIndex, 18);
        sViewsWithIds.put(R.id.rlBlockedContainer, 19);
        sViewsWithIds.put(R.id.llBlockedArea, 20);
        sViewsWithIds.put(R.id.tvSlogan, 21);
        sViewsWithIds.put(R.id.llDetailArea, 22);
        sViewsWithIds.put(R.id.rlLine1, 23);
        sViewsWithIds.put(R.id.rlLine2, 24);
        sViewsWithIds.put(R.id.rlLine3, 25);
        sViewsWithIds.put(R.id.rlLine4, 26);
        sViewsWithIds.put(R.id.llBlogContainer, 27);
        sViewsWithIds.put(R.id.rlLine5, 28);
        sViewsWithIds.put(R.id.rlLine5_1, 29);
        sViewsWithIds.put(R.id.llComment, 30);
        sViewsWithIds.put(R.id.etComment, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The view that receives the send-comment click listener in `executeBindings`.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * The view filled by `showUserName` from the current user.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The image view updated by `showVerify` from the current user.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    /**
     * The container of the included blog layout, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mFriendProfileActivityFondClickAndroidViewViewOnClickListener;
    /**
     * Like the fond-click listener above, each listener field is created the first time an
     * activity is bound and then reused; later passes only repoint it with `setValue`.
     */
    @Nullable
    private OnClickListenerImpl1 mFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener;

    /**
     * `mapBindings` walks the root view tree and fills an array of 32 slots using `sIncludes` and
     * `sViewsWithIds`.
     */
    public FriendProfileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 observed slots match the cases of `onFieldChange`: slot 0 is `iBlog`, slot 1 the user,
     * slot 2 the lifestyle; the array indices must agree with the slot numbers in the static
     * tables.
     */
    private FriendProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[11]
            , (com.td.transdr.view.CustomTitle) bindings[14]
            , (android.widget.EditText) bindings[31]
            , (com.td.transdr.databinding.ListBlogItemBinding) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (com.td.transdr.view.MyViewPager) bindings[1]
            );
        // The views located through binding tags have those tags cleared once mapped; the views
        // found only by id are not touched.
        this.cbFondClick.setTag(null);
        // Registers the included binding in observed slot 0, so its changes reach `onChangeIBlog`.
        setContainedBinding(this.iBlog);
        this.ibStartConversation.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.tvAboutMe.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAgeAndSex.setTag(null);
        this.tvLike.setTag(null);
        this.tvSeeAllBlogs.setTag(null);
        this.vpPicList.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Forces a first complete pass, so every view gets its initial value before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with flag 6 alone; that bit lies in every group mask
                // (0x42, 0x44, 0x48, 0x50, 0x62), so the next pass refreshes every section and
                // also sets the constant blog type.
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty bits and has to be invalidated separately.
        iBlog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iBlog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setFriendProfileActivity((com.td.transdr.activity.friends.FriendProfileActivity) variable);
        }
        else if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (44 == variableId) {
            setMyPagerViewAdapter((com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter) variable);
        }
        else if (37 == variableId) {
            setLifeStyle((com.td.transdr.db.main.LifeStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not observed, only marked with bit 0x8, so changes made inside the activity
     * do not cause a rebind.
     */
    public void setFriendProfileActivity(@Nullable com.td.transdr.activity.friends.FriendProfileActivity FriendProfileActivity) {
        this.mFriendProfileActivity = FriendProfileActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding object itself that the property changed; the views
        // are refreshed by `requestRebind`.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Points observed slot 1 at the new user, so its later property changes arrive at
        // `onFieldChange` case 1.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setMyPagerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter MyPagerViewAdapter) {
        // The adapter is not observed; only a new setter call marks bit 0x10 and rebinds the
        // pager.
        this.mMyPagerViewAdapter = MyPagerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setLifeStyle(@Nullable com.td.transdr.db.main.LifeStyle LifeStyle) {
        // Points observed slot 2 at the new lifestyle, so its changes arrive at `onFieldChange`
        // case 2.
        updateRegistration(2, LifeStyle);
        this.mLifeStyle = LifeStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iBlog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIBlog((com.td.transdr.databinding.ListBlogItemBinding) object, fieldId);
            case 1 :
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
            case 2 :
                return onChangeLifeStyle((com.td.transdr.db.main.LifeStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIBlog(com.td.transdr.databinding.ListBlogItemBinding IBlog, int fieldId) {
        // Field id 0 stands for a change to the whole object, so only that marks the included
        // binding dirty here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // A whole-object change to the user sets bit 0x2, which refreshes both the text views and
        // the checkbox.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifeStyle(com.td.transdr.db.main.LifeStyle LifeStyle, int fieldId) {
        // Only a whole-object change is handled; a single-property change on the lifestyle returns
        // false and does not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAddress = null;
        boolean userWhetherFriend = false;
        // The variables are copied to locals so every step of this pass sees the same values even
        // if a setter runs meanwhile.
        com.td.transdr.db.main.LifeStyle lifeStyle = mLifeStyle;
        com.td.transdr.activity.friends.FriendProfileActivity friendProfileActivity = mFriendProfileActivity;
        com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter myPagerViewAdapter = mMyPagerViewAdapter;
        com.td.transdr.db.main.User user = mUser;
        java.lang.String userAgeAndSex = null;
        java.lang.String userAboutMe = null;
        java.lang.String userSeekingSexs = null;
        com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl1 startConversationFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener = null;
        com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl fondClickFriendProfileActivityFondClickAndroidViewViewOnClickListener = null;
        com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl2 seeAllBlogsFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener = null;
        com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl3 sendCommentFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener = null;

        // 0x62 combines the user, its friend property and the full-refresh bit; all of these can
        // change the checkbox.
        if ((dirtyFlags & 0x62L) != 0) {

            // The four text values are read only when the whole user changed or on a full refresh;
            // a null user leaves them null, which empties those views.
            if ((dirtyFlags & 0x42L) != 0) {

                if (user != null) {
                    // read user.address
                    userAddress = user.getAddress();
                    // read user.ageAndSex
                    userAgeAndSex = user.getAgeAndSex();
                    // read user.aboutMe
                    userAboutMe = user.getAboutMe();
                    // read user.seekingSexs
                    userSeekingSexs = user.getSeekingSexs();
                }
            }

                // This read runs for any bit in 0x62, including a friend-property change alone; a
                // null user gives false, leaving the checkbox unchecked.
                if (user != null) {
                    // read user.whetherFriend
                    userWhetherFriend = user.isWhetherFriend();
                }
                // mark which branch of user.whetherFriend was taken
                dirtyFlags |= userWhetherFriend ? 0x100L : 0x80L;
        }
        // 0x48 means a new activity or a full refresh; only then are the listeners rebuilt and
        // assigned.
        if ((dirtyFlags & 0x48L) != 0) {

                // With a null activity all four listener locals stay null, so the assignments
                // below remove any click handling.
                if (friendProfileActivity != null) {
                    // read FriendProfileActivity::fondClick
                    fondClickFriendProfileActivityFondClickAndroidViewViewOnClickListener = (((mFriendProfileActivityFondClickAndroidViewViewOnClickListener == null) ? (mFriendProfileActivityFondClickAndroidViewViewOnClickListener = new com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl()) : mFriendProfileActivityFondClickAndroidViewViewOnClickListener).setValue(friendProfileActivity));
                    // read FriendProfileActivity::startConversationClick
                    startConversationFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener = (((mFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener == null) ? (mFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener = new com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl1()) : mFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener).setValue(friendProfileActivity));
                    // read FriendProfileActivity::seeAllBlogs
                    seeAllBlogsFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener = (((mFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener == null) ? (mFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener = new com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl2()) : mFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener).setValue(friendProfileActivity));
                    // read FriendProfileActivity::sendCommentClick
                    sendCommentFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener = (((mFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener == null) ? (mFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener = new com.td.transdr.databinding.FriendProfileActivityBindingImpl.OnClickListenerImpl3()) : mFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener).setValue(friendProfileActivity));
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The checkbox's checked state mirrors the user's friend property and is updated under
            // the same 0x62 mask that read it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFondClick, userWhetherFriend);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.cbFondClick.setOnClickListener(fondClickFriendProfileActivityFondClickAndroidViewViewOnClickListener);
            // The included blog layout gets the same activity as its own variable.
            this.iBlog.setBasicBlogActivity(friendProfileActivity);
            this.ibStartConversation.setOnClickListener(startConversationFriendProfileActivityStartConversationClickAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(sendCommentFriendProfileActivitySendCommentClickAndroidViewViewOnClickListener);
            this.tvSeeAllBlogs.setOnClickListener(seeAllBlogsFriendProfileActivitySeeAllBlogsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The blog type is a constant, so it is set only on the full-refresh bit and never
            // again afterwards.
            this.iBlog.setBlogType("PROFILE");
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // 0x44 means the lifestyle changed or a full refresh; the value, null included, is
            // handed to the included binding.
            this.iBlog.setLifeStyle(lifeStyle);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // These helpers receive the user as it is, null included, on a new user or a full
            // refresh.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showUserName(this.mboundView2, user);
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showVerify(this.mboundView3, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutMe, userAboutMe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeAndSex, userAgeAndSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLike, userSeekingSexs);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // 0x50 means a new adapter or a full refresh; a null adapter is passed through as it
            // is.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setViewPagerAdapter(this.vpPicList, myPagerViewAdapter);
        }
        // Runs after the included binding's variables were set above, so it binds with this pass's
        // values.
        executeBindingsOn(iBlog);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.friends.FriendProfileActivity value;
        /**
         * Returning null for a null activity lets the caller assign a null listener instead of one
         * that would call through a null reference.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.friends.FriendProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the activity most recently passed to `setValue`.
            this.value.fondClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.friends.FriendProfileActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.friends.FriendProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to `startConversationClick` on the bound activity; it is assigned to the
            // start-conversation button.
            this.value.startConversationClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.friends.FriendProfileActivity value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.friends.FriendProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to `seeAllBlogs` on the bound activity; it is assigned to the see-all-blogs
            // text view.
            this.value.seeAllBlogs(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.friends.FriendProfileActivity value;
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.friends.FriendProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to `sendCommentClick` on the bound activity; it is assigned to
            // `mboundView12`.
            this.value.sendCommentClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iBlog
        flag 1 (0x2L): user
        flag 2 (0x4L): lifeStyle
        flag 3 (0x8L): friendProfileActivity
        flag 4 (0x10L): myPagerViewAdapter
        flag 5 (0x20L): user.whetherFriend
        flag 6 (0x40L): null
    flag mapping end*/
}
