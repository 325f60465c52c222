/*
 * Declares the views and variables of a blog list row for layout_list_blog_item: four views with
 * ids, plus four bindable variables for the blog type, the lifestyle entry, a fragment and a blog
 * activity. The setters for these variables are left to a concrete subclass. The static inflate
 * and bind overloads all end in ViewDataBinding calls that name this layout resource. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.td.transdr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.activity.basic.BasicBlogActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.db.main.LifeStyle;

public abstract class ListBlogItemBinding extends ViewDataBinding {

        /**
         * These view fields are final and are set only by the constructor, from views that the
         * concrete subclass resolves.
         */
        @NonNull
        public final android.widget.ImageView ivFace;
        @NonNull
        public final android.widget.ImageView ivPhoto;
        @NonNull
        public final android.widget.LinearLayout llListBlogItem;
        @NonNull
        public final androidx.recyclerview.widget.RecyclerView rvPhotoList;
    /**
     * The bindable fields are protected so that subclass setters can write them; the getters here
     * only read them back and may return null.
     */
    @Bindable
    protected String mBlogType;
    @Bindable
    protected LifeStyle mLifeStyle;
    @Bindable
    protected BasicFragment mBasicFragment;
    @Bindable
    protected BasicBlogActivity mBasicBlogActivity;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; it is handed
     * straight to ViewDataBinding.
     */
    protected ListBlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivFace
        , android.widget.ImageView ivPhoto
        , android.widget.LinearLayout llListBlogItem
        , androidx.recyclerview.widget.RecyclerView rvPhotoList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivFace = ivFace;
            this.ivPhoto = ivPhoto;
            this.llListBlogItem = llListBlogItem;
            this.rvPhotoList = rvPhotoList;
    }
    /**
     * The setters are abstract, so whether a new value causes a rebind is decided by the subclass.
     */
    public abstract void setBlogType(@Nullable String BlogType);
    @Nullable
    public String getBlogType() {
        return mBlogType;
    }
    public abstract void setLifeStyle(@Nullable LifeStyle LifeStyle);
    @Nullable
    public LifeStyle getLifeStyle() {
        return mLifeStyle;
    }
    public abstract void setBasicFragment(@Nullable BasicFragment BasicFragment);
    @Nullable
    public BasicFragment getBasicFragment() {
        return mBasicFragment;
    }
    public abstract void setBasicBlogActivity(@Nullable BasicBlogActivity BasicBlogActivity);
    @Nullable
    public BasicBlogActivity getBasicBlogActivity() {
        return mBasicBlogActivity;
    }
    /**
     * With attachToRoot true the row is added to root; with a null root, LayoutInflater applies no
     * layout params from the parent.
     */
    @NonNull
    public static ListBlogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListBlogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on layout_list_blog_item resolving to a subclass of this type; the
        // component is typed as Object in this deprecated form.
        return (ListBlogItemBinding)androidx.databinding.ViewDataBinding.<ListBlogItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_blog_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates detached from any parent: root is null and attachToRoot is false.
     */
    @NonNull
    public static ListBlogItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListBlogItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ListBlogItemBinding)androidx.databinding.ViewDataBinding.<ListBlogItemBinding>inflateInternal(inflater, com.td.transdr.R.layout.layout_list_blog_item, null, false, bindingComponent);
    }
    /**
     * Binds to a view that is already inflated; the view must be the root of
     * layout_list_blog_item, since that layout id is passed for the lookup.
     */
    @NonNull
    public static ListBlogItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListBlogItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ListBlogItemBinding)bind(bindingComponent, view, com.td.transdr.R.layout.layout_list_blog_item);
    }
}
