/*
 * Abstract binding type for the layout_pic_item_editable layout. It exposes the ivThumbnail image
 * view and holds two bindable variables, a BasicActivity and an Attachment; a concrete subclass
 * stores them and refreshes the views. The inflate and bind overloads without a binding component
 * pass the default component on. The others go through ViewDataBinding with this layout's resource
 * id.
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
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.db.main.Attachment;

public abstract class LayoutPicItemEditableBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivThumbnail;
    /**
     * Bindable, so a change announced with its property id reaches observers. The subclass uses it
     * to supply the click handler and the pending-state check.
     */
    @Bindable
    protected BasicActivity mBasicActivity;
    /**
     * The attachment whose thumbnail and edit state the item shows.
     */
    @Bindable
    protected Attachment mAttachment;

    protected LayoutPicItemEditableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivThumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumbnail = ivThumbnail;
    }
    /**
     * Implementations store the activity, set its dirty bit and request a rebind.
     */
    public abstract void setBasicActivity(@Nullable BasicActivity BasicActivity);

    @Nullable
    public BasicActivity getBasicActivity() {
        return mBasicActivity;
    }
    /**
     * Implementations store the attachment, set its dirty bit and request a rebind.
     */
    public abstract void setAttachment(@Nullable Attachment Attachment);

    @Nullable
    public Attachment getAttachment() {
        return mAttachment;
    }

    @NonNull
    public static LayoutPicItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutPicItemEditableBinding>inflateInternal(inflater, R.layout.layout_pic_item_editable, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutPicItemEditableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPicItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the view.
        return ViewDataBinding.<LayoutPicItemEditableBinding>inflateInternal(inflater, R.layout.layout_pic_item_editable, null, false, bindingComponent);
    }
    public static LayoutPicItemEditableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPicItemEditableBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an inflated layout_pic_item_editable layout.
        return (LayoutPicItemEditableBinding)bind(bindingComponent, view, R.layout.layout_pic_item_editable);
    }
}
