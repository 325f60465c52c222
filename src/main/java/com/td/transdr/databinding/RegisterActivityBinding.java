/*
 * Describes the registration screen's view binding. It exposes the title view and the four input
 * fields of the activity_register layout as public fields, and it holds two bindable variables:
 * the registering activity and the User being filled in. The static inflate overloads build the
 * view tree from that layout, and bind attaches to a tree that already exists. Both return a
 * concrete subclass, which implements the abstract setters and keeps the views in step with the
 * variables.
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
import com.td.transdr.activity.account.register.RegisterActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class RegisterActivityBinding extends ViewDataBinding {

  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final AppCompatEditText etAge;

  @NonNull
  public final AppCompatEditText etEmailAddress;

  @NonNull
  public final AppCompatEditText etPassWord;

  @NonNull
  public final AppCompatEditText etUserName;

  /**
   * Kept so a subclass can route view clicks to the activity; it is changed only through
   * setRegisterActivity.
   */
  @Bindable
  protected RegisterActivity mRegisterActivity;

  /**
   * The user whose fields the inputs show; it may be null, and getUser then returns null.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the views passed in
   * are stored as given.
   */
  protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, AppCompatEditText etAge, AppCompatEditText etEmailAddress,
      AppCompatEditText etPassWord, AppCompatEditText etUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.etAge = etAge;
    this.etEmailAddress = etEmailAddress;
    this.etPassWord = etPassWord;
    this.etUserName = etUserName;
  }

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setRegisterActivity(@Nullable RegisterActivity registerActivity);

  @Nullable
  public RegisterActivity getRegisterActivity() {
    return mRegisterActivity;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the tree is inflated detached, so the caller must place binding.getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static RegisterActivityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_register layout, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RegisterActivityBinding)bind(component, view, R.layout.activity_register);
  }
}
