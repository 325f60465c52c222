/*
 * Concrete binding for an album bucket row: it resolves the root RelativeLayout and four views,
 * then on each rebind shows the bucket thumbnail through MyDataBindingUtility.showImage and writes
 * the bucket name and image count into the two text views. Dirty bit 0x1 tracks the image bucket
 * and 0x4 a full invalidation; the activity variable has no bit and no effect on the views.
 * Setting the bucket marks its bit and requests a rebind. executeBindings then snapshots and
 * clears the flags and applies all three view updates together.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class AlbumItemBindingImpl extends AlbumItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llBottom is found by id, in slot 4; slots 1 to 3 hold the views that carry
        // expressions.
        sViewsWithIds.put(R.id.llBottom, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlbumItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, thumbnail 1, name 2, count 3, bottom bar 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBucketImageCount.setTag(null);
        this.tvBucketName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x4 & 0x5 is nonzero, so a full invalidation
                // refreshes all bucket views.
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
        // 35 selects the image bucket and 2 the activity; any other id returns false.
        if (35 == variableId) {
            setImageBucket((com.td.transdr.tools.album.ImageBucket) variable);
        }
        else if (2 == variableId) {
            setAlbumActivity((com.td.transdr.activity.album.AlbumActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageBucket(@Nullable com.td.transdr.tools.album.ImageBucket ImageBucket) {
        this.mImageBucket = ImageBucket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 35 is the same id setVariable matches for the bucket.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setAlbumActivity(@Nullable com.td.transdr.activity.album.AlbumActivity AlbumActivity) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, so a new activity alone leaves the views as they are.
        this.mAlbumActivity = AlbumActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered for this row.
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
        com.td.transdr.tools.album.ImageBucket imageBucket = mImageBucket;
        // These defaults are used when the bucket is null: count 0 and name null.
        int imageBucketImgCount = 0;
        java.lang.String tvBucketImageCountImageBucketImgCount = null;
        java.lang.String imageBucketBucketName = null;

        // Example: setImageBucket sets 0x1, and 0x1 & 0x5 is nonzero, so the bucket values are
        // read again.
        if ((dirtyFlags & 0x5L) != 0) {



                if (imageBucket != null) {
                    // read imageBucket.imgCount
                    imageBucketImgCount = imageBucket.getImgCount();
                    // read imageBucket.bucketName
                    imageBucketBucketName = imageBucket.getBucketName();
                }


                // read String.valueOf(imageBucket.imgCount)
                tvBucketImageCountImageBucketImgCount = java.lang.String.valueOf(imageBucketImgCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole bucket object is passed, with R.mipmap.pic_default as the drawable
            // argument.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.ivThumbnail, imageBucket, R.mipmap.pic_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBucketImageCount, tvBucketImageCountImageBucketImgCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBucketName, imageBucketBucketName);
        }
    }
}
