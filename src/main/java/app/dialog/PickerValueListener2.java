/*
 * Keeps SinglePickerView.selectedValue in step with a NumberPicker by mapping each new value to
 * the option at that index.
 */
package app.dialog;

import android.widget.NumberPicker;

public final class PickerValueListener2 implements NumberPicker.OnValueChangeListener {
    public final SinglePickerView owner;
    public final String[] pickerOptions;

    public PickerValueListener2(SinglePickerView singlePickerView, String[] strArr) {
        this.owner = singlePickerView;
        this.pickerOptions = strArr;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        SinglePickerView singlePickerView = this.owner;
        String[] strArr = this.pickerOptions;
        // The new value i2 is used as the index: options {"S","M","L"} and value 2 give "L", and
        // any value outside 0..length-1 throws.
        singlePickerView.selectedValue = strArr[i2];
    }
}
