/*
 * A no-argument Kotlin function for ReportActivity in which key chooses between two jobs. Key 0
 * sends the activity back and returns Unit. Any other key inflates the report layout and builds a
 * ReportBinding from its root and five required children. The children are looked up one after
 * another, and the first one missing stops the build with a NullPointerException naming its
 * resource, so the caller gets either a complete binding or an exception.
 */
package com.td.transdr.ui.friend;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ReportBinding;

import com.td.transdr.view.LayoutActivityTitle;

import kotlin.Unit;

import app.resources.Ids;
import app.resources.Layouts;

public final class ReportLayoutBinder extends Lambda implements Function0 {

    /**
     * 0 selects the back action; every other value builds the binding.
     */
    public final int key;
    public final ReportActivity activity;

    public ReportLayoutBinder(ReportActivity activity, int key) {

        super(0);
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch(this.key) {
            case 0:
                activity.onBackClick();
                return Unit.INSTANCE;
            default:
                // Inflated without a parent and not attached; the root is later cast to
                // LinearLayoutCompat, so the layout's root element must be of that type.
                View view = this.activity.getLayoutInflater().inflate(Layouts.activity_report, null, false);
                // id always holds the id currently being looked up, so each throw names the right
                // view; for example, if acetContent and actvErrorMsg exist but actvSend does not,
                // the message carries the resource name of Ids.actvSend.
                int id = Ids.acetContent;
                AppCompatEditText acetContent = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                if (acetContent != null) {
                    id = Ids.actvErrorMsg;
                    AppCompatTextView actvErrorMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (actvErrorMsg != null) {
                        id = Ids.actvSend;
                        AppCompatTextView actvSend = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (actvSend != null) {
                            id = Ids.actvTextCount;
                            AppCompatTextView actvTextCount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (actvTextCount != null) {
                                id = Ids.laiTitle;
                                LayoutActivityTitle laiTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(view, id);
                                if (laiTitle != null) {
                                    // Because Function0 is raw here, callers of invoke receive
                                    // this binding as an Object and must cast it.
                                    return new ReportBinding((LinearLayoutCompat) view, acetContent, actvErrorMsg, actvSend, actvTextCount, laiTitle);
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
        }
    }
}
