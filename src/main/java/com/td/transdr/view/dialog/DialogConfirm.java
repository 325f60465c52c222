/*
 * Confirmation panel built from the dialog_confirm layout. Both constructors inflate that layout
 * into this RelativeLayout and cache its title, description, hint and two button views. Each
 * setter then writes into one of those views and returns this, so calls can be chained. The
 * setters rely on the inflate step having run, which both constructors do first.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.td.transdr.R;

/**
 * Describe:本类可以公用（自定义类）
 * 布局类：dialog_confirm
 */

public class DialogConfirm extends RelativeLayout {
    private TextView tvTitle, tvDescribe, tvHint, tvOk, tvCancel;

    public DialogConfirm(Context context) {
        super(context);
        initFromAttributes(context,null);
    }

    public DialogConfirm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context,attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Passing this with true attaches the inflated views as children of this panel, which is
        // why findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_confirm,this,true);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescribe = findViewById(R.id.tvDescribe);
        tvHint = findViewById(R.id.tvHint);
        tvOk = findViewById(R.id.tvOk);
        tvCancel = findViewById(R.id.tvCancel);
    }

    public DialogConfirm setOkBtnOnClickListener(OnClickListener onClickListener){
        tvOk.setOnClickListener(onClickListener);
        return this;
    }
    public DialogConfirm setCancelBtnOnClickListener(OnClickListener onClickListener){
        tvCancel.setOnClickListener(onClickListener);
        return this;
    }

    public DialogConfirm setTitle(String title){
        tvTitle.setText(title);
        return this;
    }
    public DialogConfirm setDescribe(String describe){
        tvDescribe.setText(describe);
        return this;
    }
    /**
     * Takes a View visibility constant such as View.GONE. The hint is the only view whose
     * visibility is exposed.
     */
    public DialogConfirm setHintVisibility(int visibility){
        tvHint.setVisibility(visibility);
        return this;
    }
    public DialogConfirm setOkText(String text){
        tvOk.setText(text);
        return this;
    }
    public DialogConfirm setCancelText(String text){
        tvCancel.setText(text);
        return this;
    }
}
