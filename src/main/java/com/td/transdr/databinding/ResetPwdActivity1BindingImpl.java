/*
 * Binds the first password-reset layout to a ResetPwdActivity1, so that tapping the layout's plain
 * TextView calls sendEmailCodeClick. The constructor maps four view slots: it keeps the root and
 * the TextView and hands the title and the email field to the parent. The setter and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits under the
 * object's lock and sets or clears the click listener.
 */
package com.td.transdr.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ResetPwdActivity1BindingImpl extends ResetPwdActivity1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 2);
        // The title is placed in slot 2 and the email field in slot 3; slots 0 and 1 are the root
        // LinearLayout and the TextView that receives the click listener.
        sViewsWithIds.put(R.id.etEmail, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Built on the first pass that has a non-null activity and reused after that; each pass only
     * resets its target.
     */
    @Nullable
    private OnClickListenerImpl mSendEmailCodeClickListener;

    public ResetPwdActivity1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // Passing 4 sizes the array for slots 0 to 3, which the private constructor reads by
        // index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ResetPwdActivity1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (com.td.transdr.view.CustomTitle) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        // Replaces the all-ones initial flags with 0x2 and asks for the first bind right after the
        // views are captured.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the mask 0x3 that executeBindings checks, so a full
                // invalidation rebinds the listener.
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
        // Only variable id 56 is handled here; other ids return false and leave this binding
        // unchanged.
        if (56 == variableId) {
            setResetPwdActivity1((com.td.transdr.activity.account.editor.ResetPwdActivity1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetPwdActivity1(@Nullable com.td.transdr.activity.account.editor.ResetPwdActivity1 ResetPwdActivity1) {
        this.mResetPwdActivity1 = ResetPwdActivity1;
        synchronized(this) {
            // Example: a pending 0x2 becomes 0x3, and one executeBindings pass handles both bits
            // before resetting the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so field changes never cause
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared in the same locked step as the read, so a setter that runs
            // during binding leaves its bit for the following pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl sendEmailCodeClickListenerAndroidViewViewOnClickListener = null;
        com.td.transdr.activity.account.editor.ResetPwdActivity1 resetPwdActivity1 = mResetPwdActivity1;

            // If the activity is null, the local listener remains null and the next branch removes
            // the TextView's handler.
            if ((dirtyFlags & 0x3L) != 0 && resetPwdActivity1 != null) {
                    if (mSendEmailCodeClickListener == null) {
                        mSendEmailCodeClickListener = new OnClickListenerImpl();
                    }
                    sendEmailCodeClickListenerAndroidViewViewOnClickListener = mSendEmailCodeClickListener.setValue(resetPwdActivity1);
            }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(sendEmailCodeClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.account.editor.ResetPwdActivity1 value;
        public OnClickListenerImpl setValue(com.td.transdr.activity.account.editor.ResetPwdActivity1 value) {
            this.value = value;
            // Mapping a null target to a null listener means a missing activity leaves no handler,
            // rather than one that would fail when tapped.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reachable through a listener attached after setValue returned this, so value is
            // non-null at this point.
            this.value.sendEmailCodeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetPwdActivity1
        flag 1 (0x2L): null
    flag mapping end*/
}
