/*
 * Builds a bottom panel around a single scroll picker with left and right buttons and a center
 * label. The list given to setDataList is kept alongside the picker, so the picker's current index
 * maps back to a string in getPickedText. setPickedText moves the wheel to a matching entry. Both
 * methods read the stored list, so setDataList must run first.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.ScrollPickerView;

import java.util.ArrayList;

/**
 * 底部弹窗
 */

public class DialogBottomScrollPicker extends LinearLayout {

    private ImageView ivLeft;
    private TextView tvCenter;
    private ImageView ivRight;
    private ScrollPickerView spvPicker;
    /**
     * Must be the same list the picker shows, or indexes will point at the wrong entry.
     */
    private ArrayList<String> mDataList;

    public DialogBottomScrollPicker(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogBottomScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dialog_bottom_scroll_picker, this, true);

        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        tvCenter = (TextView) findViewById(R.id.tvCenter);
        ivRight = (ImageView) findViewById(R.id.ivRight);
        spvPicker = (ScrollPickerView) findViewById(R.id.spvPicker);
    }

    public DialogBottomScrollPicker setRecycleMode(boolean isRecycle) {
        spvPicker.setRecycleMode(isRecycle);
        return this;
    }

    public DialogBottomScrollPicker setCenterText(CharSequence charSequence) {
        tvCenter.setText(charSequence);
        return this;
    }

    public DialogBottomScrollPicker setLeftBtnOnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public DialogBottomScrollPicker setRightBtnOnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }

    public DialogBottomScrollPicker setDataList(ArrayList<String> list) {
        mDataList = list;
        spvPicker.setDataList(list);
        return this;
    }

    public String getPickedText() {
        // Maps the picker's current index back into the stored list.
        int index = spvPicker.getCurIndex();
        return mDataList.get(index);
    }

    public DialogBottomScrollPicker setPickedText(String pickedText) {

        // An empty or unmatched text leaves pos at 0, the first entry. For example, in
        // ["A","B","C"], "B" gives 1 and "Z" gives 0.
        int pos = 0;
        if(!Tool.isEmpty(pickedText)){
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).equals(pickedText)) {
                    pos = i;
                    break;
                }
            }
        }
        spvPicker.setCurIndex(pos);

        return this;
    }

}
