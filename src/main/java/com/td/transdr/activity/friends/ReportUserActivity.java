/*
 * Lets the user send a written report about another user, whose id arrives as the "userId" intent
 * extra. onCreate binds the layout, registers the activity with the application, reads that id and
 * wires the title's back arrow. The layout's submit button calls commitClick through the binding.
 * The report goes to UserManager.reportUser behind a progress dialog. Success closes the screen;
 * failure keeps it open for another try.
 */
package com.td.transdr.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ReportUserActivityBinding;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

public class ReportUserActivity extends BasicActivity {

    private ReportUserActivityBinding mBinding;

    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_user);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        // Exposes this activity to the layout, which is how its click binding reaches commitClick.
        mBinding.setReportUserActivity(this);
        getIntentArgs(getIntent());
        initViewAndData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extra so a reused instance reports the user from the newest intent.
        getIntentArgs(intent);
    }

    private void getIntentArgs(Intent intent) {
        // A null intent leaves the previously read id in place.
        if (intent != null) {
            mUserId = intent.getStringExtra("userId");
        }
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    public void commitClick(View view) {
        String msg = this.mBinding.etReportContent.getText().toString();
        // Blank text is rejected before any network call is made.
        if (Tool.isEmpty(msg)) {
            showToast(getString(R.string.report_content_can_not_be_null));
            return;
        }
        // The 60000 ms argument bounds how long the spinner waits before showing the timeout text.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60000L, null);
        UserManager userManager = new UserManager();
        userManager.reportUser(this.mUserId, msg, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String userId) {
                super.onSuccess(userId);
                showToast(getString(R.string.reported_successfully));
                cancelDialogCircularProgress();
                goBack();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // The screen stays open with the typed text intact, so the user can resubmit.
                showToast(message);
                cancelDialogCircularProgress();
            }
        });
    }

    private void goBack() {
        hiddenSoftKeyboard(getCurrentFocus());
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
