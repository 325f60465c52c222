/*
 * Builds a bottom panel with a title and three actions (take photo, pick from library, cancel) by
 * inflating its layout once. It exposes chainable setters for the title text and for each action's
 * click listener. The panel attaches no behavior of its own, so whatever a click does comes from
 * the listener the host passes in.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.td.transdr.R;

/**
 * 底部弹窗
 */

public class DialogBottomMenu extends LinearLayout {

    private TextView tvTitle;
    private TextView tvTakePhoto;
    private TextView tvPhotoLibrary;
    private TextView tvCancel;

    public DialogBottomMenu(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DialogBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * attrs is not read. The lookups must follow inflation, since the ids live in the inflated
     * layout.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.dialog_bottom_menu, this, true);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTakePhoto = (TextView) findViewById(R.id.tvTakePhoto);
        tvPhotoLibrary = (TextView) findViewById(R.id.tvPhotoLibrary);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
    }

    public DialogBottomMenu setTitleText(String text) {
        tvTitle.setText(text);
        return this;
    }

    public DialogBottomMenu setTakePhotoBtnOnClickListener(OnClickListener listener) {
        tvTakePhoto.setOnClickListener(listener);
        return this;
    }

    public DialogBottomMenu setPhotoLibraryBtnOnClickListener(OnClickListener listener) {
        tvPhotoLibrary.setOnClickListener(listener);
        return this;
    }


    public DialogBottomMenu setCancelBtnOnClickListener(OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
        return this;
    }

}
