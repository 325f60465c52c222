/*
 * Handles a picked country or state string for the edit-profile screen. The typed invoke compares
 * the new value with the one the binding holds, writes it only on a change, and then launches a
 * coroutine in the activity's lifecycle scope that receives the activity, the database and the new
 * value. Because the job runs in the activity's lifecycle scope, it is cancelled when the activity
 * is destroyed.
 */
package app.profile.edit;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 applies a new country and any other kind a new state. Each sets the bound field, then
 * starts a database job on the main dispatcher (the DAO queries switch threads themselves).
 */
public final class EditProfileInputHandler extends Lambda implements Function1 {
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
                    // Picking the value already held is a no-op, with no write and no database
                    // job, so repeating a selection does not start duplicate jobs.
                    // Intrinsics.areEqual is null-safe, so an empty holder (null) counts as
                    // different.
                    if (!Intrinsics.areEqual(str, editProfileActivity.getBinding().country.getValue())) {
                        editProfileActivity.getBinding().country.setValue(str);
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(editProfileActivity);
                        // Kind 0 hands off to ProfileFieldRefresher; the lambda ignores its scope
                        // argument s and forwards the continuation c.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ProfileFieldRefresherKt.ProfileFieldRefresher(editProfileActivity, commonDatabase, str, c));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (str != null) {
                    int i12 = EditProfileActivity.EMPTY_FLAG;
                    if (!Intrinsics.areEqual(str, editProfileActivity.getBinding().divider.getValue())) {
                        editProfileActivity.getBinding().divider.setValue(str);
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(editProfileActivity);
                        // The other kind hands off to ProfileFieldClearer instead, with the same
                        // three arguments, after writing the divider field.
                        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (s, c) -> ProfileFieldClearerKt.ProfileFieldClearer(editProfileActivity, commonDatabase, str, c));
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
