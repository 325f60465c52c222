package com.td.transdr.ui.friend;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.model.bin.User;

import java.util.List;

import kotlin.Unit;

public final class PhotoViewerMenuAction extends n8.l_2 implements m8.b_2 {

    public final List options;
    public final String reportText;
    public final PhotoViewerActivity activity;
    public final String unblockText;
    public final User user;
    public final String blockText;

    public PhotoViewerMenuAction(List options, String reportText, PhotoViewerActivity activity, String unblockText, User user, String blockText) {

        super(1);
        this.options = options;
        this.reportText = reportText;
        this.activity = activity;
        this.unblockText = unblockText;
        this.user = user;
        this.blockText = blockText;
    }

    /**
     * The choice is matched by string equality against the labels, in the order report, unblock,
     * block, and the first match wins. A string that matches none of them does nothing and leaves
     * the dialog open.
     */
    private void invoke(int index) {
        String option = (String) this.options.get(index);
        LifecycleCoroutineScopeImpl scope;
        if (r2_2.g(option, this.reportText)) {
            Intent intent = new Intent(this.activity, ReportActivity.class);
            // lifeStyle is passed as it is and may be null.
            intent.putExtra("mLifeStyle", this.activity.lifeStyle);
            this.activity.startActivity(intent);
            this.activity.cancelDialog();
        } else if (r2_2.g(option, this.unblockText)) {
            // Without a user the dialog still closes, but no coroutine starts.
            if (this.user != null) {
                scope = h7.j_2.d(this.activity);
                r5.b_2.M(scope, gb.s_2.a, 0, new UnblockUserContinuation(this.activity, this.user, null), 2);
            }

            this.activity.cancelDialog();
        } else if (r2_2.g(option, this.blockText)) {
            if (this.user != null) {
                scope = h7.j_2.d(this.activity);
                r5.b_2.M(scope, gb.s_2.a, 0, new BlockUserContinuation(this.activity, this.user, null), 2);
            }

            this.activity.cancelDialog();
        }

    }

    @Override
    public final Object invoke(Object p1) {

        // The menu hands over the index as a Number. An index outside options makes List.get
        // throw.
        this.invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
