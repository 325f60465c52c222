/*
 * First step of the password reset. It checks the typed email address locally, asks the server
 * whether the address is unique, and requests a reset code only when it is not. It then opens
 * ResetPwdActivity2 with the userId the server returns. A single progress dialog covers both
 * server calls, and whichever callback ends the chain closes it.
 */
package com.td.transdr.activity.account.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ResetPwdActivity1Binding;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

public class ResetPwdActivity1 extends BasicActivity {

    /** 重置密码第一步页面-布局数据对象 */
    private ResetPwdActivity1Binding mBinding;


    /**
     * activity被第一次创建时执行的方法,主要用于界面的创建
     *
     * @param savedInstanceState activity被回收时回调方法中保存的bundle数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //绑定布局文件
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd1);

        //设置状态栏颜色
        Tool.setStatusBarColor(this,  getResources().getColor(android.R.color.transparent));

        //添加activity对象到自定义管理类中
        MyApplication.mInstance.addActivity(this);

        //页面布局数据绑定
        mBinding.setResetPwdActivity1(this);

        //初始化View控件和加载数据
        initViewAndData();

    }


    /**
     * 初始化View控件和加载数据
     */
    private void initViewAndData() {
        //顶部栏左图标点击事件
        mBinding.ctTitle.setLeftClickListener(view -> goBack());

    }


    /**
     * 校验输入的邮箱已注册后，发送重置验证码的邮件
     *
     * @param view 点击的view
     */
    public void sendEmailCodeClick(View view) {

        // The keyboard is hidden before validation, so it closes even when a check stops the
        // request.
        hiddenSoftKeyboard(getCurrentFocus());

        String emailAddress = mBinding.etEmail.getText().toString().trim();
        // Emptiness is tested before the format check, so each case shows its own message.
        if (Tool.isEmpty(emailAddress)) {
            showToast(getString(R.string.email_address_can_not_be_null));
            return;
        }

        if (!Tool.isEmail(emailAddress)) {
            showToast(getString(R.string.email_address_is_unavailable));
            return;
        }

        // 打开超时进度加载动画
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60000L, null);

        UserManager userManager = new UserManager();
        // When the address is registered, the dialog stays open here and is closed by
        // sendEmailCode's callbacks instead.
        userManager.checkEmailUnique(emailAddress, new ManagerCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);
                // 邮箱唯一即表示该邮箱未注册
                if (result) {
                    showToast(getString(R.string.email_address_is_not_exist));
                    cancelDialogCircularProgress();
                } else {
                    sendEmailCode(emailAddress);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showToast(msg);
                cancelDialogCircularProgress();
            }
        });
    }


    /**
     * 发送重置验证码的邮件到该邮箱
     *
     * @param address 邮箱地址
     */
    private void sendEmailCode(String address) {
        UserManager userManager = new UserManager();
        userManager.sendResetCode(address, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String userId) {
                super.onSuccess(userId);
                cancelDialogCircularProgress();
                Intent intent = new Intent(ResetPwdActivity1.this, ResetPwdActivity2.class);
                // The server's userId goes on as the "userId" extra; this activity is not
                // finished, so going back from step two returns here.
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showToast(msg);
                cancelDialogCircularProgress();
            }
        });
    }


    /**
     * 退出当前activity，返回上一次activity，并关闭软键盘
     */
    private void goBack() {
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    /**
     * 重写返回键的监听事件，使其软键盘可以被有效的关闭
     */
    @Override
    public void onBackPressed() {
        goBack();
    }
}
