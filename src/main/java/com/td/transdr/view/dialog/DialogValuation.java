/*
 * Three-choice panel built from dialog_valuation. Construction inflates the layout and caches a
 * title view and the yes, no and later buttons. Each setter returns this, so a caller can chain
 * the title and the three listeners.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;

/**
 * 估值
 * Describe:本类可以公用（自定义类）
 * 布局类：dialog_valuation
 */

public class DialogValuation extends RelativeLayout {
    private TextView tvYes, tvNo, tvLater,id2;
    public DialogValuation(Context context) {
        super(context);
        initFromAttributes(context,null);
    }

    public DialogValuation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context,attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dialog_valuation,this,true);
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);
        tvLater = findViewById(R.id.tvLater);
        // id2 is the view that setTitle writes to.
        id2 = findViewById(R.id.id2);

    }
    public DialogValuation setTitle(String title){
        id2.setText(title);
        return this;
    }

    /**
     * A view keeps one click listener, so each of these setters replaces any listener set earlier
     * on the same button.
     */
    public DialogValuation setYesBtnOnClickListener(OnClickListener onClickListener){
        tvYes.setOnClickListener(onClickListener);
        return this;
    }
    public DialogValuation setNoBtnOnClickListener(OnClickListener onClickListener){
        tvNo.setOnClickListener(onClickListener);
        return this;
    }
    public DialogValuation setLaterBtnOnClickListener(OnClickListener onClickListener){
        tvLater.setOnClickListener(onClickListener);
        return this;
    }
}
