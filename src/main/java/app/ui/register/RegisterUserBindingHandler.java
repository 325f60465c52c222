package app.ui.register;

import app.ui.binding.ActivityRegisterUserBinding;

import com.td.transdr.ui.register.RegisterUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Value-changed handler for the gender and age menus: mode 0 stores the
 * value in the gender menu, any other mode in the age menu, then
 * [RegisterUserActivity#submitRegistration] is called.
 */
public final class RegisterUserBindingHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final int mode;
    public final ActivityRegisterUserBinding binding;
    public final RegisterUserActivity activity;

    public RegisterUserBindingHandler(int mode, ActivityRegisterUserBinding binding, RegisterUserActivity act) {
        super(1);
        this.mode = mode;
        this.binding = binding;
        this.activity = act;
    }

    /**
     * A null value is ignored: nothing is stored and nothing is submitted. There is no equality
     * check, so an unchanged value still triggers a submit.
     */
    public Unit invoke(String newValue) {
        switch (mode) {
            case 0:
                if (newValue != null) {
                    // The value is stored in the menu before submitRegistration is called.
                    binding.gender.setValue(newValue);
                    RegisterUserActivity.submitRegistration(activity);
                }
                return Unit.INSTANCE;
            default:
                if (newValue != null) {
                    binding.age.setValue(newValue);
                    RegisterUserActivity.submitRegistration(activity);
                }
                return Unit.INSTANCE;
        }
    }
}
