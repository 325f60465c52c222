/*
 * Adapts an optional no-argument callback to a View click listener. The constructor stores a kind
 * code next to the callback, and onClick switches on that code. Each of the twelve numbered cases
 * and the default branch behaves the same way: it runs the callback when one was given, and
 * otherwise it returns with no effect. The kind therefore picks which branch runs but never
 * changes what a click does, and the listener keeps no state between clicks beyond its two final
 * fields.
 */
package app.ui.widget;

import android.view.View;

import app.dialog.AgeRangePicker;
import app.dialog.ChipSelectorView;
import app.dialog.ConfirmDialog;
import app.dialog.LocationDialog;
import app.dialog.MatchDialogView;
import app.dialog.SinglePickerView;
import app.dialog.ValuationDialogView;

import com.td.transdr.view.LayoutActivityTitle;

/**
 * One instance can serve any number of clicks, because nothing it reads is ever reassigned after
 * construction.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read by onClick; a value outside 0 to 11, including a negative one, falls
     * through to the default branch, which acts like the others.
     */
    public final int kind;
    /**
     * Callback run once per click; it may be null, in which case clicks are silently ignored.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    /**
     * Arguments come callback first and kind second, the reverse of the field order, so callers
     * must not swap them.
     */
    public ClickDispatcher(kotlin.jvm.functions.Function0<kotlin.Unit> action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        kotlin.jvm.functions.Function0<kotlin.Unit> action = this.action;
        // Example: kind 7 with a non-null action runs the action once and returns; kind 42 reaches
        // default and does the same; any kind with a null action returns without doing anything.
        switch (kind) {
            case 0:
                int titleValue = LayoutActivityTitle.DEFAULT_VALUE;
                // The null check lets a listener be built without a callback, for views that must
                // consume clicks while doing nothing.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 1:
                int titleValue2 = LayoutActivityTitle.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 2:
                int ageRangeValue = AgeRangePicker.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 3:
                int chipSelection = ChipSelectorView.DEFAULT_SELECTION;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 4:
                int confirmValue = ConfirmDialog.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 5:
                int confirmValue2 = ConfirmDialog.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 6:
                int locationValue = LocationDialog.DEFAULT_VALUE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 7:
                int matchStyle = MatchDialogView.DEFAULT_STYLE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 8:
                int matchStyle2 = MatchDialogView.DEFAULT_STYLE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 9:
                int pickerMode = SinglePickerView.DEFAULT_MODE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 10:
                int valuationMode = ValuationDialogView.DEFAULT_MODE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 11:
                int valuationMode2 = ValuationDialogView.DEFAULT_MODE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            // Unknown kinds are not rejected; they run the callback just like a listed case.
            default:
                int valuationMode3 = ValuationDialogView.DEFAULT_MODE;
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
