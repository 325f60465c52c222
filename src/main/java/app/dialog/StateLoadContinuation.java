/*
 * Coroutine body that applies a chosen state to a LocationDialog. It stores the state, shows it in
 * the state menu (or the all-states label when null) and clears the selected city. When the state
 * equals the all-states label, the city menu is hidden. Otherwise loadCities starts loading that
 * state's cities, and this body leaves the city menu's visibility untouched.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.view.LayoutInputMenu;

import kotlin.ResultKt;
import kotlin.Unit;

public final class StateLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationDialog owner;
    public final String state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateLoadContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StateLoadContinuation(LocationDialog locationDialog, String state, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = locationDialog;
        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocationDialog locationDialog = this.owner;
        locationDialog.selectedState = this.state;
        LayoutInputMenu layoutInputMenu = locationDialog.stateMenu;
        String value = this.state;
        // A null state shows the all-states label while selectedState stays null. The equality
        // check then fails, and loadCities returns without launching because selectedState is
        // null.
        if (value == null) {
            value = this.owner.allStatesText;
        }
        layoutInputMenu.setValue(value);
        this.owner.selectedCity = null;
        if (Intrinsics.areEqual(this.owner.selectedState, this.owner.allStatesText)) {
            this.owner.cityMenu.setVisibility(8);
        } else {
            this.owner.loadCities();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create builds a new instance carrying the same owner and state.
        return new StateLoadContinuation(this.owner, this.state, continuation);
    }
}
