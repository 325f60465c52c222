/*
 * Shared NumberPicker value listener whose kind picks both target and behavior. Kind 0 acts as an
 * AgeRangePicker's start picker and kind 1 as its end picker; any other kind treats the target as
 * a SinglePickerView. The age kinds keep minAge no greater than maxAge by moving the other bound.
 * The single kind stores the new value as a String. The target is cast by kind, so pairing a kind
 * with the wrong view type throws ClassCastException on the first change.
 */
package app.dialog;

import android.widget.NumberPicker;

import androidx.appcompat.widget.LinearLayoutCompat;

import logging.FileLogger;

import kotlin.jvm.internal.Intrinsics;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final LinearLayoutCompat target;

    public PickerValueListener(LinearLayoutCompat linearLayoutCompat, int i) {
        this.kind = i;
        this.target = linearLayoutCompat;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        int kind = this.kind;
        LinearLayoutCompat linearLayoutCompat = this.target;
        switch (kind) {
            case 0:
                AgeRangePicker ageRangePicker = (AgeRangePicker) linearLayoutCompat;
                Intrinsics.checkNotNullParameter(ageRangePicker, "this$0");
                ((FileLogger) LazyHolderA.lazyValue.getValue()).debug("newVal = " + newVal);
                // With maxAge 30, picking 35 at the start sets minAge 35, moves the end picker to
                // 35 and sets maxAge 35. Picking 25 instead leaves maxAge alone.
                ageRangePicker.minAge = newVal;
                if (ageRangePicker.maxAge < newVal) {
                    ageRangePicker.endPicker.setValue(newVal);
                    ageRangePicker.maxAge = ageRangePicker.minAge;
                    return;
                }
                return;
            case 1:
                AgeRangePicker ageRangePicker2 = (AgeRangePicker) linearLayoutCompat;
                Intrinsics.checkNotNullParameter(ageRangePicker2, "this$0");
                ageRangePicker2.maxAge = newVal;
                // Capping the start picker's maximum at the new end stops the start being scrolled
                // above it. For example, with minAge 45, choosing an end of 40 lowers minAge to
                // 40.
                ageRangePicker2.startPicker.setMaxValue(newVal);
                if (ageRangePicker2.maxAge < ageRangePicker2.minAge) {
                    ageRangePicker2.minAge = ageRangePicker2.maxAge;
                    return;
                }
                return;
            default:
                SinglePickerView singlePickerView = (SinglePickerView) linearLayoutCompat;
                int mode = SinglePickerView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(singlePickerView, "this$0");
                singlePickerView.selectedValue = String.valueOf(newVal);
                return;
        }
    }
}
