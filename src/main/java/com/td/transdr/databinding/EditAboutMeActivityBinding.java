/*
 * Declares the binding for activity_edit_about_me: a CustomTitle, the etAboutMe edit text, and two
 * bindable variables, a User and an EditAboutMeActivity. The concrete subclass implements the
 * setters, keeps the field's text in step with the user's about-me value and wires the save
 * action. This class stores the variables for the getters. It also provides static inflate and
 * bind factories that use the default component when none is given.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditAboutMeActivity;
import com.td.transdr.db.main.User;
import com.td.transdr.view.CustomTitle;

public abstract class EditAboutMeActivityBinding extends ViewDataBinding {


    protected EditAboutMeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitle ctTitle
        , EditText etAboutMe
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The views are resolved before this constructor runs and stay fixed for the life of the
        // binding.
        this.ctTitle = ctTitle;
        this.etAboutMe = etAboutMe;
    }



    /**
     * Protected so that subclass setters can assign it; it stays null until set.
     */
    @Bindable
    protected User mUser;
    @Bindable
    protected EditAboutMeActivity mEditAboutMeActivity;

    public final CustomTitle ctTitle;
    public final EditText etAboutMe;

    public abstract void setUser(@Nullable User user);
    public abstract void setEditAboutMeActivity(@Nullable EditAboutMeActivity editAboutMeActivity);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @Nullable
    public EditAboutMeActivity getEditAboutMeActivity() {
        return mEditAboutMeActivity;
    }

    @NonNull
    public static EditAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EditAboutMeActivityBinding)inflateInternal(inflater, R.layout.activity_edit_about_me, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EditAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditAboutMeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EditAboutMeActivityBinding)inflateInternal(inflater, R.layout.activity_edit_about_me, null, false, bindingComponent);
    }
    @NonNull
    public static EditAboutMeActivityBinding bind(@NonNull View view) {
        // Reuses an already inflated view tree; the layout id selects this binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EditAboutMeActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EditAboutMeActivityBinding)bind(bindingComponent, view, R.layout.activity_edit_about_me);
    }
}
