/*
 * One-argument callbacks that put a picked string into the edit-profile binding and then call the
 * activity's saveProfile; kind 0 writes the binding's person field. The generic invoke casts its
 * argument to String and routes it to the typed invoke, so a non-String argument fails with
 * ClassCastException.
 */
package app.profile.edit;

import app.ui.binding.EditProfileBinding;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 writes the gender and any other kind the age. Both re-check the profile right away.
 */
public final class EditProfileFieldSetter extends Lambda implements Function1 {
    public final int kind;
    public final EditProfileBinding binding;
    public final EditProfileActivity activity;

    public final void invoke(String str) {
        int i10 = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        EditProfileBinding editProfileBinding = this.binding;
        switch (i10) {
            case 0:
                // A null value is dropped with no write and no save. Unlike the country and city
                // handlers, there is no comparison with the current value, so picking the same
                // value again still writes and saves.
                if (str != null) {
                    editProfileBinding.person.setValue(str);
                    editProfileActivity.saveProfile();
                    return;
                }
                return;
            default:
                if (str != null) {
                    editProfileBinding.age.setValue(str);
                    editProfileActivity.saveProfile();
                    return;
                }
                return;
        }
    }

    public EditProfileFieldSetter(int i10, EditProfileBinding editProfileBinding, EditProfileActivity editProfileActivity) {
        super(1);
        this.kind = i10;
        this.binding = editProfileBinding;
        this.activity = editProfileActivity;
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
