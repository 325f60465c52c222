/*
 * Inflates a text-input layout with an edit field and a send text view. In the constructor, a
 * SwitchedCallback built with this dialog and code 17 is attached to the field through
 * ViewUtils.observeText. setSendClick installs a ClickHandler with code 12, given this dialog and
 * a callback that takes the edit field and a String. getFocusView requests focus on the field and
 * returns it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.cropper.ClickHandler;
import app.dispatch.SwitchedCallback;
import app.resources.Ids;
import app.resources.Layouts;
import util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InputDialog extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE;
    public final AppCompatEditText inputField;
    public final AppCompatTextView sendButton;
    static {
        DEFAULT_VALUE = 0;
    }

    public InputDialog(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_input, this, true);
        View findViewById = findViewById(Ids.acetInput);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.acetInput)");
        this.inputField = (AppCompatEditText) findViewById;
        findViewById = findViewById(Ids.actvSend);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvSend)");
        this.sendButton = (AppCompatTextView) findViewById;
        // Runs after both fields are assigned, so the callback built from this dialog is created
        // only once the views are bound.
        ViewUtils.observeText(this.inputField, new SwitchedCallback(this, 17));
    }

    /**
     * Focus is requested before returning, so callers receive the field already focused, typed as
     * a plain View.
     */
    public final View getFocusView() {
        View view = this.inputField;
        view.requestFocus();
        return view;
    }

    public final void setSendClick(kotlin.jvm.functions.Function2<? super androidx.appcompat.widget.AppCompatEditText, ? super String, kotlin.Unit> listener) {
        // The argument order here is code, dialog, listener. The AgeRangePicker and LocationDialog
        // sites pass the listener before the view.
        this.sendButton.setOnClickListener(new ClickHandler(12, this, listener));
    }
}
