/*
 * Declares the view references and two bindable variables, a User and an EditSettingActivity, for
 * the activity_edit_setting layout, and leaves the setters abstract for a concrete binding to
 * implement. The static inflate and bind methods build an instance from that layout or from an
 * already inflated view, using the default binding component when none is given.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditSettingActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class EditSettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final AppCompatTextView tvAboutUs;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvPassword;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final AppCompatTextView tvTermsOfUs;

  /**
   * Holds the User passed to setUser; getUser returns it and may return null.
   */
  @Bindable
  protected User mUser;

  /**
   * Holds the activity passed to setEditSettingActivity and stays null until one is set.
   */
  @Bindable
  protected EditSettingActivity mEditSettingActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable slots the
   * concrete binding will register.
   */
  protected EditSettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, AppCompatTextView tvAboutUs, AppCompatTextView tvEmail,
      AppCompatTextView tvPassword, AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvSupport,
      AppCompatTextView tvTermsOfUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvEmail = tvEmail;
    this.tvPassword = tvPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSupport = tvSupport;
    this.tvTermsOfUs = tvTermsOfUs;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setEditSettingActivity(
      @Nullable EditSettingActivity editSettingActivity);

  @Nullable
  public EditSettingActivity getEditSettingActivity() {
    return mEditSettingActivity;
  }

  @NonNull
  public static EditSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on, so this form and the four-argument form inflate the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditSettingActivityBinding>inflateInternal(inflater, R.layout.activity_edit_setting, root, attachToRoot, component);
  }

  @NonNull
  public static EditSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<EditSettingActivityBinding>inflateInternal(inflater, R.layout.activity_edit_setting, null, false, component);
  }

  public static EditSettingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditSettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against activity_edit_setting and casts the resulting binding to this type.
    return (EditSettingActivityBinding)bind(component, view, R.layout.activity_edit_setting);
  }
}
