package app.profile.edit;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.common.LifecycleScopes;
import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;
import com.td.transdr.ui.user.edit.ResetPwd1Activity;
import coroutine.CoroutineLauncher;
import dispatch.AppDispatchers;
import scheduling.SharedScheduler;
import support.DispatcherRegistry;

/**
 * Kind 0 submits the password change. Any other kind opens the reset-password flow.
 */
public final class ModifyPwdClickListener implements View.OnClickListener {
    public final int kind;
    public final ModifyPwdActivity activity;

    public ModifyPwdClickListener(ModifyPwdActivity modifyPwdActivity, int i10) {
        this.kind = i10;
        this.activity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        int i10 = this.kind;
        ModifyPwdActivity modifyPwdActivity = this.activity;
        switch (i10) {
            case 0:
                int i11 = ModifyPwdActivity.DEFAULT_FLAG;
                r2_2.p(modifyPwdActivity, "this$0");
                // String.valueOf turns a null getText() into the text "null" instead of failing.
                String valueOf = String.valueOf(modifyPwdActivity.getBinding().oldPassword.getText());
                String valueOf2 = String.valueOf(modifyPwdActivity.getBinding().newPassword.getText());
                // The keyboard is hidden before the request starts.
                modifyPwdActivity.hideKeyboard(modifyPwdActivity.getBinding().oldPassword);
                LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(modifyPwdActivity);
                SharedScheduler scheduler = DispatcherRegistry.defaultScheduler;
                // Both passwords are read here on the main thread. The IO job receives these
                // strings, not the live fields.
                CoroutineLauncher.launchJob(scope, AppDispatchers.io, 0, new ModifyPwdLambda2(modifyPwdActivity, valueOf, valueOf2, null), 2);
                return;
            default:
                int i12 = ModifyPwdActivity.DEFAULT_FLAG;
                r2_2.p(modifyPwdActivity, "this$0");
                // Started without waiting for a result. This screen stays underneath.
                modifyPwdActivity.startActivity(new Intent(modifyPwdActivity, ResetPwd1Activity.class));
                return;
        }
    }
}
