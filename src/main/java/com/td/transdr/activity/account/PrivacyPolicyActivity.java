/*
 * Shows a static privacy policy page. It sets the layout, makes the status bar transparent and
 * registers with the application's activity list. The title's left button and the system back key
 * both call goBack, which simply finishes the activity.
 */
package com.td.transdr.activity.account;

import android.os.Bundle;
import android.view.View;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.CustomTitle;

public class PrivacyPolicyActivity extends BasicActivity {

    private CustomTitle ctTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        // Registration adds this screen to the list that LoginActivity's goBack scans.
        MyApplication.mInstance.addActivity(this);

        initViewAndData();
    }

    /**
     * 初始化View与数据
     */
    private void initViewAndData() {
        ctTitle = findViewById(R.id.ctTitle);

        // Uses the same exit path as the back key, so both leave the screen the same way.
        ctTitle.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    /**
     * 返回事件处理
     */
    private void goBack() {
        finish();
    }

    /**
     * 捕获返回事件触发该方法
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
