/*
 * Exposes the crop screen's title bar, CropView and five TextViews from the activity_crop layout
 * as final fields. It also carries a bindable CropActivity whose handler methods the layout's
 * click listeners call. Instances come from the static factories: the inflate overloads route into
 * inflateInternal with R.layout.activity_crop, and the bind overloads into ViewDataBinding.bind.
 * Both use the default binding component unless one is passed. The activity is stored in a
 * protected field, and the abstract setter is what flags the change and schedules a rebind so the
 * listeners are refreshed.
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
import com.td.transdr.activity.album.CropActivity;
import com.td.transdr.view.CropView;
import com.td.transdr.view.CustomTitle;

@SuppressWarnings("unchecked")
public abstract class CropActivityBinding extends ViewDataBinding {

    /**
     * Read on each binding pass to build the click listeners. While it is null, the clickable
     * views get no listeners.
     */
    @Bindable
    protected CropActivity mCropActivity;
    
    @NonNull
    public final CustomTitle ctTitle;
    
    @NonNull
    public final CropView cvImageView;
    
    @NonNull
    public final TextView tvCoverBottom;
    
    @NonNull
    public final TextView tvCoverLeft;
    
    @NonNull
    public final TextView tvCoverRight;
    
    @NonNull
    public final TextView tvCoverTop;
    
    @NonNull
    public final TextView tvSelectorBorder;
    
    /**
     * Implementations store the activity, mark it dirty and request a rebind, which rebuilds the
     * three click listeners.
     */
    public abstract void setCropActivity(@Nullable CropActivity cropActivity);
    @Nullable
    public CropActivity getCropActivity() {
        return mCropActivity;
    }
    
    /**
     * Views arrive in the order declared here, and the subclass must follow it when picking them
     * out of its mapped array. Four of them are TextViews, so a wrong order would swap them
     * without any cast failure.
     */
    protected CropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTitle ctTitle, CropView cvImageView, TextView tvCoverBottom, TextView tvCoverLeft,
        TextView tvCoverRight, TextView tvCoverTop, TextView tvSelectorBorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.cvImageView = cvImageView;
        this.tvCoverBottom = tvCoverBottom;
        this.tvCoverLeft = tvCoverLeft;
        this.tvCoverRight = tvCoverRight;
        this.tvCoverTop = tvCoverTop;
        this.tvSelectorBorder = tvSelectorBorder;
    }
    
    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated LinearLayout root is added to the parent; the
        // binding is returned in both cases.
        return inflateInternal(inflater, R.layout.activity_crop, root, attachToRoot, component);
    }
    
    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static CropActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the root comes back detached and without layout params from a
        // container.
        return inflateInternal(inflater, R.layout.activity_crop, null, false, component);
    }
    
    @NonNull
    public static CropActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static CropActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the subclass is chosen from the activity_crop layout id given
        // here.
        return (CropActivityBinding) bind(component, view, R.layout.activity_crop);
    }
}
