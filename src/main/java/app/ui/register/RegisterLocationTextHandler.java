/*
 * Reacts to a new country or state value from a location menu, chosen by mode. A value that is
 * null or equal to the menu's current value is ignored. Otherwise it is written into the menu
 * first, and then a lookup coroutine is launched on the activity's lifecycle scope with the main
 * dispatcher, given the database, the value and the activity.
 */
package app.ui.register;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.td.transdr.model.db.CommonDatabase;
import com.td.transdr.ui.register.RegisterLocationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Value-changed handler for the location menus.
 * Mode 0 takes a new country, any other mode a new state; a changed
 * value is stored in its menu and a database lookup is started.
 */
public final class RegisterLocationTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final int mode;
    public final RegisterLocationActivity activity;
    /**
     * Supplied by the caller and handed unchanged to every coroutine launched here.
     */
    public final CommonDatabase database;

    public RegisterLocationTextHandler(RegisterLocationActivity act, CommonDatabase db, int mode) {
        super(1);
        this.mode = mode;
        this.activity = act;
        this.database = db;
    }

    public Unit invoke(String newValue) {
        switch (mode) {
            case 0: {
                RegisterLocationActivity act = activity;
                CommonDatabase db = database;
                // Comparing against the stored value stops a repeat of the same country from
                // launching another lookup; for example, choosing the current country again leaves
                // everything as it is.
                if (newValue != null && !Intrinsics.areEqual(newValue, act.getBinding().countryView.getValue())) {
                    act.getBinding().countryView.setValue(newValue);
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(act),
                            Dispatchers.getMain(), CoroutineStart.DEFAULT, new RegionLookupCoroutine(db, newValue, act));
                }
                break;
            }
            default: {
                RegisterLocationActivity act = activity;
                CommonDatabase db = database;
                if (newValue != null && !Intrinsics.areEqual(newValue, act.getBinding().stateMenu.getValue())) {
                    // Written before the launch, so the menu already holds the new state when the
                    // coroutine starts running.
                    act.getBinding().stateMenu.setValue(newValue);
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(act),
                            Dispatchers.getMain(), CoroutineStart.DEFAULT, new RegionSelectionCoroutine(db, newValue, act));
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
