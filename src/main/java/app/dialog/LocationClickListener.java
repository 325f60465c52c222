package app.dialog;

import android.view.View;

import app.util.CoroutineLauncher;
import bb.h0_2;

import com.google.android.gms.internal.play_billing.r2_2;

/**
 * kind 0 is the country menu, 1 the state menu, and any other kind the city menu. A click is
 * ignored when the adapter already shows that list (filterType 1, 2 or 3), so the same list is not
 * reloaded.
 */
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
                r2_2.p(locationDialog, "this$0");
                if (locationDialog.adapter.filterType != 1) {
                    // The title changes even if no scope is set and nothing loads.
                    locationDialog.listTitle.setText("Country");
                    androidx.lifecycle.q_2 lifecycleScope = locationDialog.lifecycleScope;
                    if (lifecycleScope != null) {
                        ib.d_2 dispatcher = h0_2.a;
                        // With no lifecycle scope, the country list is not loaded.
                        CoroutineLauncher.launch(lifecycleScope, gb.s_2.a, 0, new ItemClickListener(locationDialog, null), 2);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                r2_2.p(locationDialog, "this$0");
                if (locationDialog.adapter.filterType != 2) {
                    locationDialog.loadStates();
                    return;
                }
                return;
            default:
                r2_2.p(locationDialog, "this$0");
                if (locationDialog.adapter.filterType != 3) {
                    locationDialog.loadCities();
                    return;
                }
                return;
        }
    }
}
