/*
 * Declares the binding type for the fragment_stranger_list layout: six view references, one
 * @Bindable PagingRecyclerViewAdapter variable, and static methods that inflate or bind the
 * layout. A concrete subclass passes the views in through the constructor and implements the
 * abstract setter. The getter only returns the stored field.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.view.ViewBlank;

public abstract class FragmentStrangerListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The RecyclerView that FragmentStrangerListBindingImpl passes the adapter variable to on each
   * rebind.
   */
  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final ViewBlank vbNoStranger;

  @Bindable
  protected PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

  /**
   * The views arrive already found and cast and are stored once, because every view field is
   * final.
   */
  protected FragmentStrangerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCancel, RelativeLayout rlHeader, RecyclerView rvUserList,
      SwipeRefreshLayout srlRefresh, TextView tvHeaderText, ViewBlank vbNoStranger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.rlHeader = rlHeader;
    this.rvUserList = rvUserList;
    this.srlRefresh = srlRefresh;
    this.tvHeaderText = tvHeaderText;
    this.vbNoStranger = vbNoStranger;
  }

  /**
   * Abstract; the getter below reads mPagingRecyclerViewAdapter, so it shows whatever the
   * implementation last stored.
   */
  public abstract void setPagingRecyclerViewAdapter(
      @Nullable PagingRecyclerViewAdapter pagingRecyclerViewAdapter);

  @Nullable
  public PagingRecyclerViewAdapter getPagingRecyclerViewAdapter() {
    return mPagingRecyclerViewAdapter;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangerListBinding>inflateInternal(inflater, R.layout.fragment_stranger_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the view is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangerListBinding>inflateInternal(inflater, R.layout.fragment_stranger_list, null, false, component);
  }

  /**
   * Binds an already inflated fragment_stranger_list view using the default component.
   */
  public static FragmentStrangerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrangerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrangerListBinding)bind(component, view, R.layout.fragment_stranger_list);
  }
}
