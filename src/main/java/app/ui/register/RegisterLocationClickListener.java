/*
 * Handles taps on the location screen, with the mode picking the action. The lookup modes launch a
 * coroutine on the activity's lifecycle scope with the main dispatcher, handing it the shared
 * database instance and, for country and state, the menu's current value. The final mode copies
 * the three menu values onto the activity's pending user and starts the about screen with that
 * user as an extra.
 */
package app.ui.register;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.td.transdr.model.bin.User;
import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.ui.register.RegisterAboutActivity;
import com.td.transdr.ui.register.RegisterLocationActivity;

/**
 * Click listener for the location screen.
 *
 * [mode] 0 starts a database lookup without input, 1 one for the chosen
 * country and 2 one for the chosen state. Any other mode stores the chosen
 * location on the user and continues to the about screen.
 */
public final class RegisterLocationClickListener implements View.OnClickListener {
    /**
     * Read on every click, so the binding and currentUser are taken as they are at the moment of
     * the tap.
     */
    public final RegisterLocationActivity activity;
    public final int mode;

    public RegisterLocationClickListener(RegisterLocationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onClick(View view) {
        switch (mode) {
            case 0: {
                RegisterLocationActivity act = activity;
                // getInstance is given the activity as its context each time a lookup runs.
                CommonDatabase db = CommonDatabase.Companion.getInstance(act);
                // Tying the coroutine to the activity's lifecycle scope cancels it when the
                // activity is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(act),
                        Dispatchers.getMain(), CoroutineStart.DEFAULT, new CountryOptionsLoader(db, act));
                break;
            }
            case 1: {
                RegisterLocationActivity act = activity;
                String region = act.getBinding().countryView.getValue();
                // An empty country, as before any choice is made, gives flag 1 and skips the
                // lookup; any non-empty text, even spaces alone, starts it.
                boolean blank = region.length() == 0;
                int flag = blank ? 1 : 0;
                if (flag == 0) {
                    CommonDatabase db = CommonDatabase.Companion.getInstance(act);
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(act),
                            Dispatchers.getMain(), CoroutineStart.DEFAULT, new StateOptionsLoader(db, region, act));
                    break;
                }
                break;
            }
            case 2: {
                RegisterLocationActivity act = activity;
                // The same empty-value rule as the country branch, applied to the state menu's
                // value before cities are looked up.
                String region = act.getBinding().stateMenu.getValue();
                boolean blank2 = region.length() == 0;
                int flag = blank2 ? 1 : 0;
                if (flag == 0) {
                    CommonDatabase db = CommonDatabase.Companion.getInstance(act);
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(act),
                            Dispatchers.getMain(), CoroutineStart.DEFAULT, new CityOptionsLoader(db, region, act));
                    break;
                }
                break;
            }
            default: {
                RegisterLocationActivity _this = activity;
                User pending = _this.currentUser;
                // Without a pending user the tap does nothing and the screen stays open.
                if (pending != null) {
                    pending.setCountry(_this.getBinding().countryView.getValue());
                    pending.setState(_this.getBinding().stateMenu.getValue());
                    pending.setCity(_this.getBinding().cityMenu.getValue());

                    Intent intent = new Intent(_this, RegisterAboutActivity.class);
                    // The updated user is passed under the key mUser; a reader of the extra has to
                    // use the same key.
                    intent.putExtra("mUser", pending);
                    _this.startActivity(intent);
                }
                break;
            }
        }
    }
}
