/*
 * Lets the signed-in user change their password. saveClick reads the current and new password
 * fields, stops with a toast if either is empty, shows a progress dialog and sends both to
 * UserManager.changePwd. On success the dialog closes, message 2 is posted to
 * MessageHandleService's handler and the screen closes. On failure the server's message is shown
 * as a toast. A separate link opens ResetPwdActivity1 instead, and both the title's left button
 * and the back key leave through goBack so the keyboard is hidden first.
 */
package com.td.transdr.activity.account.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ChangePwdActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BasicActivity{
    /**
     * Refers to the application-wide user held in MyApplication, which is handed to the layout
     * binding in initViewAndData.
     */
    private User mUser = MyApplication.mUser;
    private ChangePwdActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setChangePwdActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(view -> goBack());
        // Both password fields go through the same helper with the pwd_max_length resource, so
        // their length limit is set in one place.
        Tool.setEditTextInhibitInputSpeChat(mBinding.etCurPassWord, getResources().getInteger(R.integer.pwd_max_length));
        Tool.setEditTextInhibitInputSpeChat(mBinding.etNewPassWord, getResources().getInteger(R.integer.pwd_max_length));
        mBinding.setUser(mUser);
    }

    /**
     * 保存
     * @param v
     */
    public void saveClick(View v){
        String curPwd = mBinding.etCurPassWord.getText().toString();
        String newPwd = mBinding.etNewPassWord.getText().toString();
        if (Tool.isEmpty(curPwd)){
            showToast(getString(R.string.current_password_can_not_be_null));
            return;
        }
        if (Tool.isEmpty(newPwd)){
            showToast(getString(R.string.new_password_can_not_be_null));
            return;
        }
        // The dialog gets 30 * 1000 = 30000 ms with the time-out text and no extra callback, so a
        // request that hangs does not block the screen forever.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30 * 1000, null);
        new UserManager().changePwd(curPwd, newPwd, new ManagerCallBack<String>(){
            @Override
            public void onSuccess(String values) {
                super.onSuccess(values);
                // The dialog is dismissed before leaving, so it does not outlive the request.
                cancelDialogCircularProgress();
                MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
                // Refers to the outer activity, because this runs inside the anonymous callback.
                ChangePwdActivity.this.goBack();
            }
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                cancelDialogCircularProgress();
                showToast(message);
            }
        });
    }

    /**
     * 跳转重置密码界面
     * @param v
     */
    public void resetPwdClick(View v){
        // The keyboard is hidden before the reset screen starts; this activity is not finished, so
        // it stays underneath.
        hiddenSoftKeyboard(getCurrentFocus());
        startActivity(new Intent(this, ResetPwdActivity1.class));
    }

    private void goBack(){
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through goBack, so the keyboard is hidden here too.
        goBack();
    }
}
