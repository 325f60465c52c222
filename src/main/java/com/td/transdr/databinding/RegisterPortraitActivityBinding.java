/*
 * Declares the binding type for the activity_register_portrait layout, exposing the title and
 * button-row views as fields and holding a bindable RegisterPortraitActivity. The inflate
 * overloads that take no component pass DataBindingUtil's default component on to inflateInternal
 * with this layout's resource id. The bind overloads wrap a view that has already been inflated
 * from the same layout. Subclasses implement setRegisterPortraitActivity, which stores the
 * activity that the getter returns.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterPortraitActivity;
import com.td.transdr.view.CustomTitle;

public abstract class RegisterPortraitActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final LinearLayout llBtns;

  @Bindable
  protected RegisterPortraitActivity mRegisterPortraitActivity;

  /**
   * _localFieldCount tells the base class how many observable locals to track; the subclass
   * supplies both views from its bindings array.
   */
  protected RegisterPortraitActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, LinearLayout llBtns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.llBtns = llBtns;
  }

  public abstract void setRegisterPortraitActivity(RegisterPortraitActivity registerPortraitActivity);

  public RegisterPortraitActivity getRegisterPortraitActivity() {
    return mRegisterPortraitActivity;
  }

  @NonNull
  public static RegisterPortraitActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  @NonNull
  public static RegisterPortraitActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<RegisterPortraitActivityBinding>inflateInternal(
      inflater, R.layout.activity_register_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterPortraitActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  @NonNull
  public static RegisterPortraitActivityBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is passed, so the inflated tree is not attached anywhere.
    return ViewDataBinding.<RegisterPortraitActivityBinding>inflateInternal(
      inflater, R.layout.activity_register_portrait, null, false, component);
  }

  public static RegisterPortraitActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  public static RegisterPortraitActivityBinding bind(@NonNull View view, Object component) {
    // The layout id tells the base class which binding to create or return for this view.
    return (RegisterPortraitActivityBinding) bind(component, view, R.layout.activity_register_portrait);
  }
}
