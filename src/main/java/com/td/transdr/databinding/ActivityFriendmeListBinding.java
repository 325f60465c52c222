/*
 * Exposes typed references to the views of R.layout.activity_friendme_list: the title bar, the
 * list, the pull-to-refresh container and two placeholder views, plus one bindable paging adapter
 * variable. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id and casts the result to this type. Storing the adapter and pushing it into
 * the list is left to the concrete subclass's setter.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.ViewBlank;
import com.td.transdr.view.ViewButtonBlank;

public abstract class ActivityFriendmeListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ViewBlank vbNoResult;

  @NonNull
  public final ViewButtonBlank vbUpgrade;

  /**
   * Only read here through the getter; the subclass setter writes it and then schedules a rebind,
   * so assigning the field directly would not update the list.
   */
  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * The views arrive already located in the inflated hierarchy by the subclass; the local field
   * count goes straight to ViewDataBinding.
   */
  protected ActivityFriendmeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, RecyclerView rvList, SwipeRefreshLayout srlRefresh, ViewBlank vbNoResult,
      ViewButtonBlank vbUpgrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.vbNoResult = vbNoResult;
    this.vbUpgrade = vbUpgrade;
  }

  public abstract void setPagingRecyclerViewAdapter(
      @Nullable PagingRecyclerViewAdapter pagingRecyclerViewAdapter);

  @Nullable
  public PagingRecyclerViewAdapter getPagingRecyclerViewAdapter() {
    return mPagingRecyclerViewAdapter;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the returned view is not added to it.
   */
  @NonNull
  public static ActivityFriendmeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendmeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendmeListBinding>inflateInternal(inflater, R.layout.activity_friendme_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root view comes back detached.
   */
  @NonNull
  public static ActivityFriendmeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendmeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendmeListBinding>inflateInternal(inflater, R.layout.activity_friendme_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
   * view came from activity_friendme_list.
   */
  public static ActivityFriendmeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendmeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendmeListBinding)bind(component, view, R.layout.activity_friendme_list);
  }
}
