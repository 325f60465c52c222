/*
 * Text-change callbacks for the second reset-password screen. Every kind does the same thing: it
 * rejects a null string and then asks the activity to recompute its submit state, so the new text
 * itself is never used here and kind only tells instances apart.
 */
package app.profile.edit;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.ResetPwd2Activity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResetPwd2InputHandler extends Lambda implements Function1 {
    public final int kind;
    public final ResetPwd2Activity activity;

    public final void invoke(String str) {
        int i10 = this.kind;
        ResetPwd2Activity resetPwd2Activity = this.activity;
        switch (i10) {
            case 0:
                // Throws when the text is null, so updateSubmitState runs only for non-null input.
                Intrinsics.checkNotNullParameter(str, "it");
                ResetPwd2Activity.updateSubmitState(resetPwd2Activity);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(str, "it");
                ResetPwd2Activity.updateSubmitState(resetPwd2Activity);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "it");
                ResetPwd2Activity.updateSubmitState(resetPwd2Activity);
                return;
        }
    }

    public ResetPwd2InputHandler(ResetPwd2Activity resetPwd2Activity, int i10) {
        super(1);
        this.kind = i10;
        this.activity = resetPwd2Activity;
    }

    /**
     * The generic entry casts to String, so a non-String argument fails with ClassCastException
     * before the null check.
     */
    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke((String) obj);
                return Unit.INSTANCE;
            case 1:
                invoke((String) obj);
                return Unit.INSTANCE;
            default:
                invoke((String) obj);
                return Unit.INSTANCE;
        }
    }
}
