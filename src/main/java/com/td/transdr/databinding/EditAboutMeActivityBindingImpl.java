/*
 * Keeps etAboutMe and a User's about-me text in step in both directions, and routes clicks on the
 * save view to EditAboutMeActivity.saveClick. Setting the user registers it as observed field 0,
 * sets bit 0x1 and requests a rebind; setting the activity sets 0x2, and invalidateAll sets 0x4.
 * executeBindings copies and clears the bits, then pushes the user's text when 0x1 or 0x4 is set
 * and attaches the save listener when 0x2 or 0x4 is set. It installs the text watcher only on a
 * full refresh, and edits then flow back into the user through etAboutMeTextAttrChanged.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditAboutMeActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public class EditAboutMeActivityBindingImpl extends EditAboutMeActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id alone. It takes slot 3, after the root, the edit text and
        // the save view at slots 0 to 2.
        sViewsWithIds.put(R.id.ctTitle, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView saveTextView;
    // listeners
    @Nullable
    private OnClickListenerImpl mSaveClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAboutMeTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once the watcher is installed. It reads the field's current
        // text and writes it into the user, and does nothing while no user is set.
        @Override
        public void onChange() {
            // Inverse of user.aboutMe
            //         is user.setAboutMe((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAboutMe);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            User user = mUser;

            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                user.setAboutMe(((java.lang.String) callbackArg_0));
            }
        }
    };
    // status
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone triggers the text-watcher install, and it also falls inside masks 0x5 and
            // 0x6.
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
        // 64 selects the user and 18 the activity; any other id returns false.
        if (64 == variableId) {
            setUser((User) variable);
        }
        else if (18 == variableId) {
            setEditAboutMeActivity((EditAboutMeActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Moves observation to the new user, so changes reported by a previously set user no
        // longer mark this binding dirty.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setEditAboutMeActivity(@Nullable EditAboutMeActivity EditAboutMeActivity) {
        this.mEditAboutMeActivity = EditAboutMeActivity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    public EditAboutMeActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditAboutMeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, because slot 0 holds the observed user.
        super(bindingComponent, root, 1
            , (CustomTitle) bindings[3]
            , (EditText) bindings[1]
            );
            this.etAboutMe.setTag(null);
            this.rootLayout = (LinearLayout) bindings[0];
            this.rootLayout.setTag(null);
            this.saveTextView = (TextView) bindings[2];
            this.saveTextView.setTag(null);
            setRootTag(root);
            invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // Field id 0 marks the whole user dirty; any other field id returns false and schedules no
        // rebind.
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
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        User user = mUser;
        // user.aboutMe
        String userAboutMe = null;
        // editAboutMeActivity
        EditAboutMeActivity editAboutMeActivity = mEditAboutMeActivity;
        // editAboutMeActivity != null
        boolean editAboutMeActivityJavaLangObjectNull = false;
        OnClickListenerImpl editAboutMeActivitySaveClickAndroidViewViewResultOfEditAboutMeActivitySaveClickAndroidViewOnClickSaveClickListener = null;

        // Example: after setUser the flags are 0x1. Since 0x1 & 0x5 = 0x1, the text is read; since
        // 0x1 & 0x6 = 0, the save listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {
                userAboutMe = user.getAboutMe();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            editAboutMeActivityJavaLangObjectNull = (editAboutMeActivity) != (null);
            if (editAboutMeActivityJavaLangObjectNull) {
                // One listener object is reused. setValue returns null for a null activity, which
                // detaches the click handler further down.
                editAboutMeActivitySaveClickAndroidViewViewResultOfEditAboutMeActivitySaveClickAndroidViewOnClickSaveClickListener = (((mSaveClickListener == null) ? (mSaveClickListener = new OnClickListenerImpl()) : mSaveClickListener).setValue(editAboutMeActivity));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null user writes null text into the field.
            TextViewBindingAdapter.setText(this.etAboutMe, userAboutMe);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full refresh, from construction or invalidateAll,
            // and stays in place across later passes.
            TextViewBindingAdapter.setTextWatcher(this.etAboutMe, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAboutMeTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.saveTextView.setOnClickListener(editAboutMeActivitySaveClickAndroidViewViewResultOfEditAboutMeActivitySaveClickAndroidViewOnClickSaveClickListener);
        }
    }
        // Listener Stub Implementations
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private EditAboutMeActivity value;
            /**
             * Returns null for a null activity, so no listener gets attached.
             */
            public OnClickListenerImpl setValue(EditAboutMeActivity value) {
                this.value = value;
                return value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View arg0) {
                this.value.saveClick(arg0);
            }
        }
        // dirty flag
        /* flag mapping
            flag 0 (0x1L): user
            flag 1 (0x2L): editAboutMeActivity
            flag 2 (0x4L): null
        flag mapping end*/
}
