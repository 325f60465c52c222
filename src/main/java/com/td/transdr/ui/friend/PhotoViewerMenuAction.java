/*
 * Handles a choice from a text menu in PhotoViewerActivity, receiving the chosen index as the
 * Function1 argument. The index is turned back into its label and compared with the report,
 * unblock and block labels captured at construction. Report opens ReportActivity with the
 * activity's lifeStyle. Unblock and block launch coroutines on the main dispatcher for the
 * captured user, and each matched choice closes the dialog.
 */
package com.td.transdr.ui.friend;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.td.transdr.model.bin.User;

import java.util.List;

import kotlin.Unit;

public final class PhotoViewerMenuAction extends Lambda implements Function1 {

    /**
     * Labels in menu order; the index received must be a valid position in this list, or get
     * throws.
     */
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

    private void invoke(int index) {
        String option = (String) this.options.get(index);
        LifecycleCoroutineScope scope;
        // Matching is by text, not position, and is checked in the order report, unblock, block,
        // so if two labels were equal the earlier one wins; a label matching none of the three
        // does nothing and leaves the dialog open.
        if (Intrinsics.areEqual(option, this.reportText)) {
            Intent intent = new Intent(this.activity, ReportActivity.class);
            intent.putExtra("mLifeStyle", this.activity.lifeStyle);
            this.activity.startActivity(intent);
            this.activity.cancelDialog();
        } else if (Intrinsics.areEqual(option, this.unblockText)) {
            // With no user, no request is launched but the dialog is still closed.
            if (this.user != null) {
                scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new UnblockUserContinuation(this.activity, this.user, null));
            }

            this.activity.cancelDialog();
        } else if (Intrinsics.areEqual(option, this.blockText)) {
            if (this.user != null) {
                scope = LifecycleOwnerKt.getLifecycleScope(this.activity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new BlockUserContinuation(this.activity, this.user, null));
            }

            this.activity.cancelDialog();
        }

    }

    @Override
    public final Object invoke(Object p1) {

        // The boxed argument is unboxed through Number, so any numeric type works; a null or
        // non-numeric argument throws.
        this.invoke(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
