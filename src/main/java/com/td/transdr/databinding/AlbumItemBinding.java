/*
 * Typed holder for the layout_album_item layout: it exposes the thumbnail, the bottom bar and two
 * text views as final fields, plus two bindable variables, an AlbumActivity and an ImageBucket.
 * The inflate overloads create the view tree from the layout, and the bind overloads wrap an
 * existing view; those without a component use DataBindingUtil's default. The concrete subclass
 * supplies the setters and decides which variables actually refresh the views.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.album.AlbumActivity;
import com.td.transdr.tools.album.ImageBucket;

public abstract class AlbumItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvBucketImageCount;

  @NonNull
  public final TextView tvBucketName;

  /**
   * Stored by the subclass setter and returned by getAlbumActivity; setting it does not schedule a
   * rebind.
   */
  @Bindable
  protected AlbumActivity mAlbumActivity;

  /**
   * Source of the bucket name, image count and thumbnail shown in the row; may be null.
   */
  @Bindable
  protected ImageBucket mImageBucket;

  /**
   * The subclass passes the four views already resolved from the inflated tree and a local field
   * count of 0.
   */
  protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThumbnail, LinearLayout llBottom, TextView tvBucketImageCount,
      TextView tvBucketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.llBottom = llBottom;
    this.tvBucketImageCount = tvBucketImageCount;
    this.tvBucketName = tvBucketName;
  }

  public abstract void setAlbumActivity(@Nullable AlbumActivity albumActivity);

  @Nullable
  public AlbumActivity getAlbumActivity() {
    return mAlbumActivity;
  }

  public abstract void setImageBucket(@Nullable ImageBucket imageBucket);

  @Nullable
  public ImageBucket getImageBucket() {
    return mImageBucket;
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false, the new tree is returned without being added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the type argument only sets the return type.
    return ViewDataBinding.<AlbumItemBinding>inflateInternal(inflater, R.layout.layout_album_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and does not attach it.
    return ViewDataBinding.<AlbumItemBinding>inflateInternal(inflater, R.layout.layout_album_item, null, false, component);
  }

  @NonNull
  public static AlbumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlbumItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup build the binding class for this layout around the existing
    // view.
    return (AlbumItemBinding)bind(component, view, R.layout.layout_album_item);
  }
}
