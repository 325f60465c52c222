/*
 * Typed holder for the layout_blog_comment_item layout: it exposes the face image and the
 * user-info container as final fields, plus two bindable variables. One is a BasicActivity that
 * the subclass sends face clicks to, and the other is a LifeStyleComment whose data fills the row.
 * The inflate overloads build a new view tree and the bind overloads wrap an existing one, using
 * DataBindingUtil's default component when none is given.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.db.main.LifeStyleComment;

public abstract class BlogCommentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final RelativeLayout rlUserInfo;

  /**
   * Read by the subclass at click time to receive the face click; may be null, in which case a
   * click does nothing.
   */
  @Bindable
  protected BasicActivity mBaseActivity;

  /**
   * Supplies the photo path, time and text for the row, and the subclass observes it for changes.
   */
  @Bindable
  protected LifeStyleComment mLifeStyleComment;

  /**
   * The subclass passes a local field count of 1 for the observed comment.
   */
  protected BlogCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFace, RelativeLayout rlUserInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFace = ivFace;
    this.rlUserInfo = rlUserInfo;
  }

  public abstract void setBaseActivity(@Nullable BasicActivity baseActivity);

  @Nullable
  public BasicActivity getBaseActivity() {
    return mBaseActivity;
  }

  public abstract void setLifeStyleComment(@Nullable LifeStyleComment lifeStyleComment);

  @Nullable
  public LifeStyleComment getLifeStyleComment() {
    return mLifeStyleComment;
  }

  @NonNull
  public static BlogCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, the returned tree is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the layout that is inflated; the type argument only fixes the return
    // type.
    return ViewDataBinding.<BlogCommentItemBinding>inflateInternal(inflater, R.layout.layout_blog_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlogCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and does not attach it.
    return ViewDataBinding.<BlogCommentItemBinding>inflateInternal(inflater, R.layout.layout_blog_comment_item, null, false, component);
  }

  @NonNull
  public static BlogCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlogCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build the matching binding class for the existing view.
    return (BlogCommentItemBinding)bind(component, view, R.layout.layout_blog_comment_item);
  }
}
