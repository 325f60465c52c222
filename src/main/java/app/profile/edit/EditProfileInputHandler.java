package app.profile.edit;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.common.LifecycleScopes;
import com.google.android.gms.internal.play_billing.r2_2;
import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import coroutine.CoroutineLauncher;
import dispatch.AppDispatchers;
import functions.OneArgFunction;
import kotlin.Unit;
import lambdas.LambdaBase;
import scheduling.SharedScheduler;
import support.DispatcherRegistry;

/**
 * Kind 0 applies a new signature and any other kind a new bio. Each sets the bound field, then
 * starts a database job on AppDispatchers.io.
 */
public final class EditProfileInputHandler extends LambdaBase implements OneArgFunction {
    public final int kind;
    public final EditProfileActivity activity;
    public final CommonDatabase database;

    public final void invoke(String str) {
        final int i10 = this.kind;
        final CommonDatabase commonDatabase = this.database;
        final EditProfileActivity editProfileActivity = this.activity;
        switch (i10) {
            case 0:
                if (str != null) {
                    int i11 = EditProfileActivity.EMPTY_FLAG;
                    // Null input, or input that matches the shown value, does nothing and starts
                    // no job.
                    if (!r2_2.g(str, editProfileActivity.getBinding().signature.getValue())) {
                        editProfileActivity.getBinding().signature.setValue(str);
                        LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(editProfileActivity);
                        SharedScheduler scheduler = DispatcherRegistry.defaultScheduler;
                        // The job runs in the activity's lifecycle scope, so it is cancelled if
                        // the activity is destroyed first.
                        CoroutineLauncher.launchJob(scope, AppDispatchers.io, 0, new ProfileFieldRefresher(commonDatabase, str, editProfileActivity, null), 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (str != null) {
                    int i12 = EditProfileActivity.EMPTY_FLAG;
                    if (!r2_2.g(str, editProfileActivity.getBinding().bio.getValue())) {
                        editProfileActivity.getBinding().bio.setValue(str);
                        LifecycleCoroutineScopeImpl scope = LifecycleScopes.getLifecycleScope(editProfileActivity);
                        SharedScheduler scheduler = DispatcherRegistry.defaultScheduler;
                        // Same flow as the signature branch, but with ProfileFieldClearer as the
                        // job.
                        CoroutineLauncher.launchJob(scope, AppDispatchers.io, 0, new ProfileFieldClearer(commonDatabase, str, editProfileActivity, null), 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public EditProfileInputHandler(EditProfileActivity editProfileActivity, CommonDatabase commonDatabase, int i10) {
        super(1);
        this.kind = i10;
        this.activity = editProfileActivity;
        this.database = commonDatabase;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke((String) obj);
                return Unit.INSTANCE;
            default:
                invoke((String) obj);
                return Unit.INSTANCE;
        }
    }
}
