/*
 * Compound view for the match dialog that holds two avatar views and two buttons. The constructor
 * inflates the match layout into this view and keeps references to its children. Callers then
 * attach click callbacks, and AvatarLoader fills the two avatar views.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.resources.Ids;
import app.resources.Layouts;
import app.ui.widget.ClickDispatcher;

public final class MatchDialogView extends LinearLayoutCompat {
    public static final int DEFAULT_STYLE = 0;

    public final AppCompatImageView avatarMine;
    public final AppCompatImageView avatarFriend;
    public final AppCompatTextView chatButton;
    public final AppCompatTextView laterButton;

    public MatchDialogView(Context context) {
        super(context, null);
        // Attaching the layout to this view (true) lets the findViewById calls below find its
        // children; each cast throws ClassCastException if the layout's view type differs.
        LayoutInflater.from(context).inflate(Layouts.layout_dialog_match, this, true);
        View findViewById = findViewById(Ids.acivAvatarMine);
        this.avatarMine = (AppCompatImageView) findViewById;
        View findViewById2 = findViewById(Ids.acivAvatarFriend);
        this.avatarFriend = (AppCompatImageView) findViewById2;
        View findViewById3 = findViewById(Ids.actvStartChat);
        this.chatButton = (AppCompatTextView) findViewById3;
        View findViewById4 = findViewById(Ids.actvLater);
        this.laterButton = (AppCompatTextView) findViewById4;
    }

    public final void setChatClickListener(Function0<Unit> function0) {
        // Each call replaces the button's earlier listener; the callback is wrapped in a
        // ClickDispatcher with a fixed code.
        this.chatButton.setOnClickListener(new ClickDispatcher(function0, 8));
    }

    public final void setLaterClickListener(Function0<Unit> function0) {
        this.laterButton.setOnClickListener(new ClickDispatcher(function0, 7));
    }
}
