/*
 * Builds an alert panel by inflating a layout into this RelativeLayout and exposing its title,
 * description and confirm-button text through setters that each return this, so calls can be
 * chained. The view references are looked up once during construction, and every setter relies on
 * them.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;

/**
 * 警示窗
 */

public class DialogAlert extends RelativeLayout {

    private TextView tvTitle;
    private TextView tvDescribe;
    private TextView tvOk;

    public DialogAlert(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogAlert(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * Both constructors route here, and attrs is accepted but not read. Inflation must come before
     * the lookups, because the ids exist only in the inflated layout.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.dialog_alert, this, true);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvDescribe = (TextView) findViewById(R.id.tvDescribe);
        tvOk = (TextView) findViewById(R.id.tvOk);
    }


    public DialogAlert setOkBtnOnClickListener(OnClickListener listener) {
        tvOk.setOnClickListener(listener);
        return this;
    }

    public DialogAlert setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public DialogAlert setDescribe(String describe) {
        tvDescribe.setText(describe);
        return this;
    }

    public DialogAlert setBtnText(String content) {
        tvOk.setText(content);
        return this;
    }

}
