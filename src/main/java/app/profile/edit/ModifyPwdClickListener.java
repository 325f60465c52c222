/*
 * Click handlers for the change-password screen, picked by kind. Kind 0 reads both password
 * fields, hides the keyboard and launches the change request as a coroutine on the main dispatcher
 * in the activity's lifecycle scope; any other kind opens ResetPwd1Activity.
 */
package app.profile.edit;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.ui.user.edit.ModifyPwdActivity;
import com.td.transdr.ui.user.edit.ResetPwd1Activity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                // Throws if the captured activity is null, before any field is read.
                Intrinsics.checkNotNullParameter(modifyPwdActivity, "this$0");
                // Both texts are read at the moment of the click and handed to ModifyPwdLambda2 as
                // strings, so later edits to the fields do not change a request already launched.
                String valueOf = String.valueOf(modifyPwdActivity.getBinding().cetOldPassword.getText());
                String valueOf2 = String.valueOf(modifyPwdActivity.getBinding().cetNewPassword.getText());
                modifyPwdActivity.hideKeyboard(modifyPwdActivity.getBinding().cetOldPassword);
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(modifyPwdActivity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ModifyPwdLambda2(modifyPwdActivity, valueOf, valueOf2));
                return;
            default:
                int i12 = ModifyPwdActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(modifyPwdActivity, "this$0");
                // Starts the reset flow on top of this screen without finishing it.
                modifyPwdActivity.startActivity(new Intent(modifyPwdActivity, ResetPwd1Activity.class));
                return;
        }
    }
}
