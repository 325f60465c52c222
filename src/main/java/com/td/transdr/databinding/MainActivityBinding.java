/*
 * Declares the main screen's views, a custom view pager and the MainActivity variable, and
 * provides static factories that inflate or bind R.layout.activity_main. The short inflate and
 * bind overloads supply the default binding component and delegate to the deprecated ones, which
 * go through the base class. A subclass implements setMainActivity and passes the located views to
 * the constructor.
 */
package com.td.transdr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.td.transdr.R;
import com.td.transdr.activity.main.MainActivity;
import com.td.transdr.view.MyViewPager;

/**
 * Provides a convenient way to assign User interface-related values that might change
 * at runtime based aon the state of your app.
 *
 * This is generated Binding Class
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox cbChat;
    @NonNull
    public final CheckBox cbLifeStyle;
    @NonNull
    public final CheckBox cbMine;
    @NonNull
    public final CheckBox cbSearch;
    /**
     * Like every view field here, public, final and set once by the constructor, so activity code
     * can use it directly.
     */
    @NonNull
    public final LinearLayout llSelector;
    @NonNull
    public final RelativeLayout rlChat;
    @NonNull
    public final RelativeLayout rlLifeStyle;
    @NonNull
    public final RelativeLayout rlMine;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvMessageCount;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final MyViewPager vpMain;
    // variables
    @Bindable
    protected MainActivity mMainActivity;

    /**
     * Each view is stored exactly as the subclass supplies it, and the local field count goes
     * straight to the base class.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbChat
        , CheckBox cbLifeStyle
        , CheckBox cbMine
        , CheckBox cbSearch
        , LinearLayout llSelector
        , RelativeLayout rlChat
        , RelativeLayout rlLifeStyle
        , RelativeLayout rlMine
        , RelativeLayout rlSearch
        , TextView tvLeft
        , TextView tvMessageCount
        , TextView tvRight
        , MyViewPager vpMain
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbChat = cbChat;
        this.cbLifeStyle = cbLifeStyle;
        this.cbMine = cbMine;
        this.cbSearch = cbSearch;
        this.llSelector = llSelector;
        this.rlChat = rlChat;
        this.rlLifeStyle = rlLifeStyle;
        this.rlMine = rlMine;
        this.rlSearch = rlSearch;
        this.tvLeft = tvLeft;
        this.tvMessageCount = tvMessageCount;
        this.tvRight = tvRight;
        this.vpMain = vpMain;
    }
    /**
     * Abstract; the concrete binding decides how the activity is stored and when a rebind follows.
     */
    public abstract void setMainActivity(@Nullable MainActivity MainActivity);

    @Nullable
    public MainActivity getMainActivity() {
        return mMainActivity;
    }

    @NonNull
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflated layout take layout parameters from it; attachToRoot
        // decides whether it is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached with no parent; the caller adds the root view itself, for example
        // through setContentView.
        return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MainActivityBinding bind(View view, Object bindingComponent) {
        // The given view must belong to an activity_main layout; the result is cast to this type.
        return (MainActivityBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
