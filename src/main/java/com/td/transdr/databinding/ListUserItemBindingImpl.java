/*
 * Keeps one user-list row in step with a User object and a StrangerListFragment. The constructor
 * locates the row's seven views. setUser and setStrangerListFragment store their values and set
 * dirty bits, and executeBindings later copies user data into the views and wires the two click
 * listeners. The User is observed, so its change notices arrive through onFieldChange and mark
 * only the affected bits. Bits in mDirtyFlags are read and written under the object's lock, while
 * views are updated outside it. A change to the friend state alone refreshes just the checkbox,
 * not the image and text.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;

public class ListUserItemBindingImpl extends ListUserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // variables
    private OnClickListenerImpl mStrangerListFragmentItemClick1AndroidViewViewOnClickListener;
    /**
     * Together with the field above, caches the two listener objects so that later passes re-point
     * them with setValue instead of allocating new ones.
     */
    private OnClickListenerImpl1 mStrangerListFragmentItemClick2AndroidViewViewOnClickListener;

    public ListUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, one slot per bound view indexed 0 to 6. With no
        // includes and no id table, every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the single observed slot that setUser registers the
        // User in. Slot 1 of the array is the thumbnail ImageView, which the base class holds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each view's tag removes the marker used to find it, which also leaves the tag
        // free for the user id written during binding.
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit 0x8 and asks for a rebind, so the first pass fills every
        // view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains; executeBindings resets the bits to zero when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 64 routes to setUser and id 60 to setStrangerListFragment; any other id is left
        // unhandled and reported with false.
        if (64 == variableId) {
            setUser((com.td.transdr.db.main.User) variable);
        }
        else if (60 == variableId) {
            setStrangerListFragment((com.td.transdr.activity.main.StrangerListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.td.transdr.db.main.User User) {
        // Registering the User in observed slot 0 makes its later property notices reach
        // onFieldChange with localFieldId 0. Passing a different or null user replaces the earlier
        // registration.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setStrangerListFragment(@Nullable com.td.transdr.activity.main.StrangerListFragment StrangerListFragment) {
        // The fragment is not registered for observation, so only replacing it through this setter
        // marks bit 0x2; nothing inside it triggers a rebind.
        this.mStrangerListFragment = StrangerListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the User, is observed; any other slot returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.td.transdr.db.main.User User, int fieldId) {
        // Field id 0 means the whole User changed and marks bit 0x1 for a full row refresh. Field
        // id 69 marks only bit 0x4, which refreshes the checkbox. Other field ids return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving mid-bind sets fresh
        // bits for another pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAgeSexAddress = null;
        boolean userWhetherFriend = false;
        com.td.transdr.db.main.User user = mUser;
        java.lang.String userApHeadPhotoPath = null;
        com.td.transdr.activity.main.StrangerListFragment strangerListFragment = mStrangerListFragment;
        java.lang.String userId = null;
        java.lang.String strUserFaceScale = null;
        OnClickListenerImpl strangerListFragmentItemClick1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 strangerListFragmentItemClick2AndroidViewViewOnClickListener = null;

        // Mask 0xd joins the user bit 0x1, the friend bit 0x4 and the full-refresh bit 0x8, while
        // mask 0x9 leaves out 0x4. Example: after only a friend-state change dirtyFlags is 0x4.
        // This block runs, the 0x9 test fails so the image and text are skipped, and only
        // setChecked below applies.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {
                if (user != null) {
                    // read user.ageSexAddress
                    userAgeSexAddress = user.getAgeSexAddress();
                    // read user.apHeadPhotoPath
                    userApHeadPhotoPath = user.getApHeadPhotoPath();
                    // read user.id
                    userId = user.getId();
                }
            }

                // Read for any bit in 0xd, so a friend-only change still gets the fresh value; a
                // null user leaves it false, which unchecks the box.
                if (user != null) {
                    // read user.whetherFriend
                    userWhetherFriend = user.isWhetherFriend();
                }


            if((dirtyFlags & 0xdL) != 0) {
                if(userWhetherFriend) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The face scale is read from a shared static only when user data rebinds; changing
            // that static alone schedules no rebind.
            strUserFaceScale = com.td.transdr.tools.Common.mFaceScale;
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null fragment both listener locals stay null and the views below get null
                // listeners. Otherwise each cached listener is created once and re-pointed at the
                // current fragment on each pass.
                if (strangerListFragment != null) {
                    // read StrangerListFragment::itemClick1
                    strangerListFragmentItemClick1AndroidViewViewOnClickListener = mStrangerListFragmentItemClick1AndroidViewViewOnClickListener;
                    if (strangerListFragmentItemClick1AndroidViewViewOnClickListener == null) {
                        strangerListFragmentItemClick1AndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mStrangerListFragmentItemClick1AndroidViewViewOnClickListener = strangerListFragmentItemClick1AndroidViewViewOnClickListener;
                    }
                    strangerListFragmentItemClick1AndroidViewViewOnClickListener = strangerListFragmentItemClick1AndroidViewViewOnClickListener.setValue(strangerListFragment);
                    // read StrangerListFragment::itemClick2
                    strangerListFragmentItemClick2AndroidViewViewOnClickListener = mStrangerListFragmentItemClick2AndroidViewViewOnClickListener;
                    if (strangerListFragmentItemClick2AndroidViewViewOnClickListener == null) {
                        strangerListFragmentItemClick2AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mStrangerListFragmentItemClick2AndroidViewViewOnClickListener = strangerListFragmentItemClick2AndroidViewViewOnClickListener;
                    }
                    strangerListFragmentItemClick2AndroidViewViewOnClickListener = strangerListFragmentItemClick2AndroidViewViewOnClickListener.setValue(strangerListFragment);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When user is null, the photo path, text and id stay null and the helpers receive the
            // null user; R.mipmap.ic_default_face is passed as the last argument in every case.
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showImage(this.ivThumbnail, userApHeadPhotoPath, (java.lang.String)null, strUserFaceScale, false, (int)0, R.mipmap.ic_default_face);
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showUserName(this.mboundView2, user);
            com.td.transdr.tools.adapter.databinding.MyDataBindingUtility.showVerify(this.mboundView3, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userAgeSexAddress);
            // Both the checkbox and the row carry the user id as their tag, and the click handlers
            // receive these views, so the tag ties a click to a user.
            this.mboundView5.setTag(userId);
            this.mboundView6.setTag(userId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The checked state follows whetherFriend and is refreshed on bit 0x1, 0x4 or 0x8.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, userWhetherFriend);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A click on the checkbox goes to itemClick2, and a click on the row goes to
            // itemClick1.
            this.mboundView5.setOnClickListener(strangerListFragmentItemClick2AndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(strangerListFragmentItemClick1AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.StrangerListFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener; onClick therefore
         * only runs on an instance holding a fragment.
         */
        public OnClickListenerImpl setValue(com.td.transdr.activity.main.StrangerListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.itemClick1(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.td.transdr.activity.main.StrangerListFragment value;
        /**
         * Same scheme as the first listener, but onClick forwards to itemClick2.
         */
        public OnClickListenerImpl1 setValue(com.td.transdr.activity.main.StrangerListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.itemClick2(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): strangerListFragment
        flag 2 (0x4L): user.whetherFriend
        flag 3 (0x8L): null
        flag 4 (0x10L): !user.whetherFriend
        flag 5 (0x20L): user.whetherFriend
    flag mapping end*/
}
