/*
 * Wires the crop screen's click targets to a CropActivity. The constructor maps the layout into an
 * eleven-slot array, passes the named views to the parent, and keeps the root and three unnamed
 * views itself: two ImageViews and a TextView. Setting the activity marks bit 0x1 dirty and
 * requests a rebind. executeBindings then takes and clears the flags, reuses or creates one
 * listener object per handler, points each at the activity, and installs them on the rotate-left
 * image, the OK text and the rotate-right image. Each of the three static listener classes
 * forwards onClick to one activity method, and a null activity yields null listeners, which clears
 * the clicks.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class CropActivityBindingImpl extends CropActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 10 hold the views found by id; slots 0 to 3 are found through binding tags on
        // the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 4);
        sViewsWithIds.put(R.id.cvImageView, 5);
        sViewsWithIds.put(R.id.tvSelectorBorder, 6);
        sViewsWithIds.put(R.id.tvCoverTop, 7);
        sViewsWithIds.put(R.id.tvCoverBottom, 8);
        sViewsWithIds.put(R.id.tvCoverLeft, 9);
        sViewsWithIds.put(R.id.tvCoverRight, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mCropActivityOkeyClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are cached across passes and retargeted with setValue, so a rebind does not
     * allocate new ones.
     */
    @Nullable
    private OnClickListenerImpl1 mCropActivityRotateLeftClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mCropActivityRotateRightClickAndroidViewViewOnClickListener;

    public CropActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indices 0 to 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects title, CropView, bottom, left, right, top, selector. That is why
        // slots 8, 9, 10, 7 and 6 are passed out of numeric order.
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[4]
            , (com.td.transdr.view.CropView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Guarantees a first pass that installs listeners once an activity is set, or leaves them
        // null if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full rebind recomputes and reinstalls all
                // three listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 set at construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id for the CropActivity variable, the same id the setter sends through
        // notifyPropertyChanged. Other ids return false and change nothing.
        if (16 == variableId) {
            setCropActivity((com.td.transdr.activity.album.CropActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCropActivity(@Nullable com.td.transdr.activity.album.CropActivity CropActivity) {
        this.mCropActivity = CropActivity;
        synchronized(this) {
            // The flag is raised under the lock before the rebind request, so the pass that runs
            // will see it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen in one locked step, so a setCropActivity call during a
            // pass keeps its bit for the following pass.
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.album.CropActivity cropActivity = mCropActivity;
        // These start as null, so with no activity the views below are given null and lose any
        // earlier listener.
        android.view.View.OnClickListener cropActivityOkeyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener cropActivityRotateLeftClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener cropActivityRotateRightClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: set activity A and a pass creates an OnClickListenerImpl targeting A.
                // Set activity B later and the same instance is reused, with setValue retargeting
                // it to B.
                if (cropActivity != null) {
                    // read CropActivity::okeyClick(android.view.View)
                    cropActivityOkeyClickAndroidViewViewOnClickListener = (((mCropActivityOkeyClickAndroidViewViewOnClickListener == null) ? (mCropActivityOkeyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCropActivityOkeyClickAndroidViewViewOnClickListener).setValue(cropActivity));
                    // read CropActivity::rotateLeftClick(android.view.View)
                    cropActivityRotateLeftClickAndroidViewViewOnClickListener = (((mCropActivityRotateLeftClickAndroidViewViewOnClickListener == null) ? (mCropActivityRotateLeftClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCropActivityRotateLeftClickAndroidViewViewOnClickListener).setValue(cropActivity));
                    // read CropActivity::rotateRightClick(android.view.View)
                    cropActivityRotateRightClickAndroidViewViewOnClickListener = (((mCropActivityRotateRightClickAndroidViewViewOnClickListener == null) ? (mCropActivityRotateRightClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mCropActivityRotateRightClickAndroidViewViewOnClickListener).setValue(cropActivity));
                }
        }
        // Same mask as the block above, so listeners are installed exactly when they were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 is the rotate-left image, slot 2 the OK text and slot 3 the rotate-right
            // image, matching the handlers each receives.
            this.mboundView1.setOnClickListener(cropActivityRotateLeftClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(cropActivityOkeyClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(cropActivityRotateRightClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.album.CropActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.album.CropActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having stored a non-null activity, which holds because the
            // instance is only handed out in that case.
            this.value.okeyClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.album.CropActivity value;
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.album.CropActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and its view to the activity's left-rotation handler.
            this.value.rotateLeftClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.album.CropActivity value;
        public OnClickListenerImpl2 setValue(com.td.transdr.activity.album.CropActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click and its view to the activity's right-rotation handler.
            this.value.rotateRightClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cropActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
