/*
 * Declares the binding type for the fragment_mine layout: final references to its views, four
 * @Bindable variables, and static methods that inflate or bind the layout. A concrete subclass
 * passes every view in once through the constructor and implements the four abstract setters. The
 * getters here only return what is held in the protected fields. Every inflate and bind path ends
 * in ViewDataBinding with R.layout.fragment_mine, which creates the binding for that layout id.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.main.MineFragment;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter;
import com.td.transdr.view.MyViewPager;

/**
 * All view fields are final and typed to match the layout, so code holding this binding can use
 * them without findViewById or casts.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView acivFriendedMe;

  @NonNull
  public final AppCompatImageView acivFriends;

  @NonNull
  public final AppCompatImageView acivMatch;

  @NonNull
  public final AppCompatImageView acivViewedMe;

  @NonNull
  public final EditText etComment;

  /**
   * This is the binding of an included layout rather than a view, so that layout's own variables
   * and views are reached through it.
   */
  @NonNull
  public final ListBlogItemBinding iBlog;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout llBlogContainer;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RadioGroup rgIndex;

  @NonNull
  public final RelativeLayout rlBottomContainer;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlLine1;

  @NonNull
  public final RelativeLayout rlLine2;

  @NonNull
  public final RelativeLayout rlLine3;

  @NonNull
  public final RelativeLayout rlLine4;

  @NonNull
  public final RelativeLayout rlLine5;

  @NonNull
  public final RelativeLayout rlLine51;

  @NonNull
  public final RelativeLayout rlMainContainerStyle;

  @NonNull
  public final RelativeLayout rlUploadPhotos;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeAndSex;

  @NonNull
  public final TextView tvFilterSeeking;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvSeeAllBlogs;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVerified;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVipFlag;

  /**
   * A custom pager view type from this app, not a framework class.
   */
  @NonNull
  public final MyViewPager vpPicList;

  @Bindable
  protected MineFragment mMineFragment;

  @Bindable
  protected User mUser;

  @Bindable
  protected MyViewPagerAdapter mMyPagerViewAdapter;

  @Bindable
  protected LifeStyle mLifeStyle;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The views arrive already
   * found and cast, and are stored once because the fields are final.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView acivFriendedMe, AppCompatImageView acivFriends,
      AppCompatImageView acivMatch, AppCompatImageView acivViewedMe, EditText etComment,
      ListBlogItemBinding iBlog, ImageView ivBtn, ImageView ivMask, LinearLayout llBlogContainer,
      LinearLayout llComment, RadioGroup rgIndex, RelativeLayout rlBottomContainer,
      RelativeLayout rlContainer, RelativeLayout rlLine1, RelativeLayout rlLine2,
      RelativeLayout rlLine3, RelativeLayout rlLine4, RelativeLayout rlLine5,
      RelativeLayout rlLine51, RelativeLayout rlMainContainerStyle, RelativeLayout rlUploadPhotos,
      TextView tvAboutMe, TextView tvAddress, TextView tvAgeAndSex, TextView tvFilterSeeking,
      TextView tvPending, TextView tvSeeAllBlogs, TextView tvUpgrade, TextView tvVerified,
      TextView tvVerify, TextView tvVipFlag, MyViewPager vpPicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acivFriendedMe = acivFriendedMe;
    this.acivFriends = acivFriends;
    this.acivMatch = acivMatch;
    this.acivViewedMe = acivViewedMe;
    this.etComment = etComment;
    this.iBlog = iBlog;
    this.ivBtn = ivBtn;
    this.ivMask = ivMask;
    this.llBlogContainer = llBlogContainer;
    this.llComment = llComment;
    this.rgIndex = rgIndex;
    this.rlBottomContainer = rlBottomContainer;
    this.rlContainer = rlContainer;
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
    this.rlLine3 = rlLine3;
    this.rlLine4 = rlLine4;
    this.rlLine5 = rlLine5;
    this.rlLine51 = rlLine51;
    this.rlMainContainerStyle = rlMainContainerStyle;
    this.rlUploadPhotos = rlUploadPhotos;
    this.tvAboutMe = tvAboutMe;
    this.tvAddress = tvAddress;
    this.tvAgeAndSex = tvAgeAndSex;
    this.tvFilterSeeking = tvFilterSeeking;
    this.tvPending = tvPending;
    this.tvSeeAllBlogs = tvSeeAllBlogs;
    this.tvUpgrade = tvUpgrade;
    this.tvVerified = tvVerified;
    this.tvVerify = tvVerify;
    this.tvVipFlag = tvVipFlag;
    this.vpPicList = vpPicList;
  }

  /**
   * Abstract; getMineFragment below reads mMineFragment directly, so it returns whatever the
   * implementing setter stored there.
   */
  public abstract void setMineFragment(@Nullable MineFragment mineFragment);

  @Nullable
  public MineFragment getMineFragment() {
    return mMineFragment;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setMyPagerViewAdapter(@Nullable MyViewPagerAdapter myPagerViewAdapter);

  @Nullable
  public MyViewPagerAdapter getMyPagerViewAdapter() {
    return mMyPagerViewAdapter;
  }

  public abstract void setLifeStyle(@Nullable LifeStyle lifeStyle);

  @Nullable
  public LifeStyle getLifeStyle() {
    return mLifeStyle;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding creates; the type argument casts the
    // result to this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the parentless overload above but with a
    // caller-chosen component.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * For a view that is already inflated, binding it with the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
