/*
 * Abstract binding type for the layout_viewpager_item_thumbnail layout. It exposes an included
 * loading layout as the nested iLoading binding and holds a bindable Attachment variable, which a
 * concrete subclass stores and binds. The inflate and bind overloads without a binding component
 * pass the default component on. The others go through ViewDataBinding with this layout's resource
 * id.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.db.main.Attachment;

public abstract class LayoutViewpagerItemThumbnailBinding extends ViewDataBinding {
    /**
     * The binding of the included loading layout. It is final and set once by the constructor.
     */
    @NonNull
    public final com.td.transdr.databinding.LoadingBinding iLoading;
    /**
     * Bindable, so a change announced with its property id reaches observers of this variable.
     */
    @Bindable
    protected Attachment mAttachment;

    protected LayoutViewpagerItemThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.td.transdr.databinding.LoadingBinding iLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iLoading = iLoading;
    }
    /**
     * Implementations store the attachment, mark it dirty and request a rebind.
     */
    public abstract void setAttachment(@Nullable Attachment Attachment);

    @Nullable
    public Attachment getAttachment() {
        return mAttachment;
    }

    @NonNull
    public static LayoutViewpagerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutViewpagerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutViewpagerItemThumbnailBinding>inflateInternal(inflater, R.layout.layout_viewpager_item_thumbnail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutViewpagerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutViewpagerItemThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view.
        return ViewDataBinding.<LayoutViewpagerItemThumbnailBinding>inflateInternal(inflater, R.layout.layout_viewpager_item_thumbnail, null, false, bindingComponent);
    }
    public static LayoutViewpagerItemThumbnailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutViewpagerItemThumbnailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an inflated layout_viewpager_item_thumbnail layout, since
        // this layout id decides how it is bound.
        return (LayoutViewpagerItemThumbnailBinding)bind(bindingComponent, view, R.layout.layout_viewpager_item_thumbnail);
    }
}
