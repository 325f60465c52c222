/*
 * Packs several zero-argument actions of the location screen into one Function0, chosen by the
 * mode fixed at construction. invoke either runs a side effect through perform and returns Unit,
 * or builds and returns an object: the view binding, or a plugin bound to the activity. The modes
 * that run an action read the binding and the location plugin back from the activity, so they
 * assume the activity already holds both when they run.
 */
package app.ui.register;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import app.resources.Ids;
import app.resources.Layouts;
import app.ui.binding.ActivityRegisterLocationBinding;

import com.td.transdr.ui.base.LocationPlugin;
import com.td.transdr.ui.base.PermissionPlugin;
import com.td.transdr.ui.register.RegisterLocationActivity;
import com.td.transdr.view.LayoutActivityTitle;
import com.td.transdr.view.LayoutInputMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action lambdas of the location screen: modes 0 and 2 request the
 * location when the location switch is on, 1 goes back, 3 inflates the
 * binding, 4 creates the location plugin and any other mode the
 * permission plugin.
 */
public final class RegisterLocationActionLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Selects the branch in both invoke and perform; it never changes after construction.
     */
    public final int mode;
    public final RegisterLocationActivity activity;

    /**
     * The 0 passed to Lambda is the function's arity, matching Function0.
     */
    public RegisterLocationActionLambda(RegisterLocationActivity act, int mode) {
        super(0);
        this.mode = mode;
        this.activity = act;
    }

    /**
     * Returns Unit for modes 0 to 2, while the other modes return a new object, so the type of the
     * result depends on the mode.
     */
    public Object invoke() {
        switch (mode) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3: {
                RegisterLocationActivity act = activity;
                // Inflated with no parent and attachToRoot false, so the returned root stays
                // unattached and is handed to the binding as it is.
                View view = act.getLayoutInflater().inflate(Layouts.activity_register_location, null, false);
                // btn always holds the id of the view being looked up, so when a lookup returns
                // null the exception below names exactly that view; for example, a missing city
                // menu leaves btn at Ids.limCity.
                int btn = Ids.actvContinue;
                AppCompatTextView continueBtn = ViewBindings.findChildViewById(view, btn);
                if (continueBtn != null) {
                    btn = Ids.actvErrorMsg;
                    AppCompatTextView errLabel = ViewBindings.findChildViewById(view, btn);
                    if (errLabel != null) {
                        btn = Ids.laiTitle;
                        LayoutActivityTitle titleBar = ViewBindings.findChildViewById(view, btn);
                        if (titleBar != null) {
                            btn = Ids.limCity;
                            LayoutInputMenu cityMenu = ViewBindings.findChildViewById(view, btn);
                            if (cityMenu != null) {
                                btn = Ids.limCountry;
                                LayoutInputMenu countryMenu = ViewBindings.findChildViewById(view, btn);
                                if (countryMenu != null) {
                                    btn = Ids.limState;
                                    LayoutInputMenu stateMenu = ViewBindings.findChildViewById(view, btn);
                                    if (stateMenu != null) {
                                        btn = Ids.scLocation;
                                        SwitchCompat locationSwitch = ViewBindings.findChildViewById(view, btn);
                                        if (locationSwitch != null) {
                                            // Reached only when all seven child views were found;
                                            // the root is cast, so a layout whose root is not a
                                            // LinearLayoutCompat fails here with
                                            // ClassCastException.
                                            return new ActivityRegisterLocationBinding(
                                                    (LinearLayoutCompat) view,
                                                    continueBtn, errLabel, titleBar,
                                                    cityMenu, countryMenu, stateMenu, locationSwitch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup fails; getResourceName turns the id left in btn into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(btn)));
            }
            case 4:
                return new LocationPlugin(activity);
            default:
                return new PermissionPlugin(activity);
        }
    }

    /**
     * Runs the side effect for modes 0 to 2; mode 2 falls to the default branch, which repeats
     * mode 0.
     */
    public void perform() {
        switch (mode) {
            case 0: {
                RegisterLocationActivity act = activity;
                // With the switch off nothing is requested, so the location plugin is only used
                // once the user has opted in.
                if (act.getBinding().useLocationSwitch.isChecked()) {
                    act.getLocationPlugin().requestLocation();
                }
                break;
            }
            case 1:
                activity.onBackClick();
                break;
            default: {
                RegisterLocationActivity act = activity;
                if (act.getBinding().useLocationSwitch.isChecked()) {
                    act.getLocationPlugin().requestLocation();
                }
                break;
            }
        }
    }
}
