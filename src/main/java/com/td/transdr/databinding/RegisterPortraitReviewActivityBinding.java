/*
 * Declares the binding type for the activity_register_portrait_review layout, exposing the title
 * and the ivFace image view and holding a bindable RegisterPortraitReviewActivity. The inflate
 * overloads without a component substitute DataBindingUtil's default component and inflate this
 * layout's resource through inflateInternal. The bind overloads wrap an already inflated view of
 * this layout. Subclasses implement setRegisterPortraitReviewActivity, which stores the activity
 * that the getter returns.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.register.RegisterPortraitReviewActivity;
import com.td.transdr.view.CustomTitle;

public abstract class RegisterPortraitReviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final ImageView ivFace;

  @Bindable
  protected RegisterPortraitReviewActivity mRegisterPortraitReviewActivity;

  /**
   * The subclass passes its local field count and takes both views from its bindings array.
   */
  protected RegisterPortraitReviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, ImageView ivFace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    // ivFace is public and non-null, so callers can set its image directly through the binding.
    this.ivFace = ivFace;
  }

  public abstract void setRegisterPortraitReviewActivity(RegisterPortraitReviewActivity registerPortraitReviewActivity);

  public RegisterPortraitReviewActivity getRegisterPortraitReviewActivity() {
    return mRegisterPortraitReviewActivity;
  }

  @NonNull
  public static RegisterPortraitReviewActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is the usual entry point when no custom component is in
    // use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  @NonNull
  public static RegisterPortraitReviewActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the new tree is added to root or only sized against it.
    return ViewDataBinding.<RegisterPortraitReviewActivityBinding>inflateInternal(
      inflater, R.layout.activity_register_portrait_review, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterPortraitReviewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  @NonNull
  public static RegisterPortraitReviewActivityBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return ViewDataBinding.<RegisterPortraitReviewActivityBinding>inflateInternal(
      inflater, R.layout.activity_register_portrait_review, null, false, component);
  }

  public static RegisterPortraitReviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent as Object for backwards compatibility.
   */
  @Deprecated
  public static RegisterPortraitReviewActivityBinding bind(@NonNull View view, Object component) {
    // The layout id tells the base class which binding to create or return for the given view.
    return (RegisterPortraitReviewActivityBinding) bind(component, view, R.layout.activity_register_portrait_review);
  }
}
