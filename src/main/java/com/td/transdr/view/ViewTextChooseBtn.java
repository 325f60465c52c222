/*
 * Shows a left label and a right text that serves as a button. XML attributes set both texts and
 * the right text's visibility. The right text can be changed and read back through setRightText
 * and getRightText, which a data-binding layer can pair with setRightTextAttrChanged.
 */
package com.td.transdr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.td.transdr.R;

/**
 *
 * 包含左右TextView，右边TextView作为按钮，可以指定其可见性
 */

public class ViewTextChooseBtn extends LinearLayout {



    private Context mContext;

    private String mLeftContent;
    private String mRightContent;
    /**
     * Holds a raw View visibility value, where 0 is VISIBLE, and passes it straight to
     * setVisibility.
     */
    private int mRightVisibility = 0;


    private TextView tvLeft, tvRight;



    public ViewTextChooseBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }


    private void initFromAttributes(Context context, AttributeSet attrs) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.view_text_choose_btn, this, true);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewTextChooseBtn);

            // Each text is copied only when its attribute is present, so a missing one leaves the
            // field null and the TextView blank.
            if (a.getText(0) != null) {

                mLeftContent = a.getText(0).toString();
            }
            if (a.getText(1) != null) {
                mRightContent = a.getText(1).toString();
            }

            // Index 2 is read as an int that defaults to VISIBLE, so XML should give one of the
            // RightTextVisibility values.
            mRightVisibility = a.getInt(2, RightTextVisibility.VISIBLE);


            a.recycle();
        }

        tvLeft = (TextView) findViewById(R.id.tvLeft);
        tvRight = (TextView) findViewById(R.id.tvRight);

        tvLeft.setText(mLeftContent);
        tvRight.setText(mRightContent);
        tvRight.setVisibility(mRightVisibility);

    }



    public void setRightText(String text) {
        mRightContent = text;
        tvRight.setText(mRightContent);
    }

    public String getRightText() {
        return mRightContent;
    }


    /**
     * Calls onChange once, when the listener is supplied, and keeps no reference to it.
     */
    public void setRightTextAttrChanged(InverseBindingListener inverseBindingListener) {
        if (inverseBindingListener != null) {
            inverseBindingListener.onChange();
        }
    }



    /**
     * These numbers match View.GONE, INVISIBLE and VISIBLE, so they pass to setVisibility
     * unchanged.
     */
    class RightTextVisibility {
        public static final int GONE = 8;
        public static final int INVISIBLE = 4;
        public static final int VISIBLE = 0;
    }
}
