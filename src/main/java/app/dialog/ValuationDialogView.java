/*
 * Compound view for a rating prompt with three text buttons: give5Button, hateButton and
 * laterButton. The constructor inflates the layout into this view and keeps the three buttons.
 * Each setter wraps a no-argument callback in a ClickDispatcher with its own fixed code.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.widget.ClickDispatcher;

public final class ValuationDialogView extends LinearLayoutCompat {
    public static final int DEFAULT_MODE = 0;

    public final AppCompatTextView give5Button;
    public final AppCompatTextView hateButton;
    public final AppCompatTextView laterButton;

    public ValuationDialogView(Context context) {
        super(context, null);
        // Attaching the layout to this view lets the lookups below find its children; a missing id
        // yields null, which the cast lets through, so a setter would then throw
        // NullPointerException.
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_valuation, this, true);
        View findViewById = findViewById(Ids.actvGive5);
        this.give5Button = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.actvHate);
        this.hateButton = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(Ids.actvLater);
        this.laterButton = (AppCompatTextView) findViewById3;
    }

    public final void setGive5ClickListener(Function0<Unit> function0) {
        // Calling a setter again replaces the earlier listener on that button.
        this.give5Button.setOnClickListener(new ClickDispatcher(function0, 10));
    }

    public final void setHateClickListener(Function0<Unit> function0) {
        this.hateButton.setOnClickListener(new ClickDispatcher(function0, 11));
    }

    public final void setLaterClickListener(Function0<Unit> function0) {
        this.laterButton.setOnClickListener(new ClickDispatcher(function0, 12));
    }
}
