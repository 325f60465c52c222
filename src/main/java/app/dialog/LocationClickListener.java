/*
 * Handles clicks on a LocationDialog's three location menus, choosing the branch by kind: 0 for
 * country, 1 for state, anything else for city. Each branch first compares the adapter's filter
 * type with 1, 2 or 3 and does nothing when they match, so tapping the level already listed does
 * not reload it. Country clicks set the list title and launch a CountryMenuLoader. State and city
 * clicks delegate to loadStates and loadCities.
 */
package app.dialog;

import android.view.View;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final int kind;
    public final LocationDialog owner;

    public LocationClickListener(LocationDialog locationDialog, int i) {
        this.kind = i;
        this.owner = locationDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LocationDialog locationDialog = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(locationDialog, "this$0");
                if (locationDialog.adapter.getFilterType() != 1) {
                    locationDialog.listTitle.setText("Country");
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = locationDialog.lifecycleScope;
                    // Without a scope from setLifecycleScope, nothing is loaded, yet the list
                    // title has already been changed to "Country".
                    if (lifecycleScope != null) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new CountryMenuLoader(locationDialog).load(c));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(locationDialog, "this$0");
                if (locationDialog.adapter.getFilterType() != 2) {
                    locationDialog.loadStates();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(locationDialog, "this$0");
                if (locationDialog.adapter.getFilterType() != 3) {
                    locationDialog.loadCities();
                    return;
                }
                return;
        }
    }
}
