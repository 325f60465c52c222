/*
 * Shows that the submitted profile is under review. The title's back button and the system back
 * key both just finish the screen. upgradeNowToChat opens SubscriptionListActivity and then
 * finishes this one.
 */
package com.td.transdr.activity.account.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.subscription.SubscriptionListActivity;
import com.td.transdr.databinding.VerifyingActivityBinding;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 *
 * 用户资料审核中
 */

public class VerifyingActivity extends BasicActivity {
    private static final String TAG = VerifyingActivity.class.getSimpleName();

    private VerifyingActivityBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_verifying);
        mBinding.setVerifyingActivity(this);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);

        initViewAndData();
    }

    private void initViewAndData(){
        mBinding.ctTitle.setLeftClickListener(view -> VerifyingActivity.this.goBack());
    }

    /**
     * 升级会员
     */
    public void upgradeNowToChat(View view) {
        Intent intent = new Intent(VerifyingActivity.this, SubscriptionListActivity.class);
        startActivity(intent);

        // Finishing right after startActivity keeps this waiting screen out of the back stack, so
        // leaving the subscription list does not return here.
        goBack();
    }

    private void goBack(){
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
