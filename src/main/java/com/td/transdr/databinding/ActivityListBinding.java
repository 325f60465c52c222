/*
 * Exposes typed references to the views of R.layout.activity_list, namely the title, the list, the
 * refresh container and the no-result view, plus one bindable paging adapter. The static factories
 * all delegate to ViewDataBinding.inflateInternal or bind with that layout id. The concrete
 * subclass implements the adapter setter and pushes the value into the list.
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

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ViewBlank vbNoResult;

  /**
   * Read back by the getter; only the subclass setter also schedules the rebind that applies it.
   */
  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * The views arrive already found by the subclass; the count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, RecyclerView rvList, SwipeRefreshLayout srlRefresh,
      ViewBlank vbNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.vbNoResult = vbNoResult;
  }

  public abstract void setPagingRecyclerViewAdapter(
      @Nullable PagingRecyclerViewAdapter pagingRecyclerViewAdapter);

  @Nullable
  public PagingRecyclerViewAdapter getPagingRecyclerViewAdapter() {
    return mPagingRecyclerViewAdapter;
  }

  /**
   * Non-deprecated form; it picks up DataBindingUtil's default component before delegating.
   */
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result has no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for an existing view; the view must come from
   * activity_list.
   */
  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
