/*
 * Binds an Attachment to a thumbnail image inside a RelativeLayout, and carries an included
 * loading layout as a child binding. A call to setAttachment sets dirty bit 0x2 and asks for a
 * rebind. executeBindings then copies and clears the dirty bits under a lock, builds a remote URL
 * by putting a fixed base address in front of the attachment's file path, and hands it to
 * MyDataBindingUtility.showImage along with the local path and the view pager face scale. Bit 0x1
 * marks a change in the included loading binding and bit 0x4 marks a full invalidate. The loading
 * binding is driven by executeBindingsOn at the end of every pass.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;

public class LayoutViewpagerItemThumbnailBindingImpl extends LayoutViewpagerItemThumbnailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots are used: index 0 is the root, 1 is the image view, and 2 receives
        // the binding of the included layout_loading, as the second array states.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {2},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public LayoutViewpagerItemThumbnailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a three-slot array laid out to match
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutViewpagerItemThumbnailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed object, local id 0: the included loading
        // binding, whose changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.td.transdr.databinding.LoadingBinding) bindings[2]
            );
        // Links the included loading binding to this binding as its container.
        setContainedBinding(this.iLoading);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings pass runs the attachment branch even while
        // the attachment is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 or 0x2 bits are replaced, but 0x4
                // still falls inside the 0x6 mask used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The child binding is invalidated too, so a full refresh reaches the loading views.
        iLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding also counts as pending for this binding.
        if (iLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it must hold an Attachment or the cast throws; any
        // other id returns false and nothing changes.
        if (3 == variableId) {
            setAttachment((Attachment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAttachment(@Nullable Attachment Attachment) {
        // The field is written outside the lock; only the dirty bit update is synchronized.
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding are told that property 3 changed, the same id that setVariable
        // accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeILoading((com.td.transdr.databinding.LoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeILoading(com.td.transdr.databinding.LoadingBinding iLoading, int fieldId) {
        // Only fieldId 0, the catch-all property id, counts as a change here; notifications for
        // specific properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x6 mask, so a loading change alone redraws nothing
                    // in this layout; the child handles itself through executeBindingsOn.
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
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.db.main.Attachment attachment = mAttachment;
        java.lang.String attachmentUrlBasicUrlAttachmentAttachmentFilePath7 = null;
        java.lang.String MyDataBindingUtilityMViewPagerFaceScale8 = null;
        java.lang.String attachmentFilePath = null;
        java.lang.String attachmentLocalFilePath = null;

        // Mask 0x6 is bit 0x2 (attachment set) or bit 0x4 (full invalidate).
        if ((dirtyFlags & 0x6L) != 0) {



                    MyDataBindingUtilityMViewPagerFaceScale8 = Common.mViewPagerFaceScale;


            // With a null attachment both paths stay null.
            if (attachment != null) {
                // read attachment.localFilePath
                attachmentLocalFilePath = attachment.getLocalFilePath();
                // read attachment.filePath
                attachmentFilePath = attachment.getFilePath();
            }


                    // For a file path "a/b.jpg" the result is the base address followed by
                    // "a/b.jpg"; a null path is appended by StringBuilder as the text "null".
                    attachmentUrlBasicUrlAttachmentAttachmentFilePath7 = new StringBuilder().append("http://app.example/").append(attachmentFilePath).toString();
        }
        // Same mask as above, so the image is refreshed exactly when its inputs were recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            // The face scale is read from Common at bind time, so a later change to Common takes
            // effect only on the next attachment pass.
            MyDataBindingUtility.showImage(this.mboundView1, attachmentUrlBasicUrlAttachmentAttachmentFilePath7, attachmentLocalFilePath, MyDataBindingUtilityMViewPagerFaceScale8, false, 0, 0);
        }
        // Runs the included loading binding's pending work on every pass, whatever the dirty bits
        // say.
        executeBindingsOn(iLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
