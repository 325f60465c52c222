/*
 * Builds a confirmation view by inflating a layout into itself and binding a title, a message and
 * two clickable text views. setTitle and setMessage only change the displayed text. The two click
 * setters wrap a no-argument callback in a ClickDispatcher and install it on the matching button.
 * Each call replaces the text or listener set before.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources.Ids;
import app.resources.Layouts;
import app.ui.widget.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends LinearLayoutCompat {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView leftButton;
    public final AppCompatTextView rightButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView messageText;
    static {
        DEFAULT_VALUE = 0;
    }

    public ConfirmDialog(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lookups must follow this inflate call. A missing id makes its null check throw.
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_confrim, this, true);
        View findViewById = findViewById(Ids.actvTitle);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvTitle)");
        this.titleText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.actvMessage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.actvMessage)");
        this.messageText = (AppCompatTextView) findViewById;
        findViewById = findViewById(Ids.acbLeft);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.acbLeft)");
        // The acb ids are cast to AppCompatTextView, so the layout must declare them as that type
        // or a subclass, or the cast fails at construction.
        this.leftButton = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.acbRight);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.acbRight)");
        this.rightButton = (AppCompatTextView) findViewById2;
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.messageText.setText(message);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.titleText.setText(title);
    }

    public final void setLeftClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        // The left button uses code 5 and the right uses 4. AgeRangePicker and LocationDialog
        // build ClickDispatcher with codes 2 and 6.
        this.leftButton.setOnClickListener(new ClickDispatcher(listener, 5));
    }

    public final void setRightClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> listener) {
        this.rightButton.setOnClickListener(new ClickDispatcher(listener, 4));
    }
}
