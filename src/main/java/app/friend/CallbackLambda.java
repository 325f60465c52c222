/*
 * Three-argument callback whose behaviour is fixed by kind. Kinds 0 and 1 take a changed flag, a
 * LifeStyle and a position, and when the flag is true they replace the item at that position in a
 * lifestyle list adapter. Kind 0 reads that adapter from a LifestyleFragment and kind 1 from a
 * LifestyleListActivity. Any other kind takes the country, state and city picked for a filter,
 * stores them on an EditFilterActivity and refreshes its location display.
 */
package app.friend;

import com.td.transdr.ui.main.LifeStyleListAdapter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.td.transdr.model.bin.LifeStyle;
import com.td.transdr.ui.user.blog.LifestyleListActivity;
import com.td.transdr.ui.user.edit.EditFilterActivity;

import kotlin.Unit;

import app.util.MiscUtils;
import logging.FileLogger;
import app.profile.edit.EditFilterViewModelHolder;

public final class CallbackLambda extends Lambda implements Function3 {
    public final int kind;
    /**
     * Owner whose expected type depends on kind; a mismatch fails with ClassCastException only
     * when the callback runs.
     */
    public final Object target;

    /**
     * Kind 0 reads the adapter from LifestyleFragment, and every other kind casts the target to
     * LifestyleListActivity. A false flag leaves the list untouched, without even checking the
     * adapter.
     */
    public final void applyLifeStyle(boolean z, LifeStyle lifeStyle, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(lifeStyle, "lifeStyle");
                if (z) {
                    LifeStyleListAdapter lifeStyleListAdapter = ((LifestyleFragment) this.target).lifestyleAdapter;
                    if (lifeStyleListAdapter != null) {
                        lifeStyleListAdapter.setItem(lifeStyle, i);
                        return;
                    } else {
                        // An adapter that was never set raises the uninitialized-property error
                        // instead of silently skipping the update.
                        Intrinsics.throwUninitializedPropertyAccessException("mLifestyleListAdapter");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(lifeStyle, "lifeStyle");
                if (z) {
                    LifeStyleListAdapter lifeStyleListAdapter2 = ((LifestyleListActivity) this.target).mLifestyleListAdapter;
                    if (lifeStyleListAdapter2 != null) {
                        lifeStyleListAdapter2.setItem(lifeStyle, i);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mLifestyleListAdapter");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                applyLifeStyle(((Boolean) obj).booleanValue(), (LifeStyle) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            case 1:
                applyLifeStyle(((Boolean) obj).booleanValue(), (LifeStyle) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                String str3 = (String) obj3;
                // Logs the three raw values before they are normalised to null.
                FileLogger.debug((FileLogger) EditFilterViewModelHolder.viewModel.getValue(), MiscUtils.buildString("country = ", str, ", state = ", str2, ", city = ").append(str3).toString());
                EditFilterActivity editFilterActivity = (EditFilterActivity) this.target;
                // Each all-entries label must be set before the callback runs, or reading it
                // throws and the fields after it stay unchanged.
                String str4 = editFilterActivity.mAllCountries;
                if (str4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAllCountries");
                    throw null;
                }
                // the "all" entry and empty values clear the filter
                editFilterActivity.mSearchCountry = (Intrinsics.areEqual(str, str4) || str == null || str.length() == 0) ? null : str;
                String str5 = editFilterActivity.mAllStates;
                if (str5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAllStates");
                    throw null;
                }
                editFilterActivity.mSearchState = (Intrinsics.areEqual(str2, str5) || str2 == null || str2.length() == 0) ? null : str2;
                String str6 = editFilterActivity.mAllCities;
                if (str6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAllCities");
                    throw null;
                }
                // Example: picking the all-cities label, or an empty city, stores null, while
                // picking a named city stores that name.
                editFilterActivity.mSearchCity = (Intrinsics.areEqual(str3, str6) || str3 == null || str3.length() == 0) ? null : str3;
                // Runs after all three fields are assigned, so the display reflects the combined
                // selection.
                editFilterActivity.updateLocationDisplay();
                return Unit.INSTANCE;
        }
    }

    public CallbackLambda(Object obj, int i) {
        super(3);
        this.kind = i;
        this.target = obj;
    }
}
