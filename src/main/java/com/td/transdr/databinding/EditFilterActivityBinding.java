/*
 * Declares the binding contract for the activity_edit_filter layout: public references to its
 * title, photo-only switch and rows, upgrade hint and five filter edit texts, plus two bindable
 * variables, the screen and a user's person information. Subclasses supply the setters that store
 * a variable and trigger a rebind. The getters here just return the stored fields. Every inflate
 * and bind factory ends in the library's inflateInternal or bind with this layout id, so the
 * object returned is the implementation the library maps to that layout.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditFilterActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.SwitchBoolean;

public abstract class EditFilterActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitle ctTitle;

  @NonNull
  public final LinearLayout llPhotoOnly;

  @NonNull
  public final LinearLayout llPhotoOnlyParent;

  @NonNull
  public final SwitchBoolean sbPhotoOnly;

  @NonNull
  public final TextView tvUpgradeHint;

  @NonNull
  public final AppCompatEditText vtcbFilterAge;

  @NonNull
  public final AppCompatEditText vtcbFilterCity;

  @NonNull
  public final AppCompatEditText vtcbFilterCountry;

  @NonNull
  public final AppCompatEditText vtcbFilterSeeking;

  @NonNull
  public final AppCompatEditText vtcbFilterState;

  /**
   * Screen whose click handlers the implementation attaches to the edit texts and the save view. A
   * null value leaves those views without listeners.
   */
  @Bindable
  protected EditFilterActivity mEditFilterActivity;

  /**
   * Source of the search values shown in the filter edit texts and the photo-only switch.
   */
  @Bindable
  protected User.PersonInformation mPersonInformation;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0.
   */
  protected EditFilterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitle ctTitle, LinearLayout llPhotoOnly, LinearLayout llPhotoOnlyParent,
      SwitchBoolean sbPhotoOnly, TextView tvUpgradeHint, AppCompatEditText vtcbFilterAge,
      AppCompatEditText vtcbFilterCity, AppCompatEditText vtcbFilterCountry,
      AppCompatEditText vtcbFilterSeeking, AppCompatEditText vtcbFilterState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctTitle = ctTitle;
    this.llPhotoOnly = llPhotoOnly;
    this.llPhotoOnlyParent = llPhotoOnlyParent;
    this.sbPhotoOnly = sbPhotoOnly;
    this.tvUpgradeHint = tvUpgradeHint;
    this.vtcbFilterAge = vtcbFilterAge;
    this.vtcbFilterCity = vtcbFilterCity;
    this.vtcbFilterCountry = vtcbFilterCountry;
    this.vtcbFilterSeeking = vtcbFilterSeeking;
    this.vtcbFilterState = vtcbFilterState;
  }

  /**
   * Implementations store the screen, mark it dirty and request a rebind, so the listeners change
   * on the next binding pass rather than at once.
   */
  public abstract void setEditFilterActivity(@Nullable EditFilterActivity editFilterActivity);

  @Nullable
  public EditFilterActivity getEditFilterActivity() {
    return mEditFilterActivity;
  }

  /**
   * Implementations store the value and request a rebind, so the views show the new values only
   * after the next binding pass.
   */
  public abstract void setPersonInformation(@Nullable User.PersonInformation personInformation);

  @Nullable
  public User.PersonInformation getPersonInformation() {
    return mPersonInformation;
  }

  @NonNull
  public static EditFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent is set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout params and the new root is not
    // added to it.
    return ViewDataBinding.<EditFilterActivityBinding>inflateInternal(inflater, R.layout.activity_edit_filter, root, attachToRoot, component);
  }

  @NonNull
  public static EditFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<EditFilterActivityBinding>inflateInternal(inflater, R.layout.activity_edit_filter, null, false, component);
  }

  public static EditFilterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFilterActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_edit_filter for the library to hand back this
    // binding type.
    return (EditFilterActivityBinding)bind(component, view, R.layout.activity_edit_filter);
  }
}
