/*
 * Compound view for a single-choice picker dialog: a title and a number picker between a left and
 * a right button. PickerValueListener2 writes the chosen text into selectedValue as the picker
 * moves. The left button takes a no-argument callback, and the right button takes a String
 * callback and also receives this view.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.td.transdr.view.MyNumberPicker;

import app.cropper.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.widget.ClickDispatcher;

public final class SinglePickerView extends LinearLayoutCompat {
    public final MyNumberPicker numberPicker;
    public final AppCompatTextView leftButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView rightButton;
    /**
     * Null until the picker first reports a change, since no initial value is set here.
     */
    public String selectedValue;
    public static final int DEFAULT_MODE = 0;

    public SinglePickerView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_single_picker, this, true);
        View findViewById = findViewById(Ids.actvLeft);
        this.leftButton = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.actvTitle);
        this.titleView = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(Ids.actvRight);
        this.rightButton = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(Ids.mnpPicker);
        this.numberPicker = (MyNumberPicker) findViewById4;
    }

    public final void setTitle(String str) {
        this.titleView.setText(str);
    }

    public final void setLeftListener(Function0<Unit> function0) {
        // Replaces any earlier listener on the left button; setRightListener likewise replaces the
        // right button's listener.
        this.leftButton.setOnClickListener(new ClickDispatcher(function0, 9));
    }

    public final void setRightListener(Function1<? super String, Unit> function1) {
        this.rightButton.setOnClickListener(new ClickHandler(15, function1, this));
    }
}
