/*
 * Builds an age-range view by inflating a layout into itself and keeping references to a title, a
 * left and a right text view, and two number pickers. The bounds start at minAge 18 and maxAge 99.
 * PickerValueListener's kinds 0 and 1 cast their target to this class, write picked values into
 * these two fields and keep minAge no greater than maxAge. Callers set the title text and give
 * click callbacks for the left and right text views.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.cropper.ClickHandler;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.widget.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.view.MyNumberPicker;

public final class AgeRangePicker extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView leftText;
    /**
     * Mutable bounds that PickerValueListener reads and rewrites on every picker change; nothing
     * here keeps them in sync with the pickers' displayed values.
     */
    public int minAge;
    public int maxAge;
    public final MyNumberPicker startPicker;
    public final MyNumberPicker endPicker;
    public final AppCompatTextView titleText;
    public final AppCompatTextView rightText;
    static {
        DEFAULT_VALUE = 0;
    }

    public AgeRangePicker(Context context) {
        super(context, null);
        // Defaults are set before inflation and stay until a picker listener overwrites them.
        this.minAge = 18;
        this.maxAge = 99;
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToRoot true makes this view the parent, so the lookups below search
        // the inflated children. Each lookup is null-checked, so a layout lacking one of these ids
        // throws during construction.
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_age_range_picker, this, true);
        View findViewById = findViewById(Ids.actvLeft);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvLeft)");
        this.leftText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.actvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvTitle)");
        this.titleText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.actvRight);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvRight)");
        this.rightText = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.mnpStart);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.mnpStart)");
        this.startPicker = (MyNumberPicker) findViewById2;
        findViewById2 = findViewById(Ids.mnpEnd);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.mnpEnd)");
        this.endPicker = (MyNumberPicker) findViewById2;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.titleText.setText(title);
    }

    public final void setLeftListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.leftText.setOnClickListener(new ClickDispatcher(listener, 2));
    }

    public final void setRightListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        // The String-taking callback is handed to ClickHandler with code 10 together with this
        // picker. InputDialog and LocationDialog build the same class with codes 12 and 13.
        this.rightText.setOnClickListener(new ClickHandler(10, listener, this));
    }
}
