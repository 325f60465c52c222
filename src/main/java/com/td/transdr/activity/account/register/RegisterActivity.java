/*
 * First registration step. Gender, email, password, user name and age are gathered into one User
 * that is handed to the binding, then checked in a fixed order. continueBtnClick checks gender and
 * email on the device, then asks the server whether the email is free. Only if it is free does
 * checkUserName check the password and name and ask whether the name is free. Only then does next
 * check the age and pass the User to the location step. One progress dialog spans both server
 * calls, and every path that stops a check closes it.
 */
package com.td.transdr.activity.account.register;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.RegisterActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.dialog.DialogBottomScrollPicker;

import java.util.ArrayList;

/**
 * @Class: RegisterActivity
 * @Description: 注册用户界面
 */
public class RegisterActivity extends BasicActivity {

    private static final String TAG = "RegisterActivity";

    private RegisterActivityBinding mBinding;

    /**
     * The single User filled through this step. registerPlatform is set to "android" before the
     * User is bound.
     */
    private User mUser = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));

        MyApplication.mInstance.addActivity(this);

        mBinding.setRegisterActivity(this);

        //初始化视图及数据
        initViewAndData();
    }

    /**
     * 初始化视图及数据
     */
    private void initViewAndData(){

        mUser.setRegisterPlatform("android");

        mBinding.ctTitle.setLeftClickListener(v -> goBack());

        mBinding.etPassWord.setTypeface(Typeface.DEFAULT);

        /*
            限制特殊字符输入
            可输入的最大密码字符数为pwd_max_length
        */
        Tool.setEditTextInhibitInputSpeChat(mBinding.etPassWord, getResources().getInteger(R.integer.pwd_max_length));

        mBinding.setUser(mUser);
        // The age field is filled with setText and not through the binding. chooseAge rewrites it
        // the same way after each pick.
        mBinding.etAge.setText(Integer.toString(mUser.getAge()));
    }

    /**
     * 性别的点击事件
     */
    public void transSexClick(View v) {
        DialogBottomScrollPicker dialog = new DialogBottomScrollPicker(this);
        // The picker starts on the current gender. Only the right button writes the picked value
        // into mUser; the left button just closes the dialog.
        dialog.setCenterText(getString(R.string.gender)).setDataList(Common.mTransSexList).setRecycleMode(false)
                .setPickedText(mUser.getTransSex()) // 设置默认值
                .setLeftBtnOnClickListener(view -> cancelDialogAlert())
                .setRightBtnOnClickListener(view -> {
                    mUser.setTransSex(dialog.getPickedText());
                    cancelDialogAlert();
                });
        showBottomMenuDialogAlert(dialog, true, true);
    }

    /**
     * 年龄的点击事件
     */
    public void chooseAge(View v) {
        ArrayList<String> listData = new ArrayList<>();
        // Offers ages 18 through 99; the bound 100 is excluded.
        for (int i = 18; i < 100; i++) {
            listData.add(Integer.toString(i));
        }
        DialogBottomScrollPicker dialog = new DialogBottomScrollPicker(this);
        dialog.setCenterText(getString(R.string.age)).setDataList(listData).setRecycleMode(false)
                .setPickedText(Integer.toString(mUser.getAge())) // 设置默认值
                .setLeftBtnOnClickListener(view -> cancelDialogAlert())
                .setRightBtnOnClickListener(view -> {
                    // Converts the picked text back to an int, then rewrites etAge, because that
                    // field is not updated from the User automatically.
                    mUser.setAge(Integer.parseInt(dialog.getPickedText()));
                    mBinding.etAge.setText(Integer.toString(mUser.getAge()));
                    cancelDialogAlert();
                });
        showBottomMenuDialogAlert(dialog, true, true);
    }

    /**
     * 继续的点击事件
     *
     * @param v View
     */
    public void continueBtnClick(View v) {
        hiddenSoftKeyboard(getCurrentFocus());

        // Checks run in order: gender, then empty email, then email format. On either email error,
        // focus moves to the email field.
        if(Tool.isEmpty(mUser.getTransSex())){
            showToast(getString(R.string.gender_can_not_be_null));
            return;
        }

        if(Tool.isEmpty(mUser.getEmailAddress())) {
            showToast(getString(R.string.email_address_can_not_be_null));
            mBinding.etEmailAddress.requestFocus();
            return;
        }

        if(!Tool.isEmail(mUser.getEmailAddress())){
            showToast(getString(R.string.email_address_is_unavailable));
            mBinding.etEmailAddress.requestFocus();
            return;
        }

        //显示加载等待的Dialog
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30 * 1000L, null);

        //校验一下邮箱是否已被注册过
        new UserManager().checkEmailUnique(mUser.getEmailAddress(), new ManagerCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                // true means the email is not yet registered. The dialog stays open while
                // checkUserName runs.
                if(data) {
                    checkUserName();
                }else{
                    cancelDialogCircularProgress();
                    showToast(getString(R.string.email_address_is_taken));
                    mBinding.etEmailAddress.requestFocus();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();

                //code为-1时附加提示语
                if(code == -1){
                    // Only code -1 gets the fixed sentence appended; every other code shows msg
                    // alone.
                    showToast(msg + " We will help you create the account.");

                }else{
                    showToast(msg);
                }

            }
        });
    }

    /**
     * 校验一下userName是否已被注册过
     */
    private void checkUserName(){

        // 校验密码
        if (Tool.isEmpty(mUser.getUserPassword()) || mUser.getUserPassword().trim().length() < getResources().getInteger(R.integer.pwd_min_length)) {
            // The password is checked only after the email check passes. Only its trimmed length
            // is compared with pwd_min_length; the stored value is untrimmed. If the minimum were
            // 6, "  abc12 " would trim to 5 characters and fail.
            cancelDialogCircularProgress();

            showToast(getString(R.string.password_must_be_6l_characters));

            mBinding.etPassWord.requestFocus();
            return;
        }

        if(Tool.isEmpty(mUser.getUserName())){
            cancelDialogCircularProgress();

            showToast(getString(R.string.user_name_can_not_be_null));
            mBinding.etUserName.requestFocus();
            return;
        }

        new UserManager().checkUserNameUnique(mUser.getUserName(), new ManagerCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                // Closes the dialog before either outcome, so the age check in next runs without
                // it.
                cancelDialogCircularProgress();
                if(data) {
                    next();
                }else{
                    showToast(getString(R.string.user_name_is_taken));
                    mBinding.etUserName.requestFocus();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();

                //code为-1时附加提示语
                if(code == -1){
                    showToast(msg + " We will help you create the account.");

                }else{
                    showToast(msg);
                }
            }
        });
    }

    /**
     * 下一步
     */
    private void next() {

        // The age is checked last, after both server checks. A value of zero or less stops here
        // with only a toast.
        if(mUser.getAge() <= 0){
            showToast(getString(R.string.age_is_unavailable));
            return;
        }

        //注册地区页面
        Intent toPage = new Intent(this, RegisterLocationActivity.class);
        Bundle bundle = new Bundle();
        // Sends the whole User on under the "user" key.
        bundle.putSerializable("user", mUser);
        toPage.putExtras(bundle);
        startActivity(toPage);
    }

    private void goBack(){
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back runs goBack, which hides the keyboard and then finishes the page.
        goBack();
    }

}
