/*
 * Binds one picture item by filling the thumbnail ImageView from the ImageItem through
 * MyDataBindingUtility.showImage, which is also passed R.mipmap.pic_default. setImageItem sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets 0x4. executeBindings redraws when
 * either bit in 0x5 is set. setPicListActivity only stores its reference and sets no bit.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;

public class PicItemBindingImpl extends PicItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the cover has an id entry, at slot 2. The thumbnail at slot 1 and the root at slot
        // 0 are read by the constructor without one.
        sViewsWithIds.put(R.id.ivCover, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, thumbnail and cover.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags are cleared on the thumbnail and root, the two views read without an id entry.
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is outside 0x1 but inside the 0x5 mask, so an invalidate alone still redraws
                // the thumbnail.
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
        // 36 selects the image item and 48 the activity. Any other id returns false and changes
        // nothing.
        if (36 == variableId) {
            setImageItem((com.td.transdr.tools.album.ImageItem) variable);
        }
        else if (48 == variableId) {
            setPicListActivity((com.td.transdr.activity.album.PicListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageItem(@Nullable com.td.transdr.tools.album.ImageItem imageItem) {
        this.mImageItem = imageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 36 that setVariable matches.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setPicListActivity(@Nullable com.td.transdr.activity.album.PicListActivity picListActivity) {
        // No dirty bit, notification or rebind follows, so changing only this value does not run
        // executeBindings.
        this.mPicListActivity = picListActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a setter that runs mid-bind from
            // having its bit cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.tools.album.ImageItem imageItem = mImageItem;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null imageItem is passed through unchanged; showImage decides how to display
                // it.
                MyDataBindingUtility.showImage(this.ivThumbnail, imageItem, R.mipmap.pic_default);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
