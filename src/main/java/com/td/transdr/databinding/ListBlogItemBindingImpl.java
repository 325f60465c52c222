/*
 * Binds one blog entry (a LifeStyle) to a list item layout: author face and name, verification
 * mark, user info, posted time, content, a single photo or a photo list, like and comment counts,
 * the liked check box and a menu button. Five click targets are routed to a BasicFragment when one
 * is set, otherwise to a BasicBlogActivity. Setters and observed changes only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Two objects are observed: the LifeStyle, and the current
 * User in MyApplication.mUser, whose id decides whether the menu may appear.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicBlogActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;

/**
 * Views ivFace, ivPhoto, llListBlogItem and rvPhotoList, and the variables mBasicBlogActivity,
 * mBasicFragment, mBlogType and mLifeStyle, are fields of the base binding. This class adds the
 * remaining views and all update logic.
 */
public class ListBlogItemBindingImpl extends ListBlogItemBinding {

    /**
     * Both are null: the layout has no included sub-bindings and no extra id-only views, so
     * mapBindings finds all 18 views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    private OnClickListenerImpl9 mBasicBlogActivityItemClick1AndroidViewViewOnClickListener;
    /**
     * One cached listener per host type and click target. Each is created the first time
     * executeBindings needs it, then repointed with setValue, so later rebinds reuse it instead of
     * allocating a new one.
     */
    @Nullable
    private OnClickListenerImpl6 mBasicBlogActivityItemClick2AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mBasicBlogActivityItemClick3AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mBasicBlogActivityItemClick4AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mBasicBlogActivityItemClick5AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mBasicFragmentItemClick1AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mBasicFragmentItemClick2AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl mBasicFragmentItemClick3AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mBasicFragmentItemClick4AndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mBasicFragmentItemClick5AndroidViewViewOnClickListener;
    /**
     * Input bits: 0x1 current user, 0x2 LifeStyle, 0x4 activity, 0x8 fragment, 0x10 blog type,
     * 0x20 full refresh. Higher bits are only ORed into the local copy inside executeBindings, to
     * record which branch was taken. Starts as -1 and is replaced by 0x20 in the constructor;
     * every access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Views that have no public field are named by their slot in the bindings array. For example
     * 12 holds the likes text, 13 the comments text, 16 the liked check box and 5 the menu image.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.CheckBox mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public ListBlogItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 18 slots, one per tagged view; slot 0 is
        // the root LinearLayout.
        this(bindingComponent, root, com.td.transdr.databinding.ListBlogItemBindingImpl.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ListBlogItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used with updateRegistration: slot 0 for the current
        // user and slot 1 for the LifeStyle.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        // Clears the tags that mapBindings used to locate each view. ivPhoto, mboundView15,
        // mboundView17 and mboundView5 receive data tags later in executeBindings.
        this.ivFace.setTag(null);
        this.ivPhoto.setTag(null);
        this.llListBlogItem.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.CheckBox) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvPhotoList.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the item never shows the layout's default content
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x20 falls inside every mask executeBindings tests
                // (0x3e, 0x2c, 0x22, 0x23 and 0x3f), so this one bit forces every view to rebind
                // and makes any earlier pending bits irrelevant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter, an observed change or invalidateAll has recorded a bit that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7, 8, 12 and 37 match the ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setBasicBlogActivity((com.td.transdr.activity.basic.BasicBlogActivity) variable);
        }
        else if (8 == variableId) {
            setBasicFragment((com.td.transdr.activity.basic.BasicFragment) variable);
        }
        else if (12 == variableId) {
            setBlogType((java.lang.String) variable);
        }
        else if (37 == variableId) {
            setLifeStyle((com.td.transdr.db.main.LifeStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBasicBlogActivity(@Nullable com.td.transdr.activity.basic.BasicBlogActivity BasicBlogActivity) {
        this.mBasicBlogActivity = BasicBlogActivity;
        synchronized(this) {
            // Host bits feed only the listener choice (mask 0x2c) and the photo list (mask 0x3e),
            // so a new activity leaves text and image bindings untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setBasicFragment(@Nullable com.td.transdr.activity.basic.BasicFragment BasicFragment) {
        this.mBasicFragment = BasicFragment;
        synchronized(this) {
            // Setting or clearing the fragment changes which host all five listeners come from,
            // because executeBindings prefers a non-null fragment.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBlogType(@Nullable java.lang.String BlogType) {
        this.mBlogType = BlogType;
        synchronized(this) {
            // The blog type is used only by showBlogPhotosThumbnail, under mask 0x3e.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLifeStyle(@Nullable com.td.transdr.db.main.LifeStyle LifeStyle) {
        // Moves observation in slot 1 to the new entry before storing it, so later changes inside
        // this LifeStyle arrive at onChangeLifeStyle.
        updateRegistration(1, LifeStyle);
        this.mLifeStyle = LifeStyle;
        synchronized(this) {
            // 0x2 drives every content view (mask 0x22) and, through the author id, the menu (mask
            // 0x23).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateRegistration. Returning true tells the base class
        // to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyApplicationMUser((com.td.transdr.db.main.User) object, fieldId);
            case 1 :
                return onChangeLifeStyle((com.td.transdr.db.main.LifeStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyApplicationMUser(com.td.transdr.db.main.User MyApplicationMUser, int fieldId) {
        // Only field id 0 marks the user dirty. A notification naming a single property returns
        // false and triggers no rebind.
        switch (fieldId) {
            // any property of the observed user changed
            case 0: {
                synchronized(this) {
                    // 0x1 reaches only the menu path (mask 0x23), because the user's id is used
                    // only for comparison with the blog author.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLifeStyle(com.td.transdr.db.main.LifeStyle LifeStyle, int fieldId) {
        switch (fieldId) {
            // any property of the observed blog entry changed
            case 0: {
                synchronized(this) {
                    // Uses the same bit as setLifeStyle, so a change inside the entry redraws
                    // everything bound to it, not just the changed property.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step. A setter or change arriving during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        BasicBlogActivity basicBlogActivity = mBasicBlogActivity;
        BasicFragment basicFragment = mBasicFragment;
        String blogType = mBlogType;
        LifeStyle lifeStyle = mLifeStyle;
        int lifeStylePhotoCount = 0;
        boolean basicFragmentNotNull = false;

        // listeners come from the fragment when one is set, otherwise from the activity
        if ((dirtyFlags & 0x3eL) != 0 && (dirtyFlags & 0x2cL) != 0) {
            basicFragmentNotNull = basicFragment != null;
            if (basicFragmentNotNull) {
                dirtyFlags |= 0x80L | 0x8000L | 0x20000000L | 0x80000000L | 0x800000000L;
            }
            else {
                dirtyFlags |= 0x40L | 0x4000L | 0x10000000L | 0x40000000L | 0x400000000L;
            }
        }

        long lifeStyleDirty = dirtyFlags & 0x22L;
        // The scale is needed only when the single photo is redrawn; otherwise it stays null and
        // is never read.
        String photoScale = lifeStyleDirty != 0 ? Common.mBlogPhotoSingleScale : null;

        String myUserId = null;
        if ((dirtyFlags & 0x23L) != 0) {
            // Read only when the user, the entry or everything is dirty. Registering slot 0 on
            // each such pass makes observation follow whichever User the static field holds at
            // that moment. If it is null, myUserId stays null.
            User myUser = MyApplication.mUser;
            updateRegistration(0, myUser);
            if (myUser != null) {
                myUserId = myUser.getId();
            }
        }

        long lifeStyleId = 0L;
        String likesText = null;
        String commentsText = null;
        String singleBlogPhotoPath = null;
        String lifeStyleContent = null;
        String postedDatetime = null;
        String userId = null;
        String blogUserInfo = null;
        boolean hasContent = false;
        boolean hasLiked = false;
        boolean blogBottomMarginTop = false;
        boolean notOwnBlog = false;
        int ivPhotoVisibility = 0;
        int rvPhotoVisibility = 0;
        int likeCommentsVisibility = 0;
        int likesVisibility = 0;
        int commentsVisibility = 0;
        int contentVisibility = 0;

        // 0x3f covers all six input bits; the work inside is split further by which inputs
        // changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (lifeStyleDirty != 0) {
                boolean showLikeComments = false;
                int commentsTotal = 0;
                int likesTotal = 0;
                // With a null entry every value keeps its default: zero counts and id, null texts
                // and not liked. So both photo views, both counts and the like/comment bar end up
                // GONE.
                if (lifeStyle != null) {
                    lifeStyleId = lifeStyle.getId();
                    lifeStylePhotoCount = lifeStyle.getPhotoCount();
                    blogUserInfo = lifeStyle.showBlogUserInfo();
                    commentsTotal = lifeStyle.getCommentsTotal();
                    lifeStyleContent = lifeStyle.getLifeStyleContent();
                    postedDatetime = lifeStyle.getPostedDatetime();
                    blogBottomMarginTop = lifeStyle.blogBottomMarginTop();
                    singleBlogPhotoPath = lifeStyle.getSingleBlogPhotoPath();
                    hasLiked = lifeStyle.isHasLiked();
                    showLikeComments = lifeStyle.showLikeComments();
                    likesTotal = lifeStyle.getLikesTotal();
                }
                dirtyFlags |= showLikeComments ? 0x200000L : 0x100000L;

                // Photo count selects one display. A count of 1 shows only ivPhoto, 2 or more
                // shows only rvPhotoList, and 0 or below hides both.
                boolean singlePhoto = lifeStylePhotoCount == 1;
                boolean multiplePhotos = lifeStylePhotoCount > 1;
                boolean multipleComments = commentsTotal > 1;
                boolean anyComments = commentsTotal > 0;
                boolean contentEmpty = Tool.isEmpty(lifeStyleContent);
                likeCommentsVisibility = showLikeComments ? View.VISIBLE : View.GONE;
                boolean multipleLikes = likesTotal > 1;
                boolean anyLikes = likesTotal > 0;

                dirtyFlags |= singlePhoto ? 0x80000L : 0x40000L;
                dirtyFlags |= multiplePhotos ? 0x20000L : 0x10000L;
                dirtyFlags |= multipleComments ? 0x800L : 0x400L;
                dirtyFlags |= anyComments ? 0x2000L : 0x1000L;
                dirtyFlags |= contentEmpty ? 0x2000000L : 0x1000000L;
                dirtyFlags |= multipleLikes ? 0x8000000L : 0x4000000L;
                dirtyFlags |= anyLikes ? 0x800000L : 0x400000L;

                ivPhotoVisibility = singlePhoto ? View.VISIBLE : View.GONE;
                rvPhotoVisibility = multiplePhotos ? View.VISIBLE : View.GONE;
                // The singular is used only for exactly one. A total of 1 gives "1 Comment" and 3
                // gives "3 Comments". A total of 0 yields "0 Comment", but that view is then
                // hidden by commentsVisibility.
                String commentsSuffix = multipleComments ? " Comments" : " Comment";
                commentsVisibility = anyComments ? View.VISIBLE : View.GONE;
                contentVisibility = contentEmpty ? View.GONE : View.VISIBLE;
                hasContent = !contentEmpty;
                // Likes follow the same rule. Their visibility applies to the container
                // mboundView11 while the text goes to mboundView12, so a zero count hides the
                // whole likes block.
                String likesSuffix = multipleLikes ? " Likes" : " Like";
                likesVisibility = anyLikes ? View.VISIBLE : View.GONE;
                commentsText = commentsTotal + commentsSuffix;
                likesText = likesTotal + likesSuffix;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (lifeStyle != null) {
                    userId = lifeStyle.getUserId();
                }
                // Only a non-null author id equal to the current user's id marks the blog as the
                // user's own. A null author id, or a null current user id, counts as someone
                // else's blog. Example: author "a" and user "a" give notOwnBlog false, so the menu
                // stays hidden.
                notOwnBlog = !(userId != null ? userId.equals(myUserId) : false);
                // 0x200000000 allows isShowMenu to be read below only for someone else's blog.
                dirtyFlags |= notOwnBlog ? 0x200000000L : 0x100000000L;
            }
        }

        OnClickListenerImpl basicFragmentItemClick3 = null;
        // Each listener block runs only when its host bit was set above and that host is present.
        // Otherwise the local stays null, and passing null later removes that view's click
        // handler.
        if ((dirtyFlags & 0x80L) != 0 && basicFragment != null) {
            if (mBasicFragmentItemClick3AndroidViewViewOnClickListener == null) {
                mBasicFragmentItemClick3AndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            basicFragmentItemClick3 = mBasicFragmentItemClick3AndroidViewViewOnClickListener.setValue(basicFragment);
        }
        OnClickListenerImpl1 basicBlogActivityItemClick4 = null;
        if ((dirtyFlags & 0x4000L) != 0 && basicBlogActivity != null) {
            if (mBasicBlogActivityItemClick4AndroidViewViewOnClickListener == null) {
                mBasicBlogActivityItemClick4AndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            basicBlogActivityItemClick4 = mBasicBlogActivityItemClick4AndroidViewViewOnClickListener.setValue(basicBlogActivity);
        }
        OnClickListenerImpl2 basicFragmentItemClick4 = null;
        if ((dirtyFlags & 0x8000L) != 0 && basicFragment != null) {
            if (mBasicFragmentItemClick4AndroidViewViewOnClickListener == null) {
                mBasicFragmentItemClick4AndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            basicFragmentItemClick4 = mBasicFragmentItemClick4AndroidViewViewOnClickListener.setValue(basicFragment);
        }
        boolean showMenu = false;
        // Without the 0x200000000 bit, showMenu keeps false, so the entry's own menu setting is
        // ignored for the user's own blog.
        if ((dirtyFlags & 0x200000000L) != 0 && lifeStyle != null) {
            showMenu = lifeStyle.isShowMenu();
        }
        OnClickListenerImpl3 basicBlogActivityItemClick3 = null;
        if ((dirtyFlags & 0x40L) != 0 && basicBlogActivity != null) {
            if (mBasicBlogActivityItemClick3AndroidViewViewOnClickListener == null) {
                mBasicBlogActivityItemClick3AndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            basicBlogActivityItemClick3 = mBasicBlogActivityItemClick3AndroidViewViewOnClickListener.setValue(basicBlogActivity);
        }
        OnClickListenerImpl4 basicFragmentItemClick1 = null;
        if ((dirtyFlags & 0x20000000L) != 0 && basicFragment != null) {
            if (mBasicFragmentItemClick1AndroidViewViewOnClickListener == null) {
                mBasicFragmentItemClick1AndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            basicFragmentItemClick1 = mBasicFragmentItemClick1AndroidViewViewOnClickListener.setValue(basicFragment);
        }
        OnClickListenerImpl5 basicFragmentItemClick5 = null;
        if ((dirtyFlags & 0x800000000L) != 0 && basicFragment != null) {
            if (mBasicFragmentItemClick5AndroidViewViewOnClickListener == null) {
                mBasicFragmentItemClick5AndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            basicFragmentItemClick5 = mBasicFragmentItemClick5AndroidViewViewOnClickListener.setValue(basicFragment);
        }
        OnClickListenerImpl6 basicBlogActivityItemClick2 = null;
        if ((dirtyFlags & 0x40000000L) != 0 && basicBlogActivity != null) {
            if (mBasicBlogActivityItemClick2AndroidViewViewOnClickListener == null) {
                mBasicBlogActivityItemClick2AndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            basicBlogActivityItemClick2 = mBasicBlogActivityItemClick2AndroidViewViewOnClickListener.setValue(basicBlogActivity);
        }
        OnClickListenerImpl7 basicFragmentItemClick2 = null;
        if ((dirtyFlags & 0x80000000L) != 0 && basicFragment != null) {
            if (mBasicFragmentItemClick2AndroidViewViewOnClickListener == null) {
                mBasicFragmentItemClick2AndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            basicFragmentItemClick2 = mBasicFragmentItemClick2AndroidViewViewOnClickListener.setValue(basicFragment);
        }
        OnClickListenerImpl8 basicBlogActivityItemClick5 = null;
        if ((dirtyFlags & 0x400000000L) != 0 && basicBlogActivity != null) {
            if (mBasicBlogActivityItemClick5AndroidViewViewOnClickListener == null) {
                mBasicBlogActivityItemClick5AndroidViewViewOnClickListener = new OnClickListenerImpl8();
            }
            basicBlogActivityItemClick5 = mBasicBlogActivityItemClick5AndroidViewViewOnClickListener.setValue(basicBlogActivity);
        }
        OnClickListenerImpl9 basicBlogActivityItemClick1 = null;
        if ((dirtyFlags & 0x10000000L) != 0 && basicBlogActivity != null) {
            if (mBasicBlogActivityItemClick1AndroidViewViewOnClickListener == null) {
                mBasicBlogActivityItemClick1AndroidViewViewOnClickListener = new OnClickListenerImpl9();
            }
            basicBlogActivityItemClick1 = mBasicBlogActivityItemClick1AndroidViewViewOnClickListener.setValue(basicBlogActivity);
        }

        View.OnClickListener likeListener = null;
        View.OnClickListener photoListener = null;
        View.OnClickListener commentListener = null;
        View.OnClickListener faceListener = null;
        View.OnClickListener menuListener = null;
        // basicFragmentNotNull is computed under this same 0x2c condition, so it holds a current
        // value whenever it is read here.
        if ((dirtyFlags & 0x2cL) != 0) {
            likeListener = basicFragmentNotNull ? basicFragmentItemClick4 : basicBlogActivityItemClick4;
            photoListener = basicFragmentNotNull ? basicFragmentItemClick3 : basicBlogActivityItemClick3;
            commentListener = basicFragmentNotNull ? basicFragmentItemClick5 : basicBlogActivityItemClick5;
            faceListener = basicFragmentNotNull ? basicFragmentItemClick1 : basicBlogActivityItemClick1;
            menuListener = basicFragmentNotNull ? basicFragmentItemClick2 : basicBlogActivityItemClick2;
        }

        // the menu is only shown on other users' blogs
        int menuVisibility = 0;
        if ((dirtyFlags & 0x23L) != 0) {
            if (!notOwnBlog) {
                showMenu = false;
            }
            dirtyFlags |= showMenu ? 0x200L : 0x100L;
            // menuVisibility is applied under the same 0x23 mask further down. This lets a user
            // change toggle the menu without touching any other view.
            menuVisibility = showMenu ? View.VISIBLE : View.GONE;
        }

        // Click routing by view: ivFace uses itemClick1, ivPhoto itemClick3, mboundView15 (like)
        // itemClick4, mboundView17 (comment) itemClick5 and mboundView5 (menu) itemClick2.
        if ((dirtyFlags & 0x2cL) != 0) {
            this.ivFace.setOnClickListener(faceListener);
            this.ivPhoto.setOnClickListener(photoListener);
            this.mboundView15.setOnClickListener(likeListener);
            this.mboundView17.setOnClickListener(commentListener);
            this.mboundView5.setOnClickListener(menuListener);
        }
        // Runs on an entry change or a full refresh. The tags set here travel with the view passed
        // to each click listener: the photo path, the LifeStyle, its id boxed as Long (0 for a
        // null entry) and the author id.
        if ((dirtyFlags & 0x22L) != 0) {
            // hasContent is passed along with the entry, so the face display can depend on whether
            // the blog has text.
            MyDataBindingUtility.showBlogUserFace(this.ivFace, lifeStyle, hasContent, R.mipmap.ic_default_face);
            this.ivPhoto.setTag(singleBlogPhotoPath);
            this.ivPhoto.setVisibility(ivPhotoVisibility);
            MyDataBindingUtility.showBlogSinglePhotoThumbnail(this.ivPhoto, singleBlogPhotoPath, photoScale, R.mipmap.pic_blog_holder);
            this.mboundView10.setVisibility(likeCommentsVisibility);
            this.mboundView11.setVisibility(likesVisibility);
            TextViewBindingAdapter.setText(this.mboundView12, likesText);
            TextViewBindingAdapter.setText(this.mboundView13, commentsText);
            this.mboundView13.setVisibility(commentsVisibility);
            MyDataBindingUtility.setBlogBottomMarginTop(this.mboundView14, blogBottomMarginTop);
            this.mboundView15.setTag(lifeStyle);
            // The check box mirrors isHasLiked on every entry rebind, so a reused item never keeps
            // the previous entry's liked state.
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, hasLiked);
            this.mboundView17.setTag(Long.valueOf(lifeStyleId));
            MyDataBindingUtility.showBlogUserName(this.mboundView2, lifeStyle);
            MyDataBindingUtility.showVerify(this.mboundView3, lifeStyle);
            TextViewBindingAdapter.setText(this.mboundView4, blogUserInfo);
            this.mboundView5.setTag(userId);
            TextViewBindingAdapter.setText(this.mboundView6, postedDatetime);
            TextViewBindingAdapter.setText(this.mboundView7, lifeStyleContent);
            this.mboundView7.setVisibility(contentVisibility);
            this.rvPhotoList.setVisibility(rvPhotoVisibility);
        }
        // Menu visibility is refreshed on a user change too, since logging in as the author hides
        // the menu on that author's items.
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView5.setVisibility(menuVisibility);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // Receives both hosts, the blog type and the entry. It runs for any input change
            // except the user alone, so a user change never reloads the photo list.
            MyDataBindingUtility.showBlogPhotosThumbnail(this.rvPhotoList, basicFragment, basicBlogActivity, blogType,
                    lifeStyle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicBlogActivity value;
        /**
         * setValue returns null when the host is null, so executeBindings installs no handler
         * rather than one that would throw on click; otherwise it returns this. This one forwards
         * menu clicks to the activity's itemClick2.
         */
        public OnClickListenerImpl6 setValue(com.td.transdr.activity.basic.BasicBlogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick2(arg0); 
        }
    }
    /**
     * Forwards comment clicks from mboundView17 to the fragment's itemClick5; a null host yields
     * no listener.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicFragment value;
        public OnClickListenerImpl5 setValue(com.td.transdr.activity.basic.BasicFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick5(arg0); 
        }
    }
    /**
     * Forwards single photo clicks from ivPhoto to the activity's itemClick3.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicBlogActivity value;
        public OnClickListenerImpl3 setValue(com.td.transdr.activity.basic.BasicBlogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick3(arg0); 
        }
    }
    /**
     * Forwards like clicks from mboundView15 to the fragment's itemClick4.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicFragment value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.basic.BasicFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick4(arg0); 
        }
    }
    /**
     * Forwards like clicks from mboundView15 to the activity's itemClick4.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicBlogActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.basic.BasicBlogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick4(arg0); 
        }
    }
    /**
     * Forwards comment clicks from mboundView17 to the activity's itemClick5.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicBlogActivity value;
        public OnClickListenerImpl8 setValue(com.td.transdr.activity.basic.BasicBlogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick5(arg0); 
        }
    }
    /**
     * Forwards single photo clicks from ivPhoto to the fragment's itemClick3.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicFragment value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.basic.BasicFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick3(arg0); 
        }
    }
    /**
     * Forwards menu clicks from mboundView5 to the fragment's itemClick2.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicFragment value;
        public OnClickListenerImpl7 setValue(com.td.transdr.activity.basic.BasicFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick2(arg0); 
        }
    }
    /**
     * Forwards face clicks from ivFace to the activity's itemClick1.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicBlogActivity value;
        public OnClickListenerImpl9 setValue(com.td.transdr.activity.basic.BasicBlogActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick1(arg0); 
        }
    }
    /**
     * Forwards face clicks from ivFace to the fragment's itemClick1. Like every listener here, it
     * keeps a strong reference to its host until setValue is called again.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.basic.BasicFragment value;
        public OnClickListenerImpl4 setValue(com.td.transdr.activity.basic.BasicFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick1(arg0); 
        }
    }
}
