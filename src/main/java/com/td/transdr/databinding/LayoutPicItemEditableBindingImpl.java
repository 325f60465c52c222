/*
 * Binds an Attachment and a BasicActivity to a picture tile made of a thumbnail, a pending-state
 * text view and an edit icon. The dirty bits are 0x1 for the activity, 0x2 for the attachment and
 * 0x4 for a full invalidation. executeBindings recomputes only the groups whose inputs changed:
 * the click listener on 0x5, and the image, tag and edit visibility on 0x6. Pending visibility
 * uses 0x7 because showPending reads both variables. Bits 0x8 to 0x40 are ORed into the local copy
 * to record which branch of a condition was taken, and none of the later tests read them.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.db.main.Attachment;

public class LayoutPicItemEditableBindingImpl extends LayoutPicItemEditableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are fetched by id; all four bound views are found through tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mItemClickListener;
    // runtime flag
    private long mDirtyFlags = -1L;

    public LayoutPicItemEditableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 4-slot array: root 0, ivThumbnail 1, the pending text 2 and the edit icon 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPicItemEditableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // ivThumbnail has binding expressions too, so its tag is cleared like the others.
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes each of the 0x5, 0x6 and 0x7 tests, so the first pass sets every
                // view.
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
        // 6 is the binding id of basicActivity, 3 that of attachment
        if (6 == variableId) {
            setBasicActivity((BasicActivity) variable);
        }
        else if (3 == variableId) {
            setAttachment((Attachment) variable);
        }
        else {
            // An unknown id leaves all state unchanged.
            return false;
        }
            return true;
    }

    @Override
    public void setBasicActivity(@Nullable BasicActivity BasicActivity) {
        this.mBasicActivity = BasicActivity;
        synchronized(this) {
            // OR keeps the attachment bit and the initial 0x4 if they are still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAttachment(@Nullable Attachment Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            // Marks only the attachment group. The pending text is also refreshed, because 0x2
            // passes the 0x7 test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.td.transdr.activity.basic.BasicActivity basicActivity = mBasicActivity;
        // These defaults stay in place when the attachment is null: null paths and id, and not in
        // edit mode, so the edit icon is GONE.
        java.lang.String local0 = null;
        java.lang.String thumbnailPath = null;
        java.lang.String localFilePath = null;
        com.td.transdr.db.main.Attachment attachment = mAttachment;
        java.lang.String attachmentId = null;
        int mboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 0;
        boolean attachmentIsEdit = false;
        boolean basicActivityShowPendingAttachment = false;
        OnClickListenerImpl basicActivityItemClick1MboundView3AndroidViewViewOnClickListener = null;
        int attachmentIsEditMboundView3AndroidViewVISIBLEMboundView3AndroidViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The listener is rebuilt only when the activity changes or on a full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {



                    if (basicActivity != null) {
                        // read basicActivity::itemClick1
                        OnClickListenerImpl basicActivityItemClick1MboundView3AndroidViewViewOnClickListenerValue = mItemClickListener;
                        // Created once and repointed by setValue on later passes.
                        if (mItemClickListener == null) {
                            basicActivityItemClick1MboundView3AndroidViewViewOnClickListenerValue = new OnClickListenerImpl();
                            mItemClickListener = basicActivityItemClick1MboundView3AndroidViewViewOnClickListenerValue;
                        }
                        basicActivityItemClick1MboundView3AndroidViewViewOnClickListener = basicActivityItemClick1MboundView3AndroidViewViewOnClickListenerValue.setValue(basicActivity);
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {



                    // read com.td.transdr.tools.Common.mGridPhotoScale
                    local0 = com.td.transdr.tools.Common.mGridPhotoScale;
                if (attachment != null) {
                    // read attachment.filePath
                    thumbnailPath = attachment.getFilePath();
                    // read attachment.localFilePath
                    localFilePath = attachment.getLocalFilePath();
                    // read attachment.id
                    attachmentId = attachment.getId();
                    // read attachment.isEdit
                    attachmentIsEdit = attachment.isEdit();
                }
                // This test always holds inside this block; it only records the chosen branch in
                // the local flags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(attachmentIsEdit) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read server address + attachment.filePath
                    if (thumbnailPath != null) {
                        thumbnailPath = "http://appserver.example/" + thumbnailPath;
                    }
                    // read attachment.isEdit ? View.VISIBLE : View.GONE
                    attachmentIsEditMboundView3AndroidViewVISIBLEMboundView3AndroidViewGONE = ((attachmentIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x7L) != 0) {

                    // showPending is called even when the attachment is null. With no activity the
                    // result stays false, so the pending text is GONE.
                    if (basicActivity != null) {
                        // read basicActivity.showPending(attachment)
                        basicActivityShowPendingAttachment = basicActivity.showPending(attachment);
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(basicActivityShowPendingAttachment) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read basicActivity.showPending(attachment) ? View.VISIBLE : View.GONE
                    mboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = ((basicActivityShowPendingAttachment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on an attachment change or a full invalidation. Both the remote path and the
            // local path are passed and may be null, with the default face mipmap as the last
            // argument.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.ivThumbnail, thumbnailPath, localFilePath, local0, true, 0, com.td.transdr.R.mipmap.ic_default_face);
            // Stores the attachment id on the edit icon, where getTag can read it back. A null
            // attachment clears it.
            this.mboundView3.setTag(attachmentId);
            this.mboundView3.setVisibility(attachmentIsEditMboundView3AndroidViewVISIBLEMboundView3AndroidViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Refreshed when either variable changes, because showPending depends on both.
            this.mboundView2.setVisibility(mboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null activity sets a null listener, which removes the click handler.
            this.mboundView3.setOnClickListener(basicActivityItemClick1MboundView3AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that onClick calls into. It is replaced on each bind pass that includes bit
         * 0x1.
         */
        private BasicActivity value;
        public OnClickListenerImpl setValue(BasicActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener without a target from being
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked edit icon is passed to itemClick1, with the attachment id on its tag.
            this.value.itemClick1(arg0); 
        }
    }
}
