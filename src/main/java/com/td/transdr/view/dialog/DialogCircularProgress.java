/*
 * A ProgressDialog whose show() replaces the standard content with a loading layout on a
 * transparent window background, and plays an animated image loaded through Glide into it.
 */
package com.td.transdr.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;

import com.td.transdr.R;
import com.td.transdr.tools.GlideApp;

public class DialogCircularProgress extends ProgressDialog {

    private ImageView ivLoading;
    private Context mContext;

    public DialogCircularProgress(Context context) {
        super(context);
        mContext = context;

    }

    public DialogCircularProgress(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists before its background and content are
        // changed. Each show re-sets the layout and reloads the image.
        super.show();
        getWindow().getDecorView().setBackgroundResource(R.color.transparence);
        setContentView(R.layout.dialog_loading);
        ivLoading = (ImageView) findViewById(R.id.ivLoading);

        GlideApp.with(mContext).load(R.mipmap.gif_loading).centerInside().into(ivLoading);

    }


    public static abstract class TimeOutCallBack {
        public void timeout() {

        }

    }
}
