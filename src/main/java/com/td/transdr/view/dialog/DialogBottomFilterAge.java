/*
 * Shows two linked scroll pickers for an age range, with start and end held as numeric strings.
 * The start list comes from setStartDataList. The end list is rebuilt from the chosen start up to
 * the last start entry, so the end can't fall below the start. setFilter seeds both pickers from a
 * "start-end" string. A finished scroll on the start picker rebuilds the end list and keeps the
 * end choice when it is still in range. The start list must be set before setFilter or any scroll,
 * since both read it.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.view.ScrollPickerView;

import java.util.ArrayList;

/**
 * 底部弹窗
 */

public class DialogBottomFilterAge extends LinearLayout {

    private static final String TAG = "DialogBottomFilterAge";

    private ImageView ivLeft;
    private TextView tvCenter;
    private ImageView ivRight;
    private ScrollPickerView spvStart;
    private ScrollPickerView spvEnd;

    /**
     * Entries are parsed with Integer.parseInt, so each must be a plain integer string, and the
     * last entry is taken as the upper bound for the end list.
     */
    private ArrayList<String> mStartDataList;
    private ArrayList<String> mEndDataList;

    /**
     * mEnd is parsed when the start picker finishes a scroll, so setFilter must have set it before
     * the user scrolls.
     */
    private String mStart;
    private String mEnd;

    public DialogBottomFilterAge(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogBottomFilterAge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context mContext, AttributeSet attrs) {

        LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_filter_age, this, true);

        ivLeft = findViewById(R.id.ivLeft);
        tvCenter = findViewById(R.id.tvCenter);
        ivRight = findViewById(R.id.ivRight);
        spvStart = findViewById(R.id.spvStart);
        spvEnd = findViewById(R.id.spvEnd);


        spvStart.setOnScrollChangedListener(new ScrollPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                String curValueStr = mStartDataList.get(curIndex);


                // Rebuilds the end range from the new start. For example, a start list 18..60 with
                // 25 chosen gives an end list 25..60.
                mEndDataList = new ArrayList<>();

                for (int i = Integer.parseInt(curValueStr); i <= Integer.parseInt(mStartDataList.get(mStartDataList.size() - 1)); i++) {
                    mEndDataList.add(Integer.toString(i));
                }

                int curEndValue = Integer.parseInt(curValueStr);
                int nextChoise = Integer.parseInt(mEnd);

                // Raises the end to the new start when the start passes it. For example, a
                // previous end of 20 with a new start of 25 becomes 25.
                if(curEndValue > nextChoise){
                    mEnd = curValueStr;
                }

                mStart = curValueStr;

                // Finds the end value's index in the rebuilt list and falls back to 0, the start
                // itself, if the value is absent.
                int pos = 0;
                for (int i = 0; i < mEndDataList.size(); i++) {
                    if(mEndDataList.get(i).equals(mEnd)){
                        pos = i;
                        break;
                    }
                }

                mEnd = mEndDataList.get(pos);

                // The new list is given to the end picker before its index, so the index refers to
                // the rebuilt list.
                spvEnd.setDataList(mEndDataList);
                spvEnd.setCurIndex(pos);
            }
        });

        spvEnd.setOnScrollChangedListener(new ScrollPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {
            }

            @Override
            public void onScrollFinished(int curIndex) {
                mEnd = mEndDataList.get(curIndex);
            }
        });

    }


    public DialogBottomFilterAge setCenterText(CharSequence charSequence) {
        tvCenter.setText(charSequence);
        return this;
    }

    public DialogBottomFilterAge setRecycleMode(boolean isRecycle) {
        spvStart.setRecycleMode(isRecycle);
        spvEnd.setRecycleMode(isRecycle);
        return this;
    }

    public DialogBottomFilterAge setFilter(String filter) {

        // Expects "start-end". For example, "20 - 35" trims to "20" and "35". Input without '-'
        // has no split[1] and throws ArrayIndexOutOfBoundsException.
        String[] split = filter.split("-");

        mStart = split[0].trim();
        mEnd = split[1].trim();

        int posStart = 0;
        // A start value not in the list falls back to index 0.
        for (int i = 0; i < mStartDataList.size(); i++) {
            if(mStartDataList.get(i).equals(mStart)){
                posStart = i;
                break;
            }
        }

        mEndDataList = new ArrayList<>();

        for (int i = Integer.parseInt(mStart); i <= Integer.parseInt(mStartDataList.get(mStartDataList.size() - 1)); i++) {
            mEndDataList.add(Integer.toString(i));
        }

        int posEnd = 0;
        for (int i = 0; i < mEndDataList.size(); i++) {
            if(mEndDataList.get(i).equals(mEnd)){
                posEnd = i;
                break;
            }
        }

        spvStart.setCurIndex(posStart);
        spvEnd.setDataList(mEndDataList);
        spvEnd.setCurIndex(posEnd);

        return this;
    }

    /**
     * Reads from the picker's current index rather than mStart, so it reflects the wheel as the
     * user left it.
     */
    public String getFilterStart() {
        return mStartDataList.get(spvStart.getCurIndex());
    }

    public String getFilterEnd() {
        return mEndDataList.get(spvEnd.getCurIndex());
    }

    public DialogBottomFilterAge setLeftBtnOnClickListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        return this;
    }

    public DialogBottomFilterAge setRightBtnOnClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }

    public DialogBottomFilterAge setStartDataList(ArrayList<String> list) {
        mStartDataList = list;
        spvStart.setDataList(list);
        return this;
    }

}
