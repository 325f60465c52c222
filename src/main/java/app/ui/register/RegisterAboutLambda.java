/*
 * A no-argument function bound to the about screen: kind 0 runs its back action and returns Unit,
 * and any other kind inflates a new AboutBinding from the activity's layout inflater.
 */
package app.ui.register;

import kotlin.jvm.internal.Lambda;
import app.ui.binding.AboutBinding;

import com.td.transdr.ui.register.RegisterAboutActivity;

import kotlin.Unit;

public final class RegisterAboutLambda  extends Lambda implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:this.activity.onBackClick();return Unit.INSTANCE;
            // Every call inflates a fresh binding, so a caller that wants one shared binding has
            // to cache it.
            default:return AboutBinding.inflate(activity.getLayoutInflater());
        }
    }
    public final int kind;
    public final RegisterAboutActivity activity;
    public RegisterAboutLambda(RegisterAboutActivity activity,int kind){
        super(0);
        this.kind=kind;
        this.activity =activity;
    }
}
