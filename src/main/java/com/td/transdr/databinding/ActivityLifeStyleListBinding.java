/*
 * Exposes typed references to the views of R.layout.activity_lifestyle_list: the title, a comment
 * input and its container, the list, the refresh container and an empty-state view. It also holds
 * two bindable variables, a paging adapter and a BlogListActivity. Every static factory funnels
 * into ViewDataBinding.inflateInternal or bind with that layout id. The abstract setters are
 * implemented by the concrete subclass, which turns stored values into view updates.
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
import com.td.transdr.activity.account.blog.BlogListActivity;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.ViewBlank;

public abstract class ActivityLifeStyleListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  /**
   * Plain view reference; in the concrete subclass the comment field and its container are only
   * looked up by id and never touched by executeBindings.
   */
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

  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * Written by setBlogListActivity in the subclass, which also schedules the rebind that wires the
   * send-comment click handler.
   */
  @Bindable
  protected BlogListActivity mBlogListActivity;

  /**
   * The views arrive already resolved from the inflated layout; their order must match the
   * subclass's super call.
   */
  protected ActivityLifeStyleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, EditText etComment, LinearLayout llComment,
      RecyclerView rvLifeStyleList, SwipeRefreshLayout srlRefresh, ViewBlank vbNoBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.etComment = etComment;
    this.llComment = llComment;
    this.rvLifeStyleList = rvLifeStyleList;
    this.srlRefresh = srlRefresh;
    this.vbNoBlog = vbNoBlog;
  }

  public abstract void setPagingRecyclerViewAdapter(
      @Nullable PagingRecyclerViewAdapter pagingRecyclerViewAdapter);

  @Nullable
  public PagingRecyclerViewAdapter getPagingRecyclerViewAdapter() {
    return mPagingRecyclerViewAdapter;
  }

  /**
   * Left abstract so the implementation can store the activity and also mark its dirty bit.
   */
  public abstract void setBlogListActivity(@Nullable BlogListActivity blogListActivity);

  @Nullable
  public BlogListActivity getBlogListActivity() {
    return mBlogListActivity;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static ActivityLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeStyleListBinding>inflateInternal(inflater, R.layout.activity_lifestyle_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifeStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; it inflates detached, passing a null root and
   * attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityLifeStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeStyleListBinding>inflateInternal(inflater, R.layout.activity_lifestyle_list, null, false, component);
  }

  public static ActivityLifeStyleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view rather than inflating one; the cast expects a view from
   * activity_lifestyle_list.
   */
  @Deprecated
  public static ActivityLifeStyleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLifeStyleListBinding)bind(component, view, R.layout.activity_lifestyle_list);
  }
}
