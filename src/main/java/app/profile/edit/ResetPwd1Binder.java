/*
 * Supplies the no-argument callbacks for the first reset-password screen by kind: kind 0 forwards
 * to back handling, and any other kind inflates the layout with no parent and binds four required
 * children (acetEmail, actvErrorMsg, actvResetPwd and laiTitle) in that order.
 */
package app.profile.edit;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ResetPwd1Binding;
import com.td.transdr.ui.user.edit.ResetPwd1Activity;
import com.td.transdr.view.LayoutActivityTitle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.resources.Ids;
import app.resources.Layouts;
import androidx.viewbinding.ViewBindings;

public final class ResetPwd1Binder extends Lambda implements Function0 {
    public final int kind;
    public final ResetPwd1Activity activity;

    @Override
    public Object invoke() {
        int i10 = this.kind;
        ResetPwd1Activity resetPwd1Activity = this.activity;
        switch (i10) {
            case 0:
                resetPwd1Activity.onBackClick();
                return Unit.INSTANCE;
            default:
                View inflate = resetPwd1Activity.getLayoutInflater().inflate(Layouts.activity_reset_pwd1, null, false);
                // i11 is updated before each lookup, so a failure message names the first missing
                // child; if acetEmail is missing, the later three are never searched.
                int i11 = Ids.acetEmail;
                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, i11);
                if (appCompatEditText != null) {
                    i11 = Ids.actvErrorMsg;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                    if (appCompatTextView != null) {
                        i11 = Ids.actvResetPwd;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i11);
                        if (appCompatTextView2 != null) {
                            i11 = Ids.laiTitle;
                            LayoutActivityTitle layoutActivityTitle = (LayoutActivityTitle) ViewBindings.findChildViewById(inflate, i11);
                            if (layoutActivityTitle != null) {
                                // Returned only when all four lookups succeed; the root must be a
                                // LinearLayoutCompat for the cast to hold.
                                return new ResetPwd1Binding((LinearLayoutCompat) inflate, appCompatEditText, appCompatTextView, appCompatTextView2, layoutActivityTitle);
                            }
                        }
                    }
                }
                // The message is built from the full resource name of the ID left in i11.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i11)));
        }
    }

    public ResetPwd1Binder(ResetPwd1Activity resetPwd1Activity, int i10) {
        super(0);
        this.kind = i10;
        this.activity = resetPwd1Activity;
    }
}
