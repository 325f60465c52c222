/*
 * Declares the typed binding for the picture-item layout. It exposes the cover and thumbnail
 * ImageViews as final fields and holds the PicListActivity and ImageItem variables, whose setters
 * the concrete binding supplies. Every static inflate and bind overload ends in inflateInternal or
 * bind with layout_pic_item. They differ only in parent, attach flag and component, which the
 * short forms fill with DataBindingUtil.getDefaultComponent().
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
import com.td.transdr.activity.album.PicListActivity;
import com.td.transdr.tools.album.ImageItem;

public abstract class PicItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivThumbnail;
    @Bindable
    protected PicListActivity mPicListActivity;
    @Bindable
    protected ImageItem mImageItem;

    /**
     * The two views come from the subclass's slot array and are stored once as non-null public
     * fields.
     */
    protected PicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover, ImageView ivThumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivThumbnail = ivThumbnail;
    }

    /**
     * Implemented by the subclass, which decides whether a new value marks anything dirty.
     */
    public abstract void setPicListActivity(@Nullable PicListActivity picListActivity);
    @Nullable
    public PicListActivity getPicListActivity() {
        return mPicListActivity;
    }
    public abstract void setImageItem(@Nullable ImageItem imageItem);
    @Nullable
    public ImageItem getImageItem() {
        // Returns the last value given to setImageItem, or null if none was set.
        return mImageItem;
    }
    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root view to root. The cast holds because the layout
        // id is this binding's own layout.
        return (PicItemBinding)ViewDataBinding.<PicItemBinding>inflateInternal(inflater, R.layout.layout_pic_item, root, attachToRoot, component);
    }
    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return (PicItemBinding)ViewDataBinding.<PicItemBinding>inflateInternal(inflater, R.layout.layout_pic_item, null, false, component);
    }
    public static PicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PicItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating. The layout id tells the library
        // which binding to build for it.
        return (PicItemBinding)bind(component, view, R.layout.layout_pic_item);
    }
}
