/*
 * Declares a conversation list row for layout_list_conversation_item: a thumbnail, a nickname view
 * and an unread-count view, plus bindable variables for a fragment and a MyConversation. A
 * concrete subclass supplies the setters. The inflate and bind overloads route to ViewDataBinding
 * with this layout resource, using DataBindingUtil's default component when none is given.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.tools.im.MyConversation;

public abstract class ListConversationItemBinding extends ViewDataBinding {

        /**
         * These three views are set once through the constructor and are final, so a subclass
         * cannot swap them after construction.
         */
        @NonNull
        public final android.widget.ImageView ivThumbnail;
        @NonNull
        public final android.widget.TextView tvNickName;
        @NonNull
        public final android.widget.TextView tvUnReadMsgCount;
    /**
     * Written by subclass setters; the getters return the last value set, or null before any set.
     */
    @Bindable
    protected BasicFragment mBasicFragment;
    @Bindable
    protected MyConversation mMyConversation;

    /**
     * The view arguments are passed in the order thumbnail, nickname, unread count; the subclass
     * takes them from its mapped bindings array.
     */
    protected ListConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivThumbnail
        , android.widget.TextView tvNickName
        , android.widget.TextView tvUnReadMsgCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivThumbnail = ivThumbnail;
            this.tvNickName = tvNickName;
            this.tvUnReadMsgCount = tvUnReadMsgCount;
    }
    /**
     * Subclasses decide whether setting this triggers a rebind.
     */
    public abstract void setBasicFragment(@Nullable BasicFragment BasicFragment);
    @Nullable
    public BasicFragment getBasicFragment() {
        return mBasicFragment;
    }
    public abstract void setMyConversation(@Nullable MyConversation MyConversation);
    @Nullable
    public MyConversation getMyConversation() {
        return mMyConversation;
    }
    /**
     * attachToRoot true adds the row to root at once; list adapters usually pass false and let the
     * RecyclerView attach it.
     */
    @NonNull
    public static ListConversationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListConversationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while layout_list_conversation_item resolves to a subclass of this
        // type.
        return (ListConversationItemBinding)androidx.databinding.ViewDataBinding.<ListConversationItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_conversation_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the XML root's layout params are not applied.
     */
    @NonNull
    public static ListConversationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListConversationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListConversationItemBinding)androidx.databinding.ViewDataBinding.<ListConversationItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_conversation_item, null, false, bindingComponent);
    }
    /**
     * The view must be the root of layout_list_conversation_item; bind looks up the binding class
     * by that layout id.
     */
    @NonNull
    public static ListConversationItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListConversationItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListConversationItemBinding)bind(bindingComponent, view, com.td.transdr.R.layout.layout_list_conversation_item);
    }
}
