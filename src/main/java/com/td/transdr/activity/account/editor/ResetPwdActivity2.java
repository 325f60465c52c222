/*
 * Collects a verification code and a new password typed twice, checks them on the device, then
 * asks UserManager to reset the password for the user id taken from the launching Intent. The id
 * is read in onCreate and again in onNewIntent, so a reused instance works with the latest one.
 * updatePwdClick opens the success page when the reset succeeds and only shows the message when it
 * fails. Both the title's left button and system back go through goBack.
 */
package com.td.transdr.activity.account.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ResetPwdActivity2Binding;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 * @Class: ResetPwdActivity2
 * @Description: 重置密码页面
 */
public class ResetPwdActivity2 extends BasicActivity {

    private ResetPwdActivity2Binding mBinding;

    /**
     * Set from the "userId" extra. It stays null if the Intent carries no such extra, and is
     * passed to resetPassword as it is.
     */
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd2);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));

        MyApplication.mInstance.addActivity(this);

        // Hands this activity to the generated binding so that layout expressions can call its
        // public methods.
        mBinding.setResetPwdActivity2(this);

        //获取传递的参数数据
        getIntentArgs(getIntent());

        //初始化视图及数据
        initViewAndData();
    }

    /**
     * 获取传递的参数数据
     */
    private void getIntentArgs(Intent intent){
        if(intent != null){
            mUserId = intent.getStringExtra("userId");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only mUserId is refreshed when the activity is brought back with a new Intent; the views
        // are not set up again.
        getIntentArgs(intent);
    }

    /**
     * 初始化视图及数据
     */
    private void initViewAndData() {

        mBinding.ctTitle.setLeftClickListener(v -> goBack());

        /*
             限制特殊字符输入
             可输入的最大密码字符数为pwd_max_length
         */
        Tool.setEditTextInhibitInputSpeChat(mBinding.etNewPwd, getResources().getInteger(R.integer.pwd_max_length));
        Tool.setEditTextInhibitInputSpeChat(mBinding.etConfirmPassword, getResources().getInteger(R.integer.pwd_max_length));

    }

    /**
     * 修改密码的点击事件
     *
     * @param v View
     */
    public void updatePwdClick(View v) {
        hiddenSoftKeyboard(getCurrentFocus());

        // All three values are trimmed, so input of only spaces counts as empty, and leading or
        // trailing spaces are never part of the password sent.
        String verificationCode = mBinding.etVerifyCode.getText().toString().trim();
        String newPassword = mBinding.etNewPwd.getText().toString().trim();
        String confirmPassword = mBinding.etConfirmPassword.getText().toString().trim();

        if(Tool.isEmpty(verificationCode)){
            showToast(getString(R.string.verification_code_can_not_be_null));
            return;
        }

        if(Tool.isEmpty(newPassword)){
            showToast(getString(R.string.new_password_can_not_be_null));
            return;
        }

        if(Tool.isEmpty(confirmPassword)){
            showToast(getString(R.string.confirm_password_can_not_be_null));
            return;
        }

        // Compares the trimmed values, so "abc123 " and "abc123" count as the same password.
        if(!newPassword.equals(confirmPassword)){
            showToast(getString(R.string.new_password_and_confirm_password_are_not_same));
            return;
        }

        // Timeout is 60 * 1000 ms, which is 60 s. Both callbacks below close this dialog.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000L, null);

        new UserManager().resetPassword(mUserId, newPassword, verificationCode, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The text returned on success is shown to the user as it is.
                showToast(data);

                cancelDialogCircularProgress();

                // This page is not finished here. It stays in the application's activity list,
                // which the success page's goBack later unwinds.
                Intent toPage = new Intent(ResetPwdActivity2.this, ResetPwdActivity3.class);
                startActivity(toPage);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showToast(msg);

                cancelDialogCircularProgress();
            }
        });

    }

    private void goBack(){
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back also runs goBack, so the keyboard is hidden before the page closes.
        goBack();
    }

}
