/*
 * Declares the binding for the dialog_center_menu_item layout, whose one view is the tvCancel text
 * view, along with two bindable variables: a BasicActivity and a BaseModel. The concrete subclass
 * supplies the setters and the view updates. This class holds the fields that the getters read and
 * offers static inflate and bind entry points. When no binding component is given, those entry
 * points fall back to the default one.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.view.dialog.BaseModel;

public abstract class DialogCenterMenuItemBinding extends ViewDataBinding {


    /**
     * _localFieldCount is the number of observed objects the subclass tracks; tvCancel arrives
     * already resolved from the inflated tree.
     */
    protected DialogCenterMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
    }

    /**
     * Protected so that subclass setters can assign it directly; the getter returns whatever was
     * last set, possibly null.
     */
    @Bindable
    protected BasicActivity mBaseActivity;
    @Bindable
    protected BaseModel mBaseModel;

    public final TextView tvCancel;

    public abstract void setBaseActivity(@Nullable BasicActivity baseActivity);
    public abstract void setBaseModel(@Nullable BaseModel baseModel);

    @Nullable
    public BasicActivity getBaseActivity() {
        return mBaseActivity;
    }

    @Nullable
    public BaseModel getBaseModel() {
        return mBaseModel;
    }

    @NonNull
    public static DialogCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogCenterMenuItemBinding)inflateInternal(inflater, R.layout.dialog_center_menu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCenterMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with a null parent and attachToRoot false.
        return (DialogCenterMenuItemBinding)inflateInternal(inflater, R.layout.dialog_center_menu_item, null, false, bindingComponent);
    }
    @NonNull
    public static DialogCenterMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogCenterMenuItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view tree, using the dialog_center_menu_item layout id to
        // select this binding type.
        return (DialogCenterMenuItemBinding)bind(bindingComponent, view, R.layout.dialog_center_menu_item);
    }
}
