/*
 * Exposes the thumbnail ImageView of R.layout.layout_activity_list_friend_item together with two
 * bindable variables, a User and a BasicActivity. Each variable has a getter over its protected
 * field and an abstract setter. All static factories end in ViewDataBinding.inflateInternal or
 * bind with that layout id and cast the result to this type.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.db.main.User;

public abstract class ActivityListFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  /**
   * From outside, only the abstract setter changes it; the getter returns whatever was last
   * stored, possibly null.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected BasicActivity mBasicActivity;

  /**
   * The thumbnail arrives already located in the inflated view; the other arguments go straight to
   * ViewDataBinding.
   */
  protected ActivityListFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setBasicActivity(@Nullable BasicActivity basicActivity);

  @Nullable
  public BasicActivity getBasicActivity() {
    return mBasicActivity;
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only informs its
   * layout parameters.
   */
  @NonNull
  public static ActivityListFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListFriendItemBinding>inflateInternal(inflater, R.layout.layout_activity_list_friend_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload: explicit component, no parent, not attached.
   */
  @NonNull
  @Deprecated
  public static ActivityListFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListFriendItemBinding>inflateInternal(inflater, R.layout.layout_activity_list_friend_item, null, false, component);
  }

  public static ActivityListFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates a binding for a view that is already inflated; the view is expected to
   * come from this layout.
   */
  @Deprecated
  public static ActivityListFriendItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListFriendItemBinding)bind(component, view, R.layout.layout_activity_list_friend_item);
  }
}
