/*
 * Coroutine body that applies a chosen country to a LocationDialog and resets the levels below it.
 * It stores the country and shows it in the country menu, or the all-countries label when the
 * country is null. It clears the selected state and city and hides the city menu. If the country
 * equals the all-countries label, the state menu is hidden. Otherwise loadStates starts fetching
 * that country's states. invokeSuspend makes no suspending calls, so one resume runs it to
 * completion.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.td.transdr.view.LayoutInputMenu;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CountryLoadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationDialog owner;
    public final String country;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CountryLoadContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public CountryLoadContinuation(LocationDialog locationDialog, String country, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = locationDialog;
        this.country = country;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any dialog field is touched.
        ResultKt.throwOnFailure(obj);
        LocationDialog locationDialog = this.owner;
        locationDialog.selectedCountry = this.country;
        LayoutInputMenu layoutInputMenu = locationDialog.countryMenu;
        String value = this.country;
        // A null country only changes the label shown; selectedCountry itself stays null. The
        // equality check below then fails, and loadStates is called but returns at once because
        // selectedCountry is null.
        if (value == null) {
            value = this.owner.allCountriesText;
        }
        layoutInputMenu.setValue(value);
        this.owner.selectedCity = null;
        this.owner.cityMenu.setVisibility(8);
        this.owner.selectedState = null;
        if (Intrinsics.areEqual(this.owner.selectedCountry, this.owner.allCountriesText)) {
            this.owner.stateMenu.setVisibility(8);
        } else {
            this.owner.loadStates();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance carrying the same owner and country, so each launch has its own
        // state.
        return new CountryLoadContinuation(this.owner, this.country, continuation);
    }
}
