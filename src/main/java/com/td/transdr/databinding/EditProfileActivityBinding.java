/*
 * Declares the binding contract for the activity_edit_profile layout: public references to its
 * title and five profile edit texts, plus two bindable variables, a User and the profile screen.
 * Subclasses implement the setters, which store a variable and trigger a rebind, while the getters
 * here return the stored fields. Every static inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id.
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
import com.td.transdr.activity.account.editor.EditProfileActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class EditProfileActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final AppCompatEditText vtcbAge;

  @NonNull
  public final AppCompatEditText vtcbCity;

  @NonNull
  public final AppCompatEditText vtcbCountry;

  @NonNull
  public final AppCompatEditText vtcbState;

  @NonNull
  public final AppCompatEditText vtcbTransSex;

  /**
   * Data source for the profile edit texts. It stays null until setUser is called.
   */
  @Bindable
  protected User mUser;

  /**
   * Screen that the implementation's click handling is expected to reach. It stays null until its
   * setter is called.
   */
  @Bindable
  protected EditProfileActivity mEditProfileActivity;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches.
   */
  protected EditProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, AppCompatEditText vtcbAge, AppCompatEditText vtcbCity,
      AppCompatEditText vtcbCountry, AppCompatEditText vtcbState, AppCompatEditText vtcbTransSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.vtcbAge = vtcbAge;
    this.vtcbCity = vtcbCity;
    this.vtcbCountry = vtcbCountry;
    this.vtcbState = vtcbState;
    this.vtcbTransSex = vtcbTransSex;
  }

  /**
   * Implementations store the user and request a rebind, so the edit texts change on the next
   * binding pass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Implementations store the screen and request a rebind in the same way as setUser.
   */
  public abstract void setEditProfileActivity(@Nullable EditProfileActivity editProfileActivity);

  @Nullable
  public EditProfileActivity getEditProfileActivity() {
    return mEditProfileActivity;
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets it supply layout params, and attachToRoot decides whether the new
    // root is also added to it.
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<EditProfileActivityBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static EditProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_edit_profile for the library to hand back
    // this binding type.
    return (EditProfileActivityBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
