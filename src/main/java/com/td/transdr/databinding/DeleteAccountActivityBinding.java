/*
 * Gives typed access to the delete-account layout's title bar and password field, and carries a
 * bindable DeleteAccountActivity. The static inflate overloads all resolve to inflateInternal with
 * R.layout.activity_delete_account. The bind overloads resolve to ViewDataBinding.bind for an
 * already inflated view. Each fills in the default binding component when none is given. The
 * activity is assigned through the abstract setter, which a subclass implements to do the dirty
 * marking and rebind; the getter only returns whatever was last stored.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.DeleteAccountActivity;
import com.td.transdr.view.CustomTitle;

@SuppressWarnings("unchecked")
public abstract class DeleteAccountActivityBinding extends ViewDataBinding {

    /**
     * getDeleteAccountActivity returns null here until the setter has been called.
     */
    @Bindable
    protected DeleteAccountActivity mDeleteAccountActivity;
    
    @NonNull
    public final CustomTitle ctTitle;
    
    @NonNull
    public final AppCompatEditText etPassWord;
    
    /**
     * Implementations are expected to store the value and request a rebind; null is allowed.
     */
    public abstract void setDeleteAccountActivity(@Nullable DeleteAccountActivity deleteAccountActivity);
    @Nullable
    public DeleteAccountActivity getDeleteAccountActivity() {
        return mDeleteAccountActivity;
    }
    
    /**
     * Views come in already located in the layout and in this order. The subclass's mapped array
     * decides which view fills each parameter.
     */
    protected DeleteAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTitle ctTitle, AppCompatEditText etPassWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etPassWord = etPassWord;
    }
    
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so the binding adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root joins the given parent; the binding is returned
        // either way.
        return inflateInternal(inflater, R.layout.activity_delete_account, root, attachToRoot, component);
    }
    
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static DeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach leave the returned root detached, without container layout
        // params.
        return inflateInternal(inflater, R.layout.activity_delete_account, null, false, component);
    }
    
    @NonNull
    public static DeleteAccountActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static DeleteAccountActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid because the concrete class is chosen from the activity_delete_account
        // layout id passed here.
        return (DeleteAccountActivityBinding) bind(component, view, R.layout.activity_delete_account);
    }
}
