/*
 * Binds the profile screen's views to four variables: a MineFragment that handles clicks, a User,
 * a LifeStyle and a pager adapter. Each setter and each observed-property callback sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a
 * lock, recomputes only the values whose bits are set, and writes them into the views and into the
 * included blog-item binding iBlog. User and LifeStyle are observed through updateRegistration, so
 * their property changes arrive through onFieldChange. The nested listener classes each hold the
 * fragment and forward a click to one of its handler methods.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.td.transdr.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Describes the one include: the RelativeLayout in slot 16 holds a layout_list_blog_item whose
     * binding is stored in slot 26 and later handed to the superclass as iBlog.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 27 to 46, for views that have ids but no expressions in this
     * class; mapBindings uses it to fill those slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 47 is the size of the bindings array; slots 0 to 25 are tagged views, 26 is the include
        // and 27 to 46 are the id-only views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(16, 
            new String[] {"layout_list_blog_item"},
            new int[] {26},
            new int[] {R.layout.layout_list_blog_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlContainer, 27);
        sViewsWithIds.put(R.id.ivBtn, 28);
        sViewsWithIds.put(R.id.ivMask, 29);
        sViewsWithIds.put(R.id.rgIndex, 30);
        sViewsWithIds.put(R.id.tvPending, 31);
        sViewsWithIds.put(R.id.tvUpgrade, 32);
        sViewsWithIds.put(R.id.rlLine1, 33);
        sViewsWithIds.put(R.id.rlLine2, 34);
        sViewsWithIds.put(R.id.rlLine3, 35);
        sViewsWithIds.put(R.id.rlLine4, 36);
        sViewsWithIds.put(R.id.llBlogContainer, 37);
        sViewsWithIds.put(R.id.rlLine5, 38);
        sViewsWithIds.put(R.id.rlLine5_1, 39);
        sViewsWithIds.put(R.id.rlBottomContainer, 40);
        sViewsWithIds.put(R.id.acivViewedMe, 41);
        sViewsWithIds.put(R.id.acivFriendedMe, 42);
        sViewsWithIds.put(R.id.acivMatch, 43);
        sViewsWithIds.put(R.id.acivFriends, 44);
        sViewsWithIds.put(R.id.llComment, 45);
        sViewsWithIds.put(R.id.etComment, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Clicking this text calls filterSeekingClick on the fragment; the seeking text itself is
     * shown in tvFilterSeeking.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Container slot 16 that hosts the included blog item; it gets no listener or value of its
     * own.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView18;
    /**
     * Badge image shown only while the user has a new viewed-me entry; mboundView21 and
     * mboundView23 do the same for new friend requests and new matches.
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    @NonNull
    private final android.widget.RelativeLayout mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.RelativeLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Upgrade area: it takes upgradeClick and is hidden when the user's vipFlag is true, while
     * tvVipFlag shows in that case.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mMineFragmentFriendedMeClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first bind that has a non-null fragment and is then
     * reused, with setValue swapping in the current fragment.
     */
    private OnClickListenerImpl1 mMineFragmentEditAboutMeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMineFragmentMyFondFriendsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMineFragmentSendCommentClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMineFragmentUploadPhotosClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMineFragmentViewedMeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mMineFragmentSeeAllBlogsAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mMineFragmentMatchesClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mMineFragmentUpgradeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mMineFragmentVerifyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mMineFragmentEditProfileClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mMineFragmentFilterSeekingClickAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the root view and fills a 47-slot array using the
     * include and id tables above, and the private constructor takes that array.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots (0 iBlog, 1 user, 2 lifeStyle), which must agree
        // with the cases in onFieldChange. The casts that follow pass views to the superclass by
        // slot index, in the order its constructor declares its fields, so a change to the
        // layout's slots must be reflected here.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (android.widget.EditText) bindings[46]
            , (com.td.transdr.databinding.ListBlogItemBinding) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RadioGroup) bindings[30]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.td.transdr.view.MyViewPager) bindings[1]
            );
        // Registers iBlog as a child binding so that a change inside it is reported through slot
        // 0, which onChangeIBlog turns into bit 0x1.
        setContainedBinding(this.iBlog);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view frees the tag for other uses;
        // the root instead gets this binding through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.RelativeLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.RelativeLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlMainContainerStyle.setTag(null);
        this.rlUploadPhotos.setTag(null);
        this.tvAboutMe.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAgeAndSex.setTag(null);
        this.tvFilterSeeking.setTag(null);
        this.tvSeeAllBlogs.setTag(null);
        this.tvVerified.setTag(null);
        this.tvVerify.setTag(null);
        this.tvVipFlag.setTag(null);
        this.vpPicList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes every view, including
        // the constant blog type, which is written only on a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x200 rather than OR-ing it in, because 0x200 is part of every mask that
        // executeBindings tests. Bits in use: 0x1 iBlog, 0x2 user, 0x4 lifeStyle, 0x8 fragment,
        // 0x10 pager adapter, 0x20 vipFlag, 0x40 hasNewViewedMe, 0x80 hasNewFriendMe, 0x100
        // hasNewMatch, 0x200 all.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // A clean parent can still have a dirty included binding; executeBindingsOn at the end of
        // executeBindings is what flushes it.
        if (iBlog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // mineFragment
        if (42 == variableId) {
            setMineFragment((com.td.transdr.activity.main.MineFragment) variable);
        }
        // user
        else if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        // myPagerViewAdapter
        else if (44 == variableId) {
            setMyPagerViewAdapter((com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter) variable);
        }
        // lifeStyle
        else if (37 == variableId) {
            setLifeStyle((com.td.transdr.db.main.LifeStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMineFragment(@Nullable com.td.transdr.activity.main.MineFragment MineFragment) {
        // The fragment is not observed; only replacing the variable marks bit 0x8, which rebinds
        // iBlog's fragment and all twelve click listeners.
        this.mMineFragment = MineFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Registering before the field is assigned moves observation from the previous User to
        // this one, so later property changes on it reach onChangeUser through slot 1; a null User
        // only drops the old registration.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setMyPagerViewAdapter(@Nullable com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter MyPagerViewAdapter) {
        this.mMyPagerViewAdapter = MyPagerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setLifeStyle(@Nullable com.td.transdr.db.main.LifeStyle LifeStyle) {
        // Observed in slot 2; as with the user, observation moves to the new object and bit 0x4
        // makes iBlog receive it.
        updateRegistration(2, LifeStyle);
        this.mLifeStyle = LifeStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to iBlog so that the included layout's lifecycle-aware bindings follow the
        // same owner.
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
        // Only field id 0, meaning the whole object, is acted on; other ids from the child return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // Field id 0 marks bit 0x2, and every user mask in executeBindings includes 0x2, so a
        // whole-object change refreshes all user-derived views. The specific ids below refresh
        // only one value each.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // vipFlag
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // hasNewViewedMe
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // hasNewFriendMe
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // hasNewMatch
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLifeStyle(com.td.transdr.db.main.LifeStyle LifeStyle, int fieldId) {
        // Any LifeStyle change at all, not just field id 0, needs nothing more specific because
        // the object is passed to iBlog as a whole.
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets new bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.main.MineFragment mineFragment = mMineFragment;
        // These locals keep their defaults (0, false, null) when the user or the fragment is null,
        // so a null user still gives a full set of values: empty texts, vip off and not verified.
        int userHasNewFriendMeViewVISIBLEViewGONE = 0;
        java.lang.String userVerifyText = null;
        android.view.View.OnClickListener mineFragmentMatchesListeners = null;
        android.view.View.OnClickListener mineFragmentVerifyListeners = null;
        android.view.View.OnClickListener mineFragmentUploadPhotosListeners = null;
        android.view.View.OnClickListener mineFragmentMyFondFriendsListeners = null;
        com.td.transdr.db.main.User user = mUser;
        boolean userHasNewMatch = false;
        com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter myPagerViewAdapter = mMyPagerViewAdapter;
        android.view.View.OnClickListener mineFragmentEditProfileListeners = null;
        boolean userHasNewFriendMe = false;
        com.td.transdr.db.main.LifeStyle lifeStyle = mLifeStyle;
        android.view.View.OnClickListener mineFragmentFilterSeekingListeners = null;
        int userVipFlagViewGONEViewVISIBLE = 0;
        boolean userVipFlag = false;
        android.view.View.OnClickListener mineFragmentUpgradeListeners = null;
        boolean userHasNewViewedMe = false;
        int userVipFlagViewVISIBLViewGONE = 0;
        java.lang.String userSeekingSexs = null;
        java.lang.String userAgeAndSex = null;
        java.lang.String userAddress = null;
        android.view.View.OnClickListener mineFragmentSeeAllBlogsListeners = null;
        android.view.View.OnClickListener mineFragmentSendCommentListeners = null;
        int userVerifiedViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener mineFragmentViewedMeListeners = null;
        android.view.View.OnClickListener mineFragmentFriendedMeListeners = null;
        boolean userVerified = false;
        android.view.View.OnClickListener mineFragmentEditAboutMeListeners = null;
        int userHasNewViewedMeViewVISIBLEViewGONE = 0;
        int userHasNewMatchViewVISIBLEViewGONE = 0;
        java.lang.String userAboutMe = null;
        int userVerifiedViewVISIBLEViewGONE = 0;
        java.lang.String userUserName = null;

        // 0x208 is set for a new fragment or a full invalidation; when the fragment is null the
        // listener locals stay null and the views below lose their click handlers.
        if ((dirtyFlags & 0x208L) != 0) {

                    if (mineFragment != null) {
                        // read mineFragment::seeAllBlogs
                        mineFragmentSeeAllBlogsListeners = (((mMineFragmentSeeAllBlogsAndroidViewViewOnClickListener == null) ? (mMineFragmentSeeAllBlogsAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMineFragmentSeeAllBlogsAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::editAboutMeClick
                        mineFragmentEditAboutMeListeners = (((mMineFragmentEditAboutMeClickAndroidViewViewOnClickListener == null) ? (mMineFragmentEditAboutMeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMineFragmentEditAboutMeClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::filterSeekingClick
                        mineFragmentFilterSeekingListeners = (((mMineFragmentFilterSeekingClickAndroidViewViewOnClickListener == null) ? (mMineFragmentFilterSeekingClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mMineFragmentFilterSeekingClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::editProfileClick
                        mineFragmentEditProfileListeners = (((mMineFragmentEditProfileClickAndroidViewViewOnClickListener == null) ? (mMineFragmentEditProfileClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mMineFragmentEditProfileClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::verifyClick
                        mineFragmentVerifyListeners = (((mMineFragmentVerifyClickAndroidViewViewOnClickListener == null) ? (mMineFragmentVerifyClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mMineFragmentVerifyClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::upgradeClick
                        mineFragmentUpgradeListeners = (((mMineFragmentUpgradeClickAndroidViewViewOnClickListener == null) ? (mMineFragmentUpgradeClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mMineFragmentUpgradeClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::myFondFriendsClick
                        mineFragmentMyFondFriendsListeners = (((mMineFragmentMyFondFriendsClickAndroidViewViewOnClickListener == null) ? (mMineFragmentMyFondFriendsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMineFragmentMyFondFriendsClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::matchesClick
                        mineFragmentMatchesListeners = (((mMineFragmentMatchesClickAndroidViewViewOnClickListener == null) ? (mMineFragmentMatchesClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mMineFragmentMatchesClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::friendedMeClick
                        mineFragmentFriendedMeListeners = (((mMineFragmentFriendedMeClickAndroidViewViewOnClickListener == null) ? (mMineFragmentFriendedMeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMineFragmentFriendedMeClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::sendCommentClick
                        mineFragmentSendCommentListeners = (((mMineFragmentSendCommentClickAndroidViewViewOnClickListener == null) ? (mMineFragmentSendCommentClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMineFragmentSendCommentClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::viewedMeClick
                        mineFragmentViewedMeListeners = (((mMineFragmentViewedMeClickAndroidViewViewOnClickListener == null) ? (mMineFragmentViewedMeClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMineFragmentViewedMeClickAndroidViewViewOnClickListener).setValue(mineFragment));
                        // read mineFragment::uploadPhotosClick
                        mineFragmentUploadPhotosListeners = (((mMineFragmentUploadPhotosClickAndroidViewViewOnClickListener == null) ? (mMineFragmentUploadPhotosClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMineFragmentUploadPhotosClickAndroidViewViewOnClickListener).setValue(mineFragment));
                    }
        }
        // 0x3e2 joins the user bit 0x2, the four single-property bits and 0x200, so this block is
        // skipped when only the fragment, LifeStyle or adapter changed.
        if ((dirtyFlags & 0x3e2L) != 0) {


            if ((dirtyFlags & 0x222L) != 0) {
                    if (user != null) {
                        // read user.vipFlag
                        userVipFlag = user.isVipFlag();
                    }
                if((dirtyFlags & 0x222L) != 0) {
                    if(userVipFlag) {
                            // These high bits go only into the local copy and record which branch
                            // the vipFlag took; they do not feed back into mDirtyFlags.
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read user.vipFlag ? View.GONE : View.VISIBLE
                    userVipFlagViewGONEViewVISIBLE = ((userVipFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read user.vipFlag ? View.VISIBLE : View.GONE
                    userVipFlagViewVISIBLViewGONE = ((userVipFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x242L) != 0) {
                    if (user != null) {
                        // read user.hasNewViewedMe
                        userHasNewViewedMe = user.isHasNewViewedMe();
                    }
                if((dirtyFlags & 0x242L) != 0) {
                    if(userHasNewViewedMe) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read user.hasNewViewedMe ? View.VISIBLE : View.GONE
                    userHasNewViewedMeViewVISIBLEViewGONE = ((userHasNewViewedMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (user != null) {
                        // read user.hasNewFriendMe
                        userHasNewFriendMe = user.isHasNewFriendMe();
                    }
                if((dirtyFlags & 0x282L) != 0) {
                    if(userHasNewFriendMe) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read user.hasNewFriendMe ? View.VISIBLE : View.GONE
                    userHasNewFriendMeViewVISIBLEViewGONE = ((userHasNewFriendMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    if (user != null) {
                        // read user.hasNewMatch
                        userHasNewMatch = user.isHasNewMatch();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(userHasNewMatch) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read user.hasNewMatch ? View.VISIBLE : View.GONE
                    userHasNewMatchViewVISIBLEViewGONE = ((userHasNewMatch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x202 is reached only by a whole-user change or a full invalidation, because no
            // single observed property maps to the text fields or to verified.
            if ((dirtyFlags & 0x202L) != 0) {
                    if (user != null) {
                        // read user.verifyText()
                        userVerifyText = user.verifyText();
                        // read user.address
                        userAddress = user.getAddress();
                        // read user.aboutMe
                        userAboutMe = user.getAboutMe();
                        // read user.seekingSexs
                        userSeekingSexs = user.getSeekingSexs();
                        // read user.userName
                        userUserName = user.getUserName();
                        // read user.verified
                        userVerified = user.isVerified();
                        // read user.ageAndSex
                        userAgeAndSex = user.getAgeAndSex();
                    }
                if((dirtyFlags & 0x202L) != 0) {
                    if(userVerified) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read user.verified ? View.GONE : View.VISIBLE
                    userVerifiedViewGONEViewVISIBLE = ((userVerified) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read user.verified ? View.VISIBLE : View.GONE
                    userVerifiedViewVISIBLEViewGONE = ((userVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Uses the same mask as the listener block, so a listener is always written together with
        // the fragment it forwards to.
        if ((dirtyFlags & 0x208L) != 0) {

            this.iBlog.setBasicFragment(mineFragment);
            this.mboundView12.setOnClickListener(mineFragmentFilterSeekingListeners);
            this.mboundView14.setOnClickListener(mineFragmentEditAboutMeListeners);
            this.mboundView18.setOnClickListener(mineFragmentViewedMeListeners);
            this.mboundView20.setOnClickListener(mineFragmentFriendedMeListeners);
            this.mboundView22.setOnClickListener(mineFragmentMatchesListeners);
            this.mboundView24.setOnClickListener(mineFragmentMyFondFriendsListeners);
            this.mboundView25.setOnClickListener(mineFragmentSendCommentListeners);
            this.mboundView3.setOnClickListener(mineFragmentUpgradeListeners);
            this.mboundView9.setOnClickListener(mineFragmentEditProfileListeners);
            this.rlMainContainerStyle.setOnClickListener(mineFragmentVerifyListeners);
            this.rlUploadPhotos.setOnClickListener(mineFragmentUploadPhotosListeners);
            this.tvSeeAllBlogs.setOnClickListener(mineFragmentSeeAllBlogsListeners);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // A constant, so it is written only when the 0x200 full-invalidation bit is set.
            this.iBlog.setBlogType("PROFILE");
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.iBlog.setLifeStyle(lifeStyle);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.mboundView19.setVisibility(userHasNewViewedMeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView21.setVisibility(userHasNewFriendMeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView23.setVisibility(userHasNewMatchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            this.mboundView3.setVisibility(userVipFlagViewGONEViewVISIBLE);
            this.tvVipFlag.setVisibility(userVipFlagViewVISIBLViewGONE);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The data binding text adapter is used instead of setText directly; it handles null,
            // which blanks the view when the user is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userUserName);
            this.rlMainContainerStyle.setVisibility(userVerifiedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutMe, userAboutMe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, userAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgeAndSex, userAgeAndSex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilterSeeking, userSeekingSexs);
            this.tvVerified.setVisibility(userVerifiedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVerify, userVerifyText);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // Needs bit 0x10 or 0x200; a null adapter is passed to the helper as it is.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.setViewPagerAdapter(this.vpPicList, myPagerViewAdapter);
        }
        // Runs last so that iBlog applies the fragment, blog type and LifeStyle values set above
        // in this same pass.
        executeBindingsOn(iBlog);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        /**
         * Returns null for a null fragment, so the view gets no listener rather than one that
         * would dereference null in onClick; otherwise returns this so that the instance can be
         * reused on every bind.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to mboundView20; value is non-null here because setValue only hands this
            // instance out when a fragment was given.
            this.value.friendedMeClick(arg0); 
        }
    }
    /**
     * Forwards to editAboutMeClick; attached to mboundView14.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editAboutMeClick(arg0); 
        }
    }
    /**
     * Forwards to myFondFriendsClick; attached to mboundView24.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myFondFriendsClick(arg0); 
        }
    }
    /**
     * Forwards to sendCommentClick; attached to mboundView25, the view next to the comment field
     * etComment.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendCommentClick(arg0); 
        }
    }
    /**
     * Forwards to uploadPhotosClick; attached to rlUploadPhotos.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl4 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.uploadPhotosClick(arg0); 
        }
    }
    /**
     * Forwards to viewedMeClick; attached to mboundView18, whose badge is mboundView19.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl5 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.viewedMeClick(arg0); 
        }
    }
    /**
     * Forwards to seeAllBlogs; attached to tvSeeAllBlogs.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl6 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.seeAllBlogs(arg0); 
        }
    }
    /**
     * Forwards to matchesClick; attached to mboundView22, whose badge is mboundView23.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl7 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.matchesClick(arg0); 
        }
    }
    /**
     * Forwards to upgradeClick; attached to mboundView3, which is only visible to users who are
     * not VIP.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl8 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.upgradeClick(arg0); 
        }
    }
    /**
     * Forwards to verifyClick; attached to rlMainContainerStyle, which is only visible while the
     * user is not verified.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl9 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.verifyClick(arg0); 
        }
    }
    /**
     * Forwards to editProfileClick; attached to mboundView9.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl10 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.editProfileClick(arg0); 
        }
    }
    /**
     * Forwards to filterSeekingClick; attached to mboundView12.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.MineFragment value;
        public OnClickListenerImpl11 setValue(com.td.transdr.activity.main.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.filterSeekingClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
