/*
 * Describes the location step's view binding for the activity_register_location layout. It exposes
 * the title and three input fields for city, country and state as public fields, and holds two
 * bindable variables: the location activity and the User being edited. The inflate overloads
 * create the view tree from that layout, and bind wraps one that already exists. A concrete
 * subclass implements both setters and does the view updates.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterLocationActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class RegisterLocationActivityBinding extends ViewDataBinding {

  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final AppCompatEditText vtcbCity;

  @NonNull
  public final AppCompatEditText vtcbCountry;

  @NonNull
  public final AppCompatEditText vtcbState;

  /**
   * Read by a subclass when it binds views to the activity; it changes only through
   * setRegisterLocationActivity.
   */
  @Bindable
  protected RegisterLocationActivity mRegisterLocationActivity;

  /**
   * The user shown in the fields; it may be null, and getUser then returns null.
   */
  @Bindable
  protected User mUser;

  /**
   * The views are stored as given; _localFieldCount tells the base class how many observable slots
   * the subclass uses.
   */
  protected RegisterLocationActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitle ctTitle, AppCompatEditText vtcbCity,
      AppCompatEditText vtcbCountry, AppCompatEditText vtcbState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.vtcbCity = vtcbCity;
    this.vtcbCountry = vtcbCountry;
    this.vtcbState = vtcbState;
  }

  /**
   * Implemented by the subclass, which stores the activity and schedules a rebind.
   */
  public abstract void setRegisterLocationActivity(
      @Nullable RegisterLocationActivity registerLocationActivity);

  @Nullable
  public RegisterLocationActivity getRegisterLocationActivity() {
    return mRegisterLocationActivity;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static RegisterLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used. When attachToRoot is false, root supplies only layout
    // parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterLocationActivityBinding>inflateInternal(inflater, R.layout.activity_register_location, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterLocationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated tree stays detached until the caller places getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterLocationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterLocationActivityBinding>inflateInternal(inflater, R.layout.activity_register_location, null, false, component);
  }

  public static RegisterLocationActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_register_location layout, because the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterLocationActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegisterLocationActivityBinding)bind(component, view, R.layout.activity_register_location);
  }
}
