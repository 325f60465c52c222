package app.profile.edit;

import binding.EditProfileBinding;
import com.td.transdr.ui.user.edit.EditProfileActivity;
import functions.OneArgFunction;
import kotlin.Unit;
import lambdas.LambdaBase;

/**
 * Kind 0 writes the city and any other kind the state. Both save the profile right away.
 */
public final class EditProfileFieldSetter extends LambdaBase implements OneArgFunction {
    public final int kind;
    public final EditProfileBinding binding;
    public final EditProfileActivity activity;

    public final void invoke(String str) {
        int i10 = this.kind;
        EditProfileActivity editProfileActivity = this.activity;
        EditProfileBinding editProfileBinding = this.binding;
        switch (i10) {
            case 0:
                // A null value is ignored. There is no check for an unchanged value here, so
                // picking the same value again saves again.
                if (str != null) {
                    editProfileBinding.city.setValue(str);
                    EditProfileActivity.saveProfile(editProfileActivity);
                    return;
                }
                return;
            default:
                if (str != null) {
                    editProfileBinding.state.setValue(str);
                    EditProfileActivity.saveProfile(editProfileActivity);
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
