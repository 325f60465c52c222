/*
 * Static info page that shows the app version next to a title bar whose left button closes the
 * page. Both that button and the back key go through goBack, which finishes only this activity.
 */
package com.td.transdr.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.CustomTitle;

/**
 * @ClassName：AboutUsActivity
 */
public class AboutUsActivity extends BasicActivity {
    private CustomTitle ctTitle;
    private TextView tvAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//透明
        MyApplication.mInstance.addActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        //title
        ctTitle = (CustomTitle) findViewById(R.id.ctTitle);
        ctTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        //version
        tvAppVersion = (TextView) findViewById(R.id.tvAppVersion);
        // The version text is read from MyApplication.mCurAppVersion, not from BuildConfig.
        tvAppVersion.setText("Version: " + MyApplication.mCurAppVersion);
    }

    private void goBack() {
        // Only this page is closed; the page below it in the stack shows again.
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
