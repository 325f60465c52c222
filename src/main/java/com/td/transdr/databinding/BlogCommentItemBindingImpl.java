/*
 * Concrete binding for a blog comment row: it fills the face image, user name, comment time and
 * comment text from a LifeStyleComment, and routes face clicks to the BasicActivity. The comment
 * is registered as an observable in local field slot 0, so a change notification with field id 0
 * sets dirty bit 0x1, just as calling the setter does. Bit 0x2 marks a new activity and 0x4 a full
 * invalidation. executeBindings snapshots and clears the flags, reads the comment together with
 * the shared Common.mBlogLike and Common.mLikeFaceScale values, and applies them; the click
 * listener is attached only on a full invalidation.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class BlogCommentItemBindingImpl extends BlogCommentItemBinding implements com.td.transdr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rlUserInfo is found by id in slot 5; slots 1 to 4 hold the face view and the three text
        // views that carry expressions.
        sViewsWithIds.put(R.id.rlUserInfo, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BlogCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root 0, face 1, name 2, time 3, content 4, user-info container 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BlogCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds the comment.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.ivFace.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.td.transdr.generated.callback.OnClickListener(this, 1);
        // The callback must exist before invalidateAll, because the first pass attaches it to
        // ivFace.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 listener test and the 0x5 data test, so the first pass
                // attaches the click listener and fills every view.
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
        // 4 selects the activity and 38 the comment; any other id returns false.
        if (4 == variableId) {
            setBaseActivity((com.td.transdr.activity.basic.BasicActivity) variable);
        }
        else if (38 == variableId) {
            setLifeStyleComment((com.td.transdr.db.main.LifeStyleComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseActivity(@Nullable com.td.transdr.activity.basic.BasicActivity BaseActivity) {
        this.mBaseActivity = BaseActivity;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so a new activity triggers a rebind
            // without changing any view; later clicks simply read the new field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setLifeStyleComment(@Nullable com.td.transdr.db.main.LifeStyleComment LifeStyleComment) {
        // Moves the observation in slot 0 from the previous comment to this one, so only the shown
        // comment's notifications dirty the row.
        updateRegistration(0, LifeStyleComment);
        this.mLifeStyleComment = LifeStyleComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLifeStyleComment((com.td.transdr.db.main.LifeStyleComment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLifeStyleComment(com.td.transdr.db.main.LifeStyleComment LifeStyleComment, int fieldId) {
        // Only field id 0 marks the comment dirty; notifications with other field ids return false
        // and cause no rebind.
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.td.transdr.activity.basic.BasicActivity baseActivity = mBaseActivity;
        com.td.transdr.db.main.LifeStyleComment lifeStyleComment = mLifeStyleComment;
        java.lang.String mLikeFaceScale = null;
        java.lang.String lifeStyleCommentCommentedDatetime = null;
        java.lang.String lifeStyleCommentApHeadPhotoPath = null;
        com.td.transdr.tools.album.GridViewItemInfo mBlogLike = null;
        java.lang.String lifeStyleCommentCommentedContent = null;
        int mBlogLikeItemWH = 0;

        // Example: a comment change sets 0x1, and 0x1 & 0x5 is nonzero, so all four views refresh;
        // an activity change alone (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read Common.mBlogLike
                    mBlogLike = com.td.transdr.tools.Common.mBlogLike;
                // If Common.mBlogLike is null, the item size stays 0.
                if (mBlogLike != null) {
                    // read Common.mBlogLike.itemWH
                    mBlogLikeItemWH = mBlogLike.itemWH;
                }
                // read Common.mLikeFaceScale
                mLikeFaceScale = com.td.transdr.tools.Common.mLikeFaceScale;
                // Registers the snapshot taken above, so the observer stays tied to the comment
                // being shown.
                updateRegistration(0, lifeStyleComment);


                // With a null comment, the three strings stay null and the text views are set from
                // null.
                if (lifeStyleComment != null) {
                    // read lifeStyleComment.commentedDatetime
                    lifeStyleCommentCommentedDatetime = lifeStyleComment.getCommentedDatetime();
                    // read lifeStyleComment.apHeadPhotoPath
                    lifeStyleCommentApHeadPhotoPath = lifeStyleComment.getApHeadPhotoPath();
                    // read lifeStyleComment.commentedContent
                    lifeStyleCommentCommentedContent = lifeStyleComment.getCommentedContent();
                }
        }
        // The listener depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivFace.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the head photo path, a null second path, the shared scale string, false, the
            // item size, and R.mipmap.ic_default_face as the drawable argument.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.ivFace, lifeStyleCommentApHeadPhotoPath, (java.lang.String) null, mLikeFaceScale, false, mBlogLikeItemWH, R.mipmap.ic_default_face);
            // The name is built from the whole comment object and not from a single field.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showBlogCommentUserName(this.mboundView2, lifeStyleComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, lifeStyleCommentCommentedDatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, lifeStyleCommentCommentedContent);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // baseActivity != null
        boolean baseActivityJavaLangObjectNull = false;
        // baseActivity
        com.td.transdr.activity.basic.BasicActivity baseActivity = mBaseActivity;
        // lifeStyleComment
        com.td.transdr.db.main.LifeStyleComment lifeStyleComment = mLifeStyleComment;
        // lifeStyleComment != null
        boolean lifeStyleCommentJavaLangObjectNull = false;



        // Both null checks use the fields as they are at click time, so a click before both are
        // set does nothing.
        baseActivityJavaLangObjectNull = (baseActivity) != (null);
        if (baseActivityJavaLangObjectNull) {




            lifeStyleCommentJavaLangObjectNull = (lifeStyleComment) != (null);
            if (lifeStyleCommentJavaLangObjectNull) {




                // sourceId is not checked, because mCallback1, created with id 1, is the only
                // callback this class creates.
                baseActivity.itemClick1(callbackArg_0, lifeStyleComment.getUserId());
            }
        }
    }
}
