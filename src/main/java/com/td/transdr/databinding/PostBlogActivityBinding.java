/*
 * Declares the typed binding for the post-blog screen layout. The title bar, the blog EditText and
 * the RecyclerView are public final fields, and the RecyclerViewAdapter is held in a bindable
 * field whose setter the concrete binding supplies. Every inflate and bind overload ends in
 * inflateInternal or bind with activity_post_blog. The short forms fill in
 * DataBindingUtil.getDefaultComponent(), and when there is no parent they pass null with
 * attachToRoot false.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.RecyclerViewAdapter;
import com.td.transdr.view.CustomTitle;

public abstract class PostBlogActivityBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final EditText etBlog;
    @NonNull
    public final RecyclerView rvList;
    @Bindable
    protected RecyclerViewAdapter mRecyclerViewAdapter;

    /**
     * Receives the views the subclass took from its slot array; they stay fixed for the life of
     * the binding.
     */
    protected PostBlogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitle ctTitle, EditText etBlog, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etBlog = etBlog;
        this.rvList = rvList;
    }

    /**
     * Implemented by the subclass, which marks the binding dirty and rebinds so the adapter
     * reaches rvList.
     */
    public abstract void setRecyclerViewAdapter(@Nullable RecyclerViewAdapter recyclerViewAdapter);
    @Nullable
    public RecyclerViewAdapter getRecyclerViewAdapter() {
        // Returns the last adapter given to the setter, or null if none was set.
        return mRecyclerViewAdapter;
    }
    @NonNull
    public static PostBlogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PostBlogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new root view to root. The cast holds because the layout id
        // is this binding's layout.
        return (PostBlogActivityBinding)ViewDataBinding.<PostBlogActivityBinding>inflateInternal(inflater, R.layout.activity_post_blog, root, attachToRoot, component);
    }
    @NonNull
    public static PostBlogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PostBlogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root view.
        return (PostBlogActivityBinding)ViewDataBinding.<PostBlogActivityBinding>inflateInternal(inflater, R.layout.activity_post_blog, null, false, component);
    }
    public static PostBlogActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PostBlogActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id selects which binding the library builds.
        return (PostBlogActivityBinding)bind(component, view, R.layout.activity_post_blog);
    }
}
