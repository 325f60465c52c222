/*
 * Compound view for a message dialog with a title, body text and one OK button. Taps on the button
 * go to the clickListener field.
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

public final class MessageDialogView extends LinearLayoutCompat {
    public static final int DEFAULT_STYLE = 0;

    /**
     * Read on every OK tap rather than captured, so it can be assigned at any time after
     * construction; while it is null, taps are ignored.
     */
    public Function0<Unit> clickListener;
    public final AppCompatTextView titleView;
    public final AppCompatTextView contentView;
    public final AppCompatTextView okButton;

    public MessageDialogView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_msg, this, true);
        View findViewById = findViewById(Ids.actvTitle);
        this.titleView = (AppCompatTextView) findViewById;
        View findViewById2 = findViewById(Ids.actvContent);
        this.contentView = (AppCompatTextView) findViewById2;
        View findViewById3 = findViewById(Ids.actvOk);
        this.okButton = (AppCompatTextView) findViewById3;
        // Registered only once, here; assigning clickListener later needs no new registration.
        this.okButton.setOnClickListener(view -> { if (this.clickListener != null) this.clickListener.invoke(); });
    }

    public final void setContent(String str) {
        this.contentView.setText(str);
    }

    public final void setTitle(String str) {
        this.titleView.setText(str);
    }
}
