package app.profile.edit;

import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;

import kotlin.Unit;

public final class ModifyPwdTextLambda extends n8.l_2 implements m8.b_2 {
    public final ModifyPwdActivity $receiver;
    public final int $tag;

    /**
     * Every tag casts the argument to String, so a non-String value throws ClassCastException. The
     * result is always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$tag) {
            case 0:
            default:
                invoke((String) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Both tags behave the same: any text change re-evaluates the submit state. The text is not
     * otherwise read.
     */
    public final void invoke(String it) {
        switch (this.$tag) {
            case 0:
                r2_2.p(it, "it");
                ModifyPwdActivity.updateSubmitState(this.$receiver);
                break;
            default:
                r2_2.p(it, "it");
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
