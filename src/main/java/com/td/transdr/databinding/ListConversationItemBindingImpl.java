/*
 * Fills a conversation row from a MyConversation. The target user supplies the avatar, the
 * verification badge and the nickname. The underlying messaging Conversation supplies the row
 * background, the sent time, the latest message text and the unread count. Dirty bit 0x1 means the
 * observed target user changed, 0x2 means a new conversation was set, and 0x8 means a full
 * invalidate. Mask 0xb drives the user views and mask 0xa the conversation views, so a change
 * inside the user redraws only the avatar, badge and name. The target user is registered as local
 * field 0 again on each user pass, so observation follows whichever user the current conversation
 * returns.
 */
package com.td.transdr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.adapter.databinding.MyDataBindingUtility;
import com.td.transdr.tools.im.MyConversation;

import io.rong.imlib.model.MessageContent;

public class ListConversationItemBindingImpl extends ListConversationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ListConversationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListConversationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the target user; slots 2, 4 and 3 are the thumbnail,
        // nickname and unread-count views.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        // This view keeps the tag "messageContent", while every other bound view has its tag
        // cleared.
        this.mboundView7.setTag("messageContent");
        this.tvNickName.setTag(null);
        this.tvUnReadMsgCount.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which lies in both masks, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x8 covers both the 0xb and 0xa masks, so any pending bits
                // it replaces are still handled.
                mDirtyFlags = 0x8L;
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
        // Ids 43 and 8 are the only accepted variables; the value must match the cast or it
        // throws, and other ids return false.
        if (43 == variableId) {
            setMyConversation((MyConversation) variable);
        }
        else if (8 == variableId) {
            setBasicFragment((BasicFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyConversation(@Nullable MyConversation MyConversation) {
        // Bit 0x2 lies in both 0xb and 0xa, so a new conversation refreshes the user views and the
        // conversation views.
        this.mMyConversation = MyConversation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setBasicFragment(@Nullable BasicFragment BasicFragment) {
        // No dirty bit, notify or rebind happens here; the fragment is only stored, and
        // executeBindings does not read it.
        this.mBasicFragment = BasicFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the target user registered in executeBindings; the object is
                // cast to User.
                return onChangeMyConversationTargetUser((com.td.transdr.db.main.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyConversationTargetUser(com.td.transdr.db.main.User myConversationTargetUser, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks the row dirty; changes to single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0xb, so a user change skips the background, time,
                    // message and unread views.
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
        // The conversation is read once into a local, so both branches see the same object even if
        // a setter runs meanwhile.
        com.td.transdr.tools.im.MyConversation myConversation = mMyConversation;
        com.td.transdr.db.main.User myConversationTargetUser = null;
        int androidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1 = 0;
        int myConversationConversationUnreadMessageCount = 0;
        java.lang.String stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1 = null;
        MessageContent myConversationConversationLatestMessage = null;
        java.lang.String myConversationTargetUserApHeadPhotoPath = null;
        io.rong.imlib.model.Conversation myConversationConversation = null;
        long myConversationConversationSentTime = 0;
        java.lang.String MyDataBindingUtilityMFaceScale = null;

        // Mask 0xb is a user change (0x1), a new conversation (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                    MyDataBindingUtilityMFaceScale = Common.mFaceScale;


            if (myConversation != null) {
                // read myConversation.targetUser
                myConversationTargetUser = myConversation.getTargetUser();
            }


            // Registering a null user drops the listener on the previous user; a new user moves
            // the listener to that object.
            updateRegistration(0, myConversationTargetUser);


            if (myConversationTargetUser != null) {
                // read myConversation.targetUser.apHeadPhotoPath
                myConversationTargetUserApHeadPhotoPath = myConversationTargetUser.getApHeadPhotoPath();
            }
        }
        // Mask 0xa is a new conversation or a full invalidate; user changes alone do not enter
        // here.
        if ((dirtyFlags & 0xaL) != 0) {



                if (myConversation != null) {
                    // read myConversation.conversation
                    myConversationConversation = myConversation.getConversation();
                }


                // With a null conversation the count stays 0, the latest message null and the sent
                // time 0.
                if (myConversationConversation != null) {
                    // read myConversation.conversation.unreadMessageCount
                    myConversationConversationUnreadMessageCount = myConversationConversation.getUnreadMessageCount();
                    // read myConversation.conversation.latestMessage
                    myConversationConversationLatestMessage = myConversationConversation.getLatestMessage();
                    // read myConversation.conversation.sentTime
                    myConversationConversationSentTime = myConversationConversation.getSentTime();
                }


            boolean myConversationConversationUnreadMessageCountInt0 = false;
            // Any count of 0 or below gives false.
            myConversationConversationUnreadMessageCountInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(myConversationConversationUnreadMessageCount) > 0);

            if ((dirtyFlags & 0xaL) != 0) {
                if (myConversationConversationUnreadMessageCountInt0) {
                        // read myConversation.conversation.unreadMessageCount > 0
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        // read myConversation.conversation.unreadMessageCount > 0
                        dirtyFlags |= 0x10L;
                    }
            }




                    // read myConversation.conversation.unreadMessageCount > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1 = ((myConversationConversationUnreadMessageCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read String.valueOf(myConversation.conversation.unreadMessageCount)
                    stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1 = java.lang.String.valueOf(myConversationConversationUnreadMessageCount);
        }
        // The user views get null values when there is no conversation or no target user; the
        // helpers receive that null as is.
        if ((dirtyFlags & 0xbL) != 0) {

            // The avatar uses the target user's head photo path and Common's face scale; no local
            // path is passed.
            MyDataBindingUtility.showImage(this.ivThumbnail, myConversationTargetUserApHeadPhotoPath, (java.lang.String) null, MyDataBindingUtilityMFaceScale, false, 0, R.mipmap.ic_default_face);
            MyDataBindingUtility.showVerify(this.mboundView5, myConversationTargetUser);
            MyDataBindingUtility.showUserName(this.tvNickName, myConversationTargetUser);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The background and time helpers get the raw Conversation and sent time, which may be
            // null and 0.
            MyDataBindingUtility.conversationBackground(this.mboundView1, myConversationConversation);
            MyDataBindingUtility.showMessageTime(this.mboundView6, myConversationConversationSentTime);
            // The latest MessageContent goes to a showUserName overload that takes a message
            // rather than a user.
            MyDataBindingUtility.showUserName(this.mboundView7, myConversationConversationLatestMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnReadMsgCount, stringValueOfAndroidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1);
            // The count text is set even when the view is hidden, so a GONE view still holds "0".
            this.tvUnReadMsgCount.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMyConversationConversationUnreadMessageCount1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
