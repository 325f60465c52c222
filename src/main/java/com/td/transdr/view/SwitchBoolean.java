/*
 * Keeps a boolean field in step with this Switch's checked state and reports each change through
 * one OnValueChangedListener. User toggles come in through the checked-change listener set in init
 * and go into setCheckedValue, the same path code uses, so both kinds of change notify alike. The
 * static helper can add a data-binding InverseBindingListener so a binding rereads isCheckedValue
 * after each change.
 */
package com.td.transdr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.databinding.InverseBindingListener;

import com.td.transdr.tools.Tool;

/**
 * 针对Boolean类型的switch
 *
 * 提供OnValueChangedListener接口
 */
public class SwitchBoolean extends Switch {

    public boolean isCheckedValue() {
        return mCheckedValue;
    }

    /**
     * Returns early when the value is unchanged. This also ends the loop in which setChecked fires
     * onCheckedChanged, which calls back here with the same value, so the listener runs once per
     * change.
     */
    public void setCheckedValue(boolean checkedValue) {
        if (Tool.isSame(mCheckedValue, checkedValue)) {
            return;
        }
        mCheckedValue = checkedValue;
        setChecked(mCheckedValue);

        if (mOnValueChangedListener != null) {
            mOnValueChangedListener.onValueChanged();
        }
    }

    /**
     * Starts false and changes only through setCheckedValue.
     */
    private boolean mCheckedValue;

    private OnValueChangedListener mOnValueChangedListener;

    public SwitchBoolean(Context context) {
        super(context);
        init();
    }

    public SwitchBoolean(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckedValue(isChecked);
            }
        });
    }


    public interface OnValueChangedListener{
        void onValueChanged();
    }


    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        mOnValueChangedListener = onValueChangedListener;
    }


    public static void setValueChangedListener(
            SwitchBoolean switchBoolean,
            final SwitchBoolean.OnValueChangedListener valueChangedListener,
            final InverseBindingListener bindingListener) {
        // With no binding listener, the value listener is set directly, even when it is null.
        // Otherwise a wrapper calls the value listener first and then onChange.
        if (bindingListener == null) {
            switchBoolean.setOnValueChangedListener(valueChangedListener);
        } else {
            switchBoolean.setOnValueChangedListener(new OnValueChangedListener() {
                @Override
                public void onValueChanged() {
                    if (valueChangedListener != null) {
                        valueChangedListener.onValueChanged();
                    }
                    bindingListener.onChange();
                }
            });
        }
    }

}
