/*
 * Binds a RegisterPortraitActivity to the portrait layout's two image views through a small set of
 * dirty flags. setRegisterPortraitActivity sets bit 0x1 and invalidateAll sets bit 0x2; both lie
 * in the single mask 0x3 that executeBindings checks. Nothing here is observed for changes, so the
 * base class is told there are zero local fields and onFieldChange always returns false. On each
 * rebind the two listener holders are pointed at the current activity and installed as the image
 * views' click listeners.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterPortraitActivity;

public class RegisterPortraitActivityBindingImpl extends RegisterPortraitActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and button row are found by id and land in slots 3 and 4, after the three
        // tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.ctTitle, 3);
        sViewsWithIds.put(R.id.llBtns, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mRegisterPortraitActivityTakePhotoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mRegisterPortraitActivitySelectPictureClickAndroidViewViewOnClickListener;

    public RegisterPortraitActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two image views, the title and the button row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegisterPortraitActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is ever registered by this binding.
        super(bindingComponent, root, 0
            , (com.td.transdr.view.CustomTitle) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings pass wires both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the only mask, 0x3, so a full invalidate and a new activity lead
                // to the same work.
                mDirtyFlags = 0x2L;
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
        // Only id 53 is accepted; every other id returns false and changes nothing.
        if (53 == variableId) {
            setRegisterPortraitActivity((com.td.transdr.activity.account.register.RegisterPortraitActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterPortraitActivity(@Nullable com.td.transdr.activity.account.register.RegisterPortraitActivity RegisterPortraitActivity) {
        this.mRegisterPortraitActivity = RegisterPortraitActivity;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so the next pass rewires both image listeners to the new
            // activity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change callback can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the update schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.td.transdr.activity.account.register.RegisterPortraitActivity registerPortraitActivity = mRegisterPortraitActivity;
        android.view.View.OnClickListener registerPortraitActivityTakePhotoClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener registerPortraitActivitySelectPictureClickAndroidViewViewOnClickListener = null;
        // 0x3 is 0x1 | 0x2: a new activity or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

            if (registerPortraitActivity != null) {
                // read registerPortraitActivity::takePhotoClick
                if (mRegisterPortraitActivityTakePhotoClickAndroidViewViewOnClickListener == null) {
                    mRegisterPortraitActivityTakePhotoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                registerPortraitActivityTakePhotoClickAndroidViewViewOnClickListener = mRegisterPortraitActivityTakePhotoClickAndroidViewViewOnClickListener.setValue(registerPortraitActivity);
                // read registerPortraitActivity::selectPictureClick
                if (mRegisterPortraitActivitySelectPictureClickAndroidViewViewOnClickListener == null) {
                    mRegisterPortraitActivitySelectPictureClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                registerPortraitActivitySelectPictureClickAndroidViewViewOnClickListener = mRegisterPortraitActivitySelectPictureClickAndroidViewViewOnClickListener.setValue(registerPortraitActivity);
            }
                // mboundView1 forwards to selectPictureClick and mboundView2 to takePhotoClick;
                // with a null activity both locals stay null and the listeners are removed.
                this.mboundView1.setOnClickListener(registerPortraitActivitySelectPictureClickAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(registerPortraitActivityTakePhotoClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterPortraitActivity value;
        /**
         * Returns null for a null activity so the view gets no listener instead of this holder.
         */
        public OnClickListenerImpl setValue(RegisterPortraitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to takePhotoClick on the activity last set.
            this.value.takePhotoClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterPortraitActivity value;
        /**
         * Same null rule as the take-photo holder.
         */
        public OnClickListenerImpl1 setValue(RegisterPortraitActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to selectPictureClick on the activity last set.
            this.value.selectPictureClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerPortraitActivity
        flag 1 (0x2L): null
     */
}
