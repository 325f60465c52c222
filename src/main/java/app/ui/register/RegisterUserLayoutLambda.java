/*
 * Supplies two zero-argument functions for the register-user screen, chosen by the mode fixed at
 * construction. Mode 0 forwards a back action to the activity and returns Unit. Every other mode
 * inflates the layout, finds its eight required child views one by one and wraps them, together
 * with the root, in a new binding, throwing if any view is absent.
 */
package app.ui.register;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;
import app.ui.binding.ActivityRegisterUserBinding;

import com.td.transdr.ui.register.RegisterUserActivity;
import com.td.transdr.view.CancelableEditText;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Two delegate lambdas:
 *   mode 0 — handle the back-button click.
 *   any other mode — inflate the activity-register-user layout into an
 *            [ActivityRegisterUserBinding].
 */
public final class RegisterUserLayoutLambda extends Lambda<Object> implements Function0<Object> {
    public final int mode;
    public final RegisterUserActivity activity;

    /**
     * The 0 passed to Lambda is the arity required by Function0.
     */
    public RegisterUserLayoutLambda(RegisterUserActivity act, int mode) {
        super(0);
        this.mode = mode;
        this.activity = act;
    }

    public Object invoke() {
        switch (mode) {
            // default is written first, but Java matches labels by value, so mode 0 still reaches
            // its own case below.
            default: {
                RegisterUserActivity act = activity;
                // No parent and attachToRoot false, so the returned view is the layout root, not
                // yet attached anywhere.
                View inflated = act.getLayoutInflater().inflate(
                        Layouts.activity_register_user, null, false);
                // id is updated before each lookup, so when one returns null the message below
                // names that exact view; for example, a missing password field leaves id at
                // Ids.cetPassword.
                int id = Ids.acetEmail;
                AppCompatEditText emailField = ViewBindings.findChildViewById(inflated, id);
                if (emailField != null) {
                    id = Ids.acetUserName;
                    AppCompatEditText usernameField = ViewBindings.findChildViewById(inflated, id);
                    if (usernameField != null) {
                        id = Ids.actvContinue;
                        AppCompatTextView continueBtn = ViewBindings.findChildViewById(inflated, id);
                        if (continueBtn != null) {
                            id = Ids.actvErrorMsg;
                            AppCompatTextView errMsg = ViewBindings.findChildViewById(inflated, id);
                            if (errMsg != null) {
                                id = Ids.cetPassword;
                                CancelableEditText pwField = ViewBindings.findChildViewById(inflated, id);
                                if (pwField != null) {
                                    id = Ids.laiTitle;
                                    LayoutActivityTitle titleBar = ViewBindings.findChildViewById(inflated, id);
                                    if (titleBar != null) {
                                        id = Ids.limAge;
                                        LayoutInputMenu ageMenu = ViewBindings.findChildViewById(inflated, id);
                                        if (ageMenu != null) {
                                            id = Ids.limGender;
                                            LayoutInputMenu genderMenu = ViewBindings.findChildViewById(inflated, id);
                                            if (genderMenu != null) {
                                                // Only reached when all eight views exist; the cast
                                                // requires the layout's root to be a
                                                // LinearLayoutCompat.
                                                return new ActivityRegisterUserBinding(
                                                        (LinearLayoutCompat) inflated,
                                                        emailField, usernameField, continueBtn, errMsg,
                                                        pwField, titleBar, ageMenu, genderMenu);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the last id tried into a readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
            }
            case 0:
                // Back handling is delegated to the activity; this branch builds nothing.
                activity.onBackClick();
                return Unit.INSTANCE;
        }
    }
}
