/*
 * Wires the delete-account screen's three tappable text views to click handlers on a
 * DeleteAccountActivity held by the binding. setDeleteAccountActivity stores the activity, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings copies and clears the bits under the lock. If either bit is set, it reuses or
 * creates one listener object per view, points each at the current activity and attaches them. The
 * constructor calls invalidateAll, so the first pass attaches listeners even before any activity
 * is set.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.DeleteAccountActivity;
import com.td.transdr.view.CustomTitle;

public class DeleteAccountActivityBindingImpl extends DeleteAccountActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and password field have ids but no expressions; mapBindings puts them at slots
        // 4 and 5, after the root and the three bound text views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTitle, 4);
        sViewsWithIds.put(R.id.etPassWord, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView yesTextView;
    @NonNull
    private final TextView noTextView;
    @NonNull
    private final TextView resetPwdTextView;
    // listeners
    @Nullable
    private OnClickListenerImpl mDeleteAccountNoListener;
    @Nullable
    private OnClickListenerImpl1 mDeleteAccountYesListener;
    @Nullable
    private OnClickListenerImpl2 mResetPwdListener;
    // status
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 has no variable behind it; it only forces every expression guarded by mask
            // 0x3 to run again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is handled here; any other id leaves the binding untouched and returns false.
        if (17 == variableId) {
            setDeleteAccountActivity((DeleteAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteAccountActivity(@Nullable DeleteAccountActivity DeleteAccountActivity) {
        this.mDeleteAccountActivity = DeleteAccountActivity;
        synchronized(this) {
            // OR-ing keeps a pending full refresh (0x2) from being lost when the activity changes
            // before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    public DeleteAccountActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         // Six slots: the root layout and three tagged text views at 0 to 3, then the title and
         // password field at 4 and 5.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeleteAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTitle) bindings[4]
            , (AppCompatEditText) bindings[5]
            );
            this.rootLayout = (LinearLayout) bindings[0];
            // Clears the tag that marked this view for lookup during mapBindings.
            this.rootLayout.setTag(null);
            this.yesTextView = (TextView) bindings[1];
            this.yesTextView.setTag(null);
            this.noTextView = (TextView) bindings[2];
            this.noTextView.setTag(null);
            this.resetPwdTextView = (TextView) bindings[3];
            this.resetPwdTextView.setTag(null);
            setRootTag(root);
            // Sets bit 0x2, so the first executeBindings attaches or clears every listener.
            invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any setter that runs during this pass sets
            // fresh bits and triggers another pass, rather than having its change wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // deleteAccountActivity
        DeleteAccountActivity deleteAccountActivity = mDeleteAccountActivity;
        // deleteAccountActivity != null
        boolean deleteAccountActivityJavaLangObjectNull = false;
        OnClickListenerImpl deleteAccountActivityDeleteAccountNoClickAndroidViewDeleteAccountNoListener = null;
        OnClickListenerImpl1 deleteAccountActivityDeleteAccountYesClickAndroidViewDeleteAccountTempSrcAndroidDatabindingViewDynamicProcessorCallbackDeleteAccountActivityOnClickDeleteAccountYesListener = null;
        OnClickListenerImpl2 deleteAccountActivityResetPwdClickAndroidViewViewResultOfDeleteAccountActivityResetPwdClickAndroidViewOnClickResetPwdListener = null;

        // Mask 0x3 covers both the activity bit and the full-refresh bit. Right after construction
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block runs; with a null activity all
        // three listeners stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            deleteAccountActivityJavaLangObjectNull = (deleteAccountActivity) != (null);
            if (deleteAccountActivityJavaLangObjectNull) {
                // Each listener object is created once and then reused; setValue rebinds it to the
                // current activity.
                deleteAccountActivityDeleteAccountNoClickAndroidViewDeleteAccountNoListener = (((mDeleteAccountNoListener == null) ? (mDeleteAccountNoListener = new OnClickListenerImpl()) : mDeleteAccountNoListener).setValue(deleteAccountActivity));
                deleteAccountActivityDeleteAccountYesClickAndroidViewDeleteAccountTempSrcAndroidDatabindingViewDynamicProcessorCallbackDeleteAccountActivityOnClickDeleteAccountYesListener = (((mDeleteAccountYesListener == null) ? (mDeleteAccountYesListener = new OnClickListenerImpl1()) : mDeleteAccountYesListener).setValue(deleteAccountActivity));
                deleteAccountActivityResetPwdClickAndroidViewViewResultOfDeleteAccountActivityResetPwdClickAndroidViewOnClickResetPwdListener = (((mResetPwdListener == null) ? (mResetPwdListener = new OnClickListenerImpl2()) : mResetPwdListener).setValue(deleteAccountActivity));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener here detaches the click handler, which is what happens while no
            // activity is set.
            this.yesTextView.setOnClickListener(deleteAccountActivityDeleteAccountYesClickAndroidViewDeleteAccountTempSrcAndroidDatabindingViewDynamicProcessorCallbackDeleteAccountActivityOnClickDeleteAccountYesListener);
            this.noTextView.setOnClickListener(deleteAccountActivityDeleteAccountNoClickAndroidViewDeleteAccountNoListener);
            this.resetPwdTextView.setOnClickListener(deleteAccountActivityResetPwdClickAndroidViewViewResultOfDeleteAccountActivityResetPwdClickAndroidViewOnClickResetPwdListener);
        }
    }
        // Listener Stub Implementations
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private DeleteAccountActivity value;
            /**
             * Returns null for a null activity, so the caller installs no listener rather than one
             * whose onClick would dereference null.
             */
            public OnClickListenerImpl2 setValue(DeleteAccountActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.resetPwdClick(arg0);
            }
        }
        /**
         * Forwards clicks on the yes view to deleteAccountYesClick on the stored activity.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private DeleteAccountActivity value;
            public OnClickListenerImpl1 setValue(DeleteAccountActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.deleteAccountYesClick(arg0);
            }
        }
        /**
         * Forwards clicks on the no view to deleteAccountNoClick on the stored activity.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private DeleteAccountActivity value;
            public OnClickListenerImpl setValue(DeleteAccountActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.deleteAccountNoClick(arg0);
            }
        }
        // dirty flag
        /* flag mapping
            flag 0 (0x1L): deleteAccountActivity
            flag 1 (0x2L): null
        flag mapping end*/
}
