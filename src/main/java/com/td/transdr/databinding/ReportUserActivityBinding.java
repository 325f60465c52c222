/*
 * Declares the binding for the report-user layout. It exposes the title and the report text field
 * as fixed public views and holds a bindable ReportUserActivity that subclasses set and this class
 * reads back. The static methods either inflate R.layout.activity_report_user or bind an existing
 * view, and return the result as this type. Overloads without a component fall back to
 * DataBindingUtil's default component.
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
import com.td.transdr.activity.friends.ReportUserActivity;
import com.td.transdr.view.CustomTitle;

public abstract class ReportUserActivityBinding extends ViewDataBinding {
    @NonNull
    public final CustomTitle ctTitle;
    @NonNull
    public final EditText etReportContent;
    /**
     * Holds whatever the subclass's setReportUserActivity last stored; it is null until that
     * setter runs.
     */
    @Bindable
    protected ReportUserActivity mReportUserActivity;

    /**
     * The subclass finds the view arguments in the inflated layout and passes them in this order:
     * title first, then the text field.
     */
    protected ReportUserActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTitle ctTitle, EditText etReportContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctTitle = ctTitle;
        this.etReportContent = etReportContent;
    }

    /**
     * Implementations store the activity and schedule a rebind so that the layout's click handler
     * targets it.
     */
    public abstract void setReportUserActivity(@Nullable ReportUserActivity reportUserActivity);

    @Nullable
    public ReportUserActivity getReportUserActivity() {
        return mReportUserActivity;
    }

    @NonNull
    public static ReportUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form, so the layout id is fixed
        // in just these two places.
        return ViewDataBinding.<ReportUserActivityBinding>inflateInternal(inflater, R.layout.activity_report_user, root, attachToRoot, component);
    }

    @NonNull
    public static ReportUserActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReportUserActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the inflated view comes back unattached to any parent.
        return ViewDataBinding.<ReportUserActivityBinding>inflateInternal(inflater, R.layout.activity_report_user, null, false, component);
    }

    public static ReportUserActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportUserActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind looks up the binding for this layout id on the given view; the result
        // is cast to this type.
        return (ReportUserActivityBinding)bind(component, view, R.layout.activity_report_user);
    }
}
