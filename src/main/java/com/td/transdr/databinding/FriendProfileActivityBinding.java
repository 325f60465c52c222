/*
 * Binds the friend profile screen layout (`R.layout.activity_friend_profile`) to code. It holds
 * final references to that layout's views and to the binding of an included blog item layout. It
 * also declares four bindable variables: the profile activity, the user, the photo pager adapter
 * and the lifestyle. The setters are abstract and the getters only return the protected fields, so
 * values appear here once the subclass's setters have stored them. The static `inflate` and `bind`
 * overloads either inflate that one layout or wrap a view already inflated from it, and supply the
 * default binding component when none is passed.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.adapter.databinding.MyViewPagerAdapter;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.MyViewPager;

public abstract class FriendProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFondClick;

  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final EditText etComment;

  /**
   * Unlike the other fields this is a nested binding object, not a View; its variables and
   * rebinding are driven by the enclosing binding.
   */
  @NonNull
  public final ListBlogItemBinding iBlog;

  @NonNull
  public final ImageButton ibStartConversation;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout llBlockedArea;

  @NonNull
  public final LinearLayout llBlogContainer;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDetailArea;

  @NonNull
  public final RadioGroup rgIndex;

  @NonNull
  public final RelativeLayout rlBlockedContainer;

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
  public final RelativeLayout rlNoPhotos;

  @NonNull
  public final TextView tvAboutMe;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgeAndSex;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSeeAllBlogs;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final MyViewPager vpPicList;

  /**
   * These fields are written by the subclass's setters, which also mark them dirty and request a
   * rebind; assigning a field directly would leave the views stale.
   */
  @Bindable
  protected FriendProfileActivity mFriendProfileActivity;

  @Bindable
  protected User mUser;

  @Bindable
  protected MyViewPagerAdapter mMyPagerViewAdapter;

  @Bindable
  protected LifeStyle mLifeStyle;

  /**
   * `_localFieldCount` is passed through to the base class as the number of observed slots it
   * tracks; every view argument is stored unchanged, so callers must supply them in exactly this
   * parameter order.
   */
  protected FriendProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFondClick, CustomTitle ctTitle, EditText etComment, ListBlogItemBinding iBlog,
      ImageButton ibStartConversation, ImageView ivMask, LinearLayout llBlockedArea,
      LinearLayout llBlogContainer, LinearLayout llComment, LinearLayout llDetailArea,
      RadioGroup rgIndex, RelativeLayout rlBlockedContainer, RelativeLayout rlContainer,
      RelativeLayout rlLine1, RelativeLayout rlLine2, RelativeLayout rlLine3,
      RelativeLayout rlLine4, RelativeLayout rlLine5, RelativeLayout rlLine51,
      RelativeLayout rlNoPhotos, TextView tvAboutMe, TextView tvAddress, TextView tvAgeAndSex,
      TextView tvLike, TextView tvSeeAllBlogs, TextView tvSlogan, MyViewPager vpPicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFondClick = cbFondClick;
    this.ctTitle = ctTitle;
    this.etComment = etComment;
    this.iBlog = iBlog;
    this.ibStartConversation = ibStartConversation;
    this.ivMask = ivMask;
    this.llBlockedArea = llBlockedArea;
    this.llBlogContainer = llBlogContainer;
    this.llComment = llComment;
    this.llDetailArea = llDetailArea;
    this.rgIndex = rgIndex;
    this.rlBlockedContainer = rlBlockedContainer;
    this.rlContainer = rlContainer;
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
    this.rlLine3 = rlLine3;
    this.rlLine4 = rlLine4;
    this.rlLine5 = rlLine5;
    this.rlLine51 = rlLine51;
    this.rlNoPhotos = rlNoPhotos;
    this.tvAboutMe = tvAboutMe;
    this.tvAddress = tvAddress;
    this.tvAgeAndSex = tvAgeAndSex;
    this.tvLike = tvLike;
    this.tvSeeAllBlogs = tvSeeAllBlogs;
    this.tvSlogan = tvSlogan;
    this.vpPicList = vpPicList;
  }

  /**
   * Passing null is allowed; in the subclass a null activity leaves the click listeners unset, so
   * the bound views get null listeners.
   */
  public abstract void setFriendProfileActivity(@Nullable FriendProfileActivity friendProfileActivity);

  @Nullable
  public FriendProfileActivity getFriendProfileActivity() {
    return mFriendProfileActivity;
  }

  /**
   * The subclass also observes the given user, so later property changes on it can trigger a
   * rebind without calling this again.
   */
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
   * `attachToRoot` has the usual `LayoutInflater` meaning: when true the inflated tree is added to
   * `root`; when false `root` only supplies layout parameters.
   */
  @NonNull
  public static FriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in `bind`, so this binding type always corresponds to the one
    // layout id passed.
    return ViewDataBinding.<FriendProfileActivityBinding>inflateInternal(inflater, R.layout.activity_friend_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, with `root` fixed to null and `attachToRoot` to
    // false.
    return ViewDataBinding.<FriendProfileActivityBinding>inflateInternal(inflater, R.layout.activity_friend_profile, null, false, component);
  }

  /**
   * Use this when the view tree was inflated elsewhere from `activity_friend_profile`; it uses the
   * default component, as `inflate` does.
   */
  public static FriendProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FriendProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed along so the base class resolves the view against this layout before
    // the result is cast to this type.
    return (FriendProfileActivityBinding)bind(component, view, R.layout.activity_friend_profile);
  }
}
