/*
 * Declares the binding type for the fragment_lifestyle_list layout. It holds five view references
 * passed in by a concrete subclass, plus three bindable variables: a user, a fragment and a paging
 * adapter. Callers obtain an instance through the static inflate overloads, which inflate that
 * layout, or through the bind overloads, which attach to a view already inflated from it. The
 * setters are abstract, so how a value change reaches the views depends on the subclass.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.activity.main.BlogListFragment;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.view.ViewBlank;

/**
 * Exposes the layout's views as public final fields, fixed for the life of the binding.
 */
public abstract class FragmentLifeStyleListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView rvLifeStyleList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ViewBlank vbNoBlog;

  /**
   * These fields are written by the subclass setters and only read back here by the getters, which
   * return null until set.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected BlogListFragment mBlogListFragment;

  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * _localFieldCount is passed up unchanged and tells the base class how many observable fields
   * the subclass will watch.
   */
  protected FragmentLifeStyleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, LinearLayout llComment, RecyclerView rvLifeStyleList,
      SwipeRefreshLayout srlRefresh, ViewBlank vbNoBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.llComment = llComment;
    this.rvLifeStyleList = rvLifeStyleList;
    this.srlRefresh = srlRefresh;
    this.vbNoBlog = vbNoBlog;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setBlogListFragment(@Nullable BlogListFragment BlogListFragment);

  @Nullable
  public BlogListFragment getBlogListFragment() {
    return mBlogListFragment;
  }

  public abstract void setPagingRecyclerViewAdapter(
      @Nullable PagingRecyclerViewAdapter PagingRecyclerViewAdapter);

  @Nullable
  public PagingRecyclerViewAdapter getPagingRecyclerViewAdapter() {
    return mPagingRecyclerViewAdapter;
  }

  @NonNull
  public static FragmentLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent; attachToRoot decides whether the view is also
    // added to that parent.
    return ViewDataBinding.<FragmentLifeStyleListBinding>inflateInternal(inflater, R.layout.fragment_lifestyle_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLifeStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentLifeStyleListBinding>inflateInternal(inflater, R.layout.fragment_lifestyle_list, null, false, component);
  }

  @NonNull
  public static FragmentLifeStyleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLifeStyleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_lifestyle_list, which is the
    // layout id this call passes.
    return (FragmentLifeStyleListBinding)bind(component, view, R.layout.fragment_lifestyle_list);
  }
}
