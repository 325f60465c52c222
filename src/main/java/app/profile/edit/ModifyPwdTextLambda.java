/*
 * Calls ModifyPwdActivity.updateSubmitState for the bound activity whenever it receives a text
 * value; both tags do the same, so the tag does not change behavior.
 */
package app.profile.edit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;

import kotlin.Unit;

public final class ModifyPwdTextLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ModifyPwdActivity $receiver;
    public final int $tag;

    @Override
    public final Object invoke(Object obj) {
        switch (this.$tag) {
            case 0:
            default:
                // Casts the argument to String, so a non-String value fails with
                // ClassCastException here.
                invoke((String) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        switch (this.$tag) {
            case 0:
                // A null text fails this check before the submit state is recomputed.
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyPwdActivity.updateSubmitState(this.$receiver);
                break;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyPwdActivity.updateSubmitState(this.$receiver);
                break;
        }
    }

    public ModifyPwdTextLambda(ModifyPwdActivity modifyPwdActivity, int i) {
        super(1);
        this.$tag = i;
        this.$receiver = modifyPwdActivity;
    }
}
