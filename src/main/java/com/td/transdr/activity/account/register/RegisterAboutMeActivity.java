/*
 * A registration step in which the user writes an about-me text. The User arrives under the "user"
 * extra from the previous step and is handed to the binding. continueBtnClick reads the text back
 * from that User rather than from a view. Done, from the title or from the layout, checks the
 * length and sends the same User on to the portrait step.
 */
package com.td.transdr.activity.account.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.RegisterAboutMeActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 * @Class: RegisterAboutMeActivity
 * @Description: 轻描淡写一下自己页面
 */
public class RegisterAboutMeActivity extends BasicActivity {

    private static final String TAG = "RegisterAboutMeActivity";

    private RegisterAboutMeActivityBinding mBinding;

    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_about_me);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));

        MyApplication.mInstance.addActivity(this);

        mBinding.setRegisterAboutMeActivity(this);

        //接收传递过来的数据
        getIntentArgs(getIntent());

    }

    /**
     * 接收传递过来的数据
     */
    private void getIntentArgs(Intent intent){
        if(intent != null){
            // mUser must hold a User before continueBtnClick runs, because it is used there
            // without a null check.
            mUser = (User) intent.getSerializableExtra("user");
        }

        // initViewAndData is called from here, so onNewIntent also sets the title listeners again.
        mBinding.setUser(mUser);

        //初始化视图及数据
        initViewAndData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getIntentArgs(intent);
    }

    /**
     * 初始化视图及数据
     */
    private void initViewAndData() {

        mBinding.ctTitle
                .setRightText("Done")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes null as the view; continueBtnClick never uses v.
                        continueBtnClick(null);
                    }
                })
                .setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

    }

    /**
     * Done的点击事件
     */
    public void continueBtnClick(View v){
        hiddenSoftKeyboard(getCurrentFocus());

        // 至少10 至多2000
        if(Tool.isEmpty(mUser.getAboutMe()) || mUser.getAboutMe().length() < 10
                || mUser.getAboutMe().length() > 2000){
            // The length is that of the untrimmed text in UTF-16 units, so spaces count. For
            // example, 9 characters fail, 10 and 2000 pass, and 2001 fail.
            showToast(getString(R.string.characters_must_be_10_2000_characters));
            return;
        }

        // 注册头像
        Intent toPage = new Intent(this, RegisterPortraitActivity.class);
        Bundle bundle = new Bundle();
        // Sends the same User object on under the "user" key, the key this page also reads.
        bundle.putSerializable("user", mUser);
        toPage.putExtras(bundle);
        startActivity(toPage);
    }

    /**
     * Hides the keyboard before finishing, both for the title's left button and for system back.
     */
    private void goBack(){
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
