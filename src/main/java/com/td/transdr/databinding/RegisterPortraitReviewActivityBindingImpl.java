/*
 * Binds the portrait review screen's layout to a RegisterPortraitReviewActivity, so that tapping
 * the layout's plain TextView calls the activity's register method. The constructor maps the view
 * tree into four slots. It keeps the root and the TextView itself and passes the title and image
 * views up to the parent class. Setting the activity, or calling invalidateAll, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under the
 * object's lock, then attaches or clears the click listener.
 */
package com.td.transdr.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class RegisterPortraitReviewActivityBindingImpl extends RegisterPortraitReviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots: the title goes to slot 2 and the image to slot 3. Slots
        // 0 and 1 are left for the root LinearLayout and the TextView, which the constructor reads
        // as bindings[0] and bindings[1].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 2);
        sViewsWithIds.put(R.id.ivFace, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created on the first bind that has a non-null activity, then reused, so each later pass only
     * swaps the activity it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mRegisterListener;

    public RegisterPortraitReviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The count 4 must cover every slot read below (0 to 3); a smaller array would fail on
        // bindings[3].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private RegisterPortraitReviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first
        // bind, so the views are bound even before an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, but executeBindings tests the mask 0x3, so a full
                // invalidation still reaches the click listener code.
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
        // Only variable id 54 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (54 == variableId) {
            setRegisterPortraitReviewActivity((com.td.transdr.activity.account.register.RegisterPortraitReviewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterPortraitReviewActivity(@Nullable com.td.transdr.activity.account.register.RegisterPortraitReviewActivity RegisterPortraitReviewActivity) {
        this.mRegisterPortraitReviewActivity = RegisterPortraitReviewActivity;
        synchronized(this) {
            // Example: after invalidateAll leaves 0x2, this makes it 0x3; the next executeBindings
            // sees 0x3 & 0x3 != 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so there are no observed fields and
        // nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a bit set by a setter after this point
            // stays set for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl registerListenerAndroidViewViewOnClickListener = null;
        com.td.transdr.activity.account.register.RegisterPortraitReviewActivity registerPortraitReviewActivity = mRegisterPortraitReviewActivity;

            // With a null activity the local listener stays null, so the branch below removes any
            // listener left over from an earlier activity.
            if ((dirtyFlags & 0x3L) != 0 && registerPortraitReviewActivity != null) {
                    if (mRegisterListener == null) {
                        mRegisterListener = new OnClickListenerImpl();
                    }
                    registerListenerAndroidViewViewOnClickListener = mRegisterListener.setValue(registerPortraitReviewActivity);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(registerListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.register.RegisterPortraitReviewActivity value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.register.RegisterPortraitReviewActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which then clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached when setValue returned this, which happens only for a
            // non-null activity, so value is set when a click arrives.
            this.value.register(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerPortraitReviewActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
