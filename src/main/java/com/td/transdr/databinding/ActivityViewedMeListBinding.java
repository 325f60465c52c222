/*
 * Typed view holder for the activity_viewed_me_list layout: the five views of the layout are
 * exposed as final fields, and one bindable paging adapter is applied by the concrete subclass to
 * the list. The static inflate overloads build a new view tree from the layout, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil's default component. Callers keep the returned instance and set the adapter, and
 * the subclass pushes it into rvList on the next rebind.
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

public abstract class ActivityViewedMeListBinding extends ViewDataBinding {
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
   * Written only by the subclass setter and read back by getPagingRecyclerViewAdapter; stays null
   * until a caller sets it, and null is accepted.
   */
  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * The views arrive already resolved from the inflated hierarchy by the subclass;
   * _localFieldCount is the number of observed local fields, which ActivityViewedMeListBindingImpl
   * passes as 0.
   */
  protected ActivityViewedMeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ActivityViewedMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false, the new view tree is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewedMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated, and the type argument only fixes the return
    // type.
    return ViewDataBinding.<ActivityViewedMeListBinding>inflateInternal(inflater, R.layout.activity_viewed_me_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewedMeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewedMeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the tree detached from any parent.
    return ViewDataBinding.<ActivityViewedMeListBinding>inflateInternal(inflater, R.layout.activity_viewed_me_list, null, false, component);
  }

  @NonNull
  public static ActivityViewedMeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewedMeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the existing view.
    return (ActivityViewedMeListBinding)bind(component, view, R.layout.activity_viewed_me_list);
  }
}
