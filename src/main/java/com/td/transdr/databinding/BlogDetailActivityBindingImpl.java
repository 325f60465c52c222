/*
 * Binds a blog post detail screen: it keeps references to the layout's views, takes a
 * BlogDetailActivity and a LifeStyle post as binding variables, and pushes post text, counts,
 * visibility rules and click listeners into those views. Setters and observer callbacks OR bits
 * into mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots
 * and clears those bits and refreshes only the view groups whose mask overlaps them. The current
 * user is read from the static MyApplication.mUser on each bind and observed alongside the post,
 * so the menu button can be hidden on the user's own posts. Click listeners are small reusable
 * objects that forward each tap, with the tapped view, to a method on the activity.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.td.transdr.activity.account.blog.BlogDetailActivity;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.ObservableScrollView;

/**
 * Views handed to the superclass constructor are the ones reachable from outside; the private
 * final fields below are reachable only here and are driven from executeBindings.
 */
public class BlogDetailActivityBindingImpl extends BlogDetailActivityBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids are tied to fixed slots 21 to 28 of the bindings array; none of these views is
        // touched in executeBindings, they are only looked up and exposed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 21);
        sViewsWithIds.put(R.id.osvMain, 22);
        sViewsWithIds.put(R.id.llBlogLikeContainer, 23);
        sViewsWithIds.put(R.id.rvLikeList, 24);
        sViewsWithIds.put(R.id.llBlogCommentContainer, 25);
        sViewsWithIds.put(R.id.rvCommentsList, 26);
        sViewsWithIds.put(R.id.llComment, 27);
        sViewsWithIds.put(R.id.etComment, 28);
    }

    /**
     * Root of the layout, slot 0 of the bindings array; its tag is cleared before setRootTag
     * stores this binding on it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final AppCompatImageView verifyIcon;
    @NonNull
    private final TextView userInfoText;
    @NonNull
    private final ImageView menuButton;
    @NonNull
    private final TextView postedDatetimeText;
    @NonNull
    private final TextView contentText;
    /**
     * Its visibility follows lifeStyle.showLikeComments(), hiding or showing it as one block.
     */
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final LinearLayout likesLayout;
    @NonNull
    private final TextView likesText;
    @NonNull
    private final TextView commentsCountText;
    @NonNull
    private final LinearLayout bottomMarginLayout;
    @NonNull
    private final LinearLayout likeButtonLayout;
    @NonNull
    private final CheckBox likeCheckBox;
    @NonNull
    private final LinearLayout commentButtonLayout;
    @NonNull
    private final TextView sendCommentText;

    /**
     * Cached listener instances, created on the first bind that has a non-null activity and reused
     * afterwards; each bind only repoints them at the current activity through setValue.
     */
    private OnClickListenerImpl mMoreLikeClickListener;
    private OnClickListenerImpl1 mFaceClickListener;
    private OnClickListenerImpl2 mSendCommentClickListener;
    private OnClickListenerImpl3 mSingleBlogPhotoClickListener;
    private OnClickListenerImpl4 mMoreCommentClickListener;
    private OnClickListenerImpl5 mMenuClickListener;
    private OnClickListenerImpl6 mLikeClickListener;
    private OnClickListenerImpl7 mCommentClickListener;

    /**
     * mapBindings walks the root's view tree into an array of 29 slots (0 to 28), placing the
     * id-mapped views at 21 to 28, and passes the array to the private constructor.
     */
    public BlogDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must hold the view type it is cast to, or construction fails with
     * ClassCastException. The 2 passed to super is the number of observable local slots, matching
     * 0 for the user and 1 for the post in onFieldChange.
     */
    private BlogDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CustomTitle) bindings[21]
            , (EditText) bindings[28]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[27]
            , (ObservableScrollView) bindings[22]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.contentText = (TextView) bindings[7];
        // Tags are cleared on every bound view; likeButtonLayout and commentButtonLayout get fresh
        // tags carrying post data on each bind.
        this.contentText.setTag(null);
        this.likesLayout = (LinearLayout) bindings[11];
        this.likesLayout.setTag(null);
        this.likesText = (TextView) bindings[12];
        this.likesText.setTag(null);
        this.menuButton = (ImageView) bindings[5];
        this.menuButton.setTag(null);
        this.likeButtonLayout = (LinearLayout) bindings[15];
        this.likeButtonLayout.setTag(null);
        this.likeCheckBox = (CheckBox) bindings[16];
        this.likeCheckBox.setTag(null);
        this.commentButtonLayout = (LinearLayout) bindings[17];
        this.commentButtonLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.postedDatetimeText = (TextView) bindings[6];
        this.postedDatetimeText.setTag(null);
        this.verifyIcon = (AppCompatImageView) bindings[3];
        this.verifyIcon.setTag(null);
        this.commentsCountText = (TextView) bindings[13];
        this.commentsCountText.setTag(null);
        this.bottomMarginLayout = (LinearLayout) bindings[14];
        this.bottomMarginLayout.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        this.userInfoText = (TextView) bindings[4];
        this.userInfoText.setTag(null);
        this.sendCommentText = (TextView) bindings[20];
        this.sendCommentText.setTag(null);
        this.ivFace.setTag(null);
        this.ivPhoto.setTag(null);
        this.rvPhotoList.setTag(null);
        this.tvBlogLikeMore.setTag(null);
        this.tvCommentMore.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x8, the invalidate-all bit; 0x8 lies inside each
     * of the 0xc, 0xb and 0xa masks used in executeBindings, so the next bind refreshes every view
     * group. Overwriting also replaces the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock executeBindings uses to clear the flags, so a bit set after
        // that snapshot keeps this true until the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter keyed by variable id: 9 goes to the activity setter, 37 to the post setter, and any
     * other id changes nothing and returns false to tell the caller the variable is not part of
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBlogDetailActivity((BlogDetailActivity) variable);
        }
        else if (37 == variableId) {
            setLifeStyle((LifeStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is stored but not observed, so only calling this again rebinds listeners.
     * Example: after this call the dirty bits are 0x4, which overlap only the 0xc mask, so
     * executeBindings rebuilds click listeners and leaves text and visibility alone.
     */
    @Override
    public void setBlogDetailActivity(@Nullable BlogDetailActivity BlogDetailActivity) {
        this.mBlogDetailActivity = BlogDetailActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 9 changed, before the rebind is
        // requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLifeStyle(@Nullable LifeStyle LifeStyle) {
        // Moves the change listener from the previous post to the new one, or drops it for null,
        // so later whole-object notifications from this post arrive in onFieldChange as local slot
        // 1.
        updateRegistration(1, LifeStyle);
        this.mLifeStyle = LifeStyle;
        synchronized(this) {
            // Bit 0x2 overlaps the 0xb and 0xa masks but not 0xc: a new post refreshes every
            // post-driven view and the menu visibility, not the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for MyApplication.mUser (registered
     * in executeBindings), 1 for the post. Returning true asks for a rebind; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyApplicationMUser((User) object, fieldId);
            case 1 :
                return onChangeLifeStyle((LifeStyle) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the user dirty (0x1), which the 0xb mask turns into a menu-visibility
     * refresh; a notification for any other field id returns false and changes nothing on screen.
     */
    private boolean onChangeMyApplicationMUser(User MyApplicationMUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the post: only field id 0 sets 0x2 and refreshes the post views; notifications
     * for single fields are ignored.
     */
    private boolean onChangeLifeStyle(LifeStyle LifeStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means changes arriving during the bind set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogDetailActivity blogDetailActivity = mBlogDetailActivity;
        LifeStyle lifeStyle = mLifeStyle;
        // Read from the static field on each pass; reassigning MyApplication.mUser marks nothing
        // dirty by itself, so a new user is seen only when some bit in 0xb is set, and the
        // registration below then moves the observer to it.
        User myApplicationMUser = MyApplication.mUser;
        String myApplicationMUserId = null;
        String lifeStyleUserId = null;
        boolean lifeStyleUserIdEqualsMyApplicationMUserId = false;
        // The defaults here are what views get when lifeStyle is null: counts of 0 hide the photo
        // views, the like and comment counts and the like/comment block, and the labels become "0
        // Like" and "0 Comment".
        int menuButtonVisibility = 0;
        long lifeStyleIdValue = 0L;
        int lifeStylePhotoCount = 0;
        String lifeStyleShowBlogUserInfo = null;
        int lifeStyleCommentsTotal = 0;
        String lifeStyleLifeStyleContent = null;
        String lifeStylePostedDatetime = null;
        boolean lifeStyleBlogBottomMarginTop = false;
        boolean lifeStyleHasLiked = false;
        boolean lifeStyleShowLikeComments = false;
        int lifeStyleLikesTotal = 0;
        int likeCommentsVisibility = 0;
        boolean lifeStylePhotoCountEqualsOne = false;
        int singlePhotoVisibility = 0;
        boolean lifeStylePhotoCountMoreThanOne = false;
        int photoListVisibility = 0;
        boolean lifeStyleCommentsTotalMoreThanOne = false;
        boolean lifeStyleCommentsTotalMoreThanZero = false;
        int commentsCountVisibility = 0;
        String stringValueOfLifeStyleCommentsTotal = null;
        boolean lifeStyleLifeStyleContentEmpty = false;
        int contentVisibility = 0;
        boolean lifeStyleLikesTotalMoreThanOne = false;
        boolean lifeStyleLikesTotalMoreThanZero = false;
        int likesVisibility = 0;
        String lifeStyleLikesSuffix = null;
        String stringValueOfLifeStyleLikesTotal = null;
        OnClickListenerImpl moreLikeClickListener = null;
        OnClickListenerImpl1 faceClickListener = null;
        OnClickListenerImpl2 sendCommentClickListener = null;
        OnClickListenerImpl3 singleBlogPhotoClickListener = null;
        OnClickListenerImpl4 moreCommentClickListener = null;
        OnClickListenerImpl5 menuClickListener = null;
        OnClickListenerImpl6 likeClickListener = null;
        OnClickListenerImpl7 commentClickListener = null;

        // 0xc means activity (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null activity the listeners stay null, and the later
                // setOnClickListener(null) calls remove whatever an earlier bind installed.
                if (blogDetailActivity != null) {
                    // read blogDetailActivity::moreLikeClick
                    moreLikeClickListener = (((mMoreLikeClickListener == null) ? (mMoreLikeClickListener = new OnClickListenerImpl()) : mMoreLikeClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::faceClick
                    faceClickListener = (((mFaceClickListener == null) ? (mFaceClickListener = new OnClickListenerImpl1()) : mFaceClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::sendCommentClick
                    sendCommentClickListener = (((mSendCommentClickListener == null) ? (mSendCommentClickListener = new OnClickListenerImpl2()) : mSendCommentClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::singleBlogPhotoClick
                    singleBlogPhotoClickListener = (((mSingleBlogPhotoClickListener == null) ? (mSingleBlogPhotoClickListener = new OnClickListenerImpl3()) : mSingleBlogPhotoClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::moreCommentClick
                    moreCommentClickListener = (((mMoreCommentClickListener == null) ? (mMoreCommentClickListener = new OnClickListenerImpl4()) : mMoreCommentClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::menuClick
                    menuClickListener = (((mMenuClickListener == null) ? (mMenuClickListener = new OnClickListenerImpl5()) : mMenuClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::likeClick
                    likeClickListener = (((mLikeClickListener == null) ? (mLikeClickListener = new OnClickListenerImpl6()) : mLikeClickListener).setValue(blogDetailActivity));
                    // read blogDetailActivity::commentClick
                    commentClickListener = (((mCommentClickListener == null) ? (mCommentClickListener = new OnClickListenerImpl7()) : mCommentClickListener).setValue(blogDetailActivity));
                }
        }

        // 0xb means user, post or invalidate-all; both observers are re-registered here so each
        // follows whatever object is current.
        if ((dirtyFlags & 0xbL) != 0) {
                if (myApplicationMUser != null) {
                    // read MyApplication.mUser.id
                    myApplicationMUserId = myApplicationMUser.getId();
                }
            // Registering a null value drops the slot's registration.
            updateRegistration(0, myApplicationMUser);
            updateRegistration(1, lifeStyle);

                if (lifeStyle != null) {
                    // read lifeStyle.userId
                    lifeStyleUserId = lifeStyle.getUserId();
                }

                // read lifeStyle.userId.equals(MyApplication.mUser.id)
                lifeStyleUserIdEqualsMyApplicationMUserId = (lifeStyleUserId) != null ? lifeStyleUserId.equals(myApplicationMUserId) : false;
            // The comparison starts from the post's userId: matching ids give true and a GONE
            // menu, while a null post userId, a null user or a null user id all give false and
            // leave the menu VISIBLE.
            if ((dirtyFlags & 0xbL) != 0) {
                if (lifeStyleUserIdEqualsMyApplicationMUserId) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // the menu is hidden on the current user's own posts
                menuButtonVisibility = ((lifeStyleUserIdEqualsMyApplicationMUserId) ? (View.GONE) : (View.VISIBLE));
        }
        // 0xa means post or invalidate-all; a user change alone (0x1) skips this block and leaves
        // every post-driven view as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                // When lifeStyle is null every value below keeps its default.
                if (lifeStyle != null) {
                    // read lifeStyle.id
                    lifeStyleIdValue = lifeStyle.getId();
                    // read lifeStyle.photoCount
                    lifeStylePhotoCount = lifeStyle.getPhotoCount();
                    // read lifeStyle.showBlogUserInfo()
                    lifeStyleShowBlogUserInfo = lifeStyle.showBlogUserInfo();
                    // read lifeStyle.commentsTotal
                    lifeStyleCommentsTotal = lifeStyle.getCommentsTotal();
                    // read lifeStyle.lifeStyleContent
                    lifeStyleLifeStyleContent = lifeStyle.getLifeStyleContent();
                    // read lifeStyle.postedDatetime
                    lifeStylePostedDatetime = lifeStyle.getPostedDatetime();
                    // read lifeStyle.blogBottomMarginTop
                    lifeStyleBlogBottomMarginTop = lifeStyle.blogBottomMarginTop();
                    // read lifeStyle.hasLiked
                    lifeStyleHasLiked = lifeStyle.isHasLiked();
                    // read lifeStyle.showLikeComments()
                    lifeStyleShowLikeComments = lifeStyle.showLikeComments();
                    // read lifeStyle.likesTotal
                    lifeStyleLikesTotal = lifeStyle.getLikesTotal();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleShowLikeComments) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read lifeStyle.showLikeComments() ? View.VISIBLE : View.GONE
                likeCommentsVisibility = lifeStyleShowLikeComments ? View.VISIBLE : View.GONE;

                // read lifeStyle.photoCount == 1
                lifeStylePhotoCountEqualsOne = (lifeStylePhotoCount) == (1);
            // Photo count picks the layout: 1 shows the single ivPhoto and hides rvPhotoList, 2 or
            // more does the opposite, and 0 or less hides both.
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStylePhotoCountEqualsOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read lifeStyle.photoCount == 1 ? View.VISIBLE : View.GONE
                singlePhotoVisibility = ((lifeStylePhotoCountEqualsOne) ? (View.VISIBLE) : (View.GONE));

                // read lifeStyle.photoCount > 1
                lifeStylePhotoCountMoreThanOne = (lifeStylePhotoCount) > (1);
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStylePhotoCountMoreThanOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read lifeStyle.photoCount > 1 ? View.VISIBLE : View.GONE
                photoListVisibility = ((lifeStylePhotoCountMoreThanOne) ? (View.VISIBLE) : (View.GONE));

                // read lifeStyle.commentsTotal > 1
                lifeStyleCommentsTotalMoreThanOne = (lifeStyleCommentsTotal) > (1);
            // Plural label: commentsTotal 1 gives "1 Comment", 3 gives "3 Comments", and 0 gives
            // "0 Comment", which stays hidden because the count text is shown only when the total
            // is above 0.
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleCommentsTotalMoreThanOne) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read lifeStyle.commentsTotal + (lifeStyle.commentsTotal > 1 ? " Comments" : " Comment")
                stringValueOfLifeStyleCommentsTotal = ((lifeStyleCommentsTotal) + ((lifeStyleCommentsTotalMoreThanOne) ? (" Comments") : (" Comment")));

                // read lifeStyle.commentsTotal > 0
                lifeStyleCommentsTotalMoreThanZero = (lifeStyleCommentsTotal) > (0);
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleCommentsTotalMoreThanZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read lifeStyle.commentsTotal > 0 ? View.VISIBLE : View.GONE
                commentsCountVisibility = ((lifeStyleCommentsTotalMoreThanZero) ? (View.VISIBLE) : (View.GONE));

                // read Tool.isEmpty(lifeStyle.lifeStyleContent)
                lifeStyleLifeStyleContentEmpty = Tool.isEmpty(lifeStyleLifeStyleContent);
            // Empty content per Tool.isEmpty hides contentText; its text is still set to the
            // content value below.
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleLifeStyleContentEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read Tool.isEmpty(lifeStyle.lifeStyleContent) ? View.GONE : View.VISIBLE
                contentVisibility = ((lifeStyleLifeStyleContentEmpty) ? (View.GONE) : (View.VISIBLE));

                // read lifeStyle.likesTotal > 1
                lifeStyleLikesTotalMoreThanOne = (lifeStyleLikesTotal) > (1);
            // Likes follow the same pattern: 1 gives "1 Like", 2 gives "2 Likes", and likesLayout
            // is shown only when the total is above 0.
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleLikesTotalMoreThanOne) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read lifeStyle.likesTotal > 1 ? " Likes" : " Like"
                lifeStyleLikesSuffix = ((lifeStyleLikesTotalMoreThanOne) ? (" Likes") : (" Like"));

                // read lifeStyle.likesTotal + (lifeStyle.likesTotal > 1 ? " Likes" : " Like")
                stringValueOfLifeStyleLikesTotal = ((lifeStyleLikesTotal) + (lifeStyleLikesSuffix));

                // read lifeStyle.likesTotal > 0
                lifeStyleLikesTotalMoreThanZero = (lifeStyleLikesTotal) > (0);
            if ((dirtyFlags & 0xaL) != 0) {
                if (lifeStyleLikesTotalMoreThanZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read lifeStyle.likesTotal > 0 ? View.VISIBLE : View.GONE
                likesVisibility = ((lifeStyleLikesTotalMoreThanZero) ? (View.VISIBLE) : (View.GONE));
        }
        // Applies the listeners built above whenever the activity or invalidate-all bit is set;
        // null values clear them.
        if ((dirtyFlags & 0xcL) != 0) {
                    this.ivFace.setOnClickListener(faceClickListener);
                    this.ivPhoto.setOnClickListener(singleBlogPhotoClickListener);
                    this.likeButtonLayout.setOnClickListener(likeClickListener);
                    this.commentButtonLayout.setOnClickListener(commentClickListener);
                    this.sendCommentText.setOnClickListener(sendCommentClickListener);
                    this.menuButton.setOnClickListener(menuClickListener);
                    this.tvBlogLikeMore.setOnClickListener(moreLikeClickListener);
                    this.tvCommentMore.setOnClickListener(moreCommentClickListener);
        }
        // Every post-driven view is set together, so any post change rewrites all of them, not
        // only the field that changed.
        if ((dirtyFlags & 0xaL) != 0) {
                this.ivPhoto.setVisibility(singlePhotoVisibility);
                this.mboundView10.setVisibility(likeCommentsVisibility);
                this.likesLayout.setVisibility(likesVisibility);
                TextViewBindingAdapter.setText(this.likesText, stringValueOfLifeStyleLikesTotal);
                TextViewBindingAdapter.setText(this.commentsCountText, stringValueOfLifeStyleCommentsTotal);
                this.commentsCountText.setVisibility(commentsCountVisibility);
                MyDataBindingUtility.setBlogBottomMarginTop(this.bottomMarginLayout, lifeStyleBlogBottomMarginTop);
            // The post object rides on the like button as its tag and the post id as a Long on the
            // comment button; the tapped view is what the activity handlers receive. With a null
            // post the like tag is null and the comment tag is 0.
            this.likeButtonLayout.setTag(lifeStyle);
                CompoundButtonBindingAdapter.setChecked(this.likeCheckBox, lifeStyleHasLiked);
            this.commentButtonLayout.setTag(Long.valueOf(lifeStyleIdValue));
                // These helpers receive the whole post, null included.
                MyDataBindingUtility.showBlogUserName(this.userNameText, lifeStyle);
                MyDataBindingUtility.showVerify(this.verifyIcon, lifeStyle);
                TextViewBindingAdapter.setText(this.userInfoText, lifeStyleShowBlogUserInfo);
                TextViewBindingAdapter.setText(this.postedDatetimeText, lifeStylePostedDatetime);
                TextViewBindingAdapter.setText(this.contentText, lifeStyleLifeStyleContent);
                this.contentText.setVisibility(contentVisibility);
                this.rvPhotoList.setVisibility(photoListVisibility);
        }
        // Menu visibility depends on both user and post, so it sits under 0xb and also runs when
        // only the user changed.
        if ((dirtyFlags & 0xbL) != 0) {
                this.menuButton.setVisibility(menuButtonVisibility);
        }
    }

    /**
     * Forwards a tap to the activity's commentClick with the tapped view. Within this class
     * setValue is called only with a non-null activity, so an installed listener always has a
     * target.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private BlogDetailActivity value;
        /**
         * Returns null for a null activity so that no listener without a target gets installed;
         * otherwise returns this same instance.
         */
        public OnClickListenerImpl7 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.commentClick(arg0);
        }
    }
    /**
     * Forwards a tap on the like button to likeClick; the clicked view carries the post as its
     * tag.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl6 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.likeClick(arg0);
        }
    }
    /**
     * Forwards a menu tap to menuClick; the menu is only visible on posts by other users.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl5 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.menuClick(arg0);
        }
    }
    /**
     * Forwards a tap on the "more" comments text to moreCommentClick.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl4 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.moreCommentClick(arg0);
        }
    }
    /**
     * Forwards a tap on the single photo to singleBlogPhotoClick; that view is visible only when
     * photoCount is exactly 1.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl3 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.singleBlogPhotoClick(arg0);
        }
    }
    /**
     * Forwards a tap on the send text to sendCommentClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl2 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.sendCommentClick(arg0);
        }
    }
    /**
     * Forwards a tap on the face image to faceClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl1 setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.faceClick(arg0);
        }
    }
    /**
     * Forwards a tap on the "more" likes text to moreLikeClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BlogDetailActivity value;
        public OnClickListenerImpl setValue(BlogDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.moreLikeClick(arg0);
        }
    }

    // bits: 0x1 MyApplication.mUser, 0x2 lifeStyle, 0x4 blogDetailActivity, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
