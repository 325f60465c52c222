/*
 * Shows the user's bound email address. When the screen opens, the address from
 * MyApplication.mUser is put into tvEmail, and both the title's left button and the back key
 * simply close the screen.
 */
package com.td.transdr.activity.account.editor;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.EditEmailActivityBinding;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 * 修改绑定邮箱
 */
public class EditEmailActivity extends BasicActivity{
    private EditEmailActivityBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_email);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(view -> goBack());
        // The address is read once at creation, so later changes to mUser do not show here while
        // the screen stays open.
        mBinding.tvEmail.setText(MyApplication.mUser.getEmailAddress());
    }

    private void goBack(){
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
