/*
 * A RelativeLayout that, on construction, inflates a fixed layout resource and attaches it as its
 * own content. Callers get a populated view from nothing more than a Context.
 */
package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import app.resources.Layouts;

public final class ProgressCircleLayout extends RelativeLayout {
    public ProgressCircleLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(Layouts.layout_progress_circel, this, true);
    }
}
