package app.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.play_billing.r2_2;

import app.resources.Layouts;

public final class ProgressCircleLayout extends RelativeLayout {
    public ProgressCircleLayout(Context context) {
        super(context);
        r2_2.p(context, "context");
        // attachToRoot is true, so the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(Layouts.layout_progress_circel, this, true);
    }
}
