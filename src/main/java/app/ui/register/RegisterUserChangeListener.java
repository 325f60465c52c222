/*
 * The mode only tells instances apart, because every branch behaves identically. Each field's edit
 * leads to the same activity call, which is given no hint of which field changed.
 */
package app.ui.register;

import com.td.transdr.ui.register.RegisterUserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Value-changed handler for the register-user text fields; every mode
 * checks the value and calls [RegisterUserActivity#submitRegistration].
 */
public final class RegisterUserChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final int mode;
    public final RegisterUserActivity activity;

    public RegisterUserChangeListener(RegisterUserActivity act, int mode) {
        super(1);
        this.mode = mode;
        this.activity = act;
    }

    public Unit invoke(String newValue) {
        switch (mode) {
            case 0:
                // checkNotNullParameter throws when Kotlin callers pass null, naming the parameter
                // it in the error.
                Intrinsics.checkNotNullParameter(newValue, "it");
                RegisterUserActivity.submitRegistration(activity);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(newValue, "it");
                RegisterUserActivity.submitRegistration(activity);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(newValue, "it");
                RegisterUserActivity.submitRegistration(activity);
                return Unit.INSTANCE;
        }
    }
}
