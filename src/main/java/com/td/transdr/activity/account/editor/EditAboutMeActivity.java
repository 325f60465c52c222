/*
 * Edits the user's about-me text and saves it through UserManager.editUseInfo. The text lives on
 * the shared MyApplication.mUser. mSavedAboutMe keeps the value to fall back to, and goBack writes
 * it onto mUser on every exit. Unsaved edits are therefore discarded, while a successful save
 * first updates mSavedAboutMe so the new text is kept.
 */
package com.td.transdr.activity.account.editor;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.EditAboutMeActivityBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

/**
 * 修改关于我
 */
public class EditAboutMeActivity extends BasicActivity{
    private User mUser = MyApplication.mUser;
    private EditAboutMeActivityBinding mBinding;
    /**
     * Value restored onto mUser when leaving. It is read when the screen opens and replaced only
     * after a successful save.
     */
    private String mSavedAboutMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_about_me);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setEditAboutMeActivity(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mBinding.ctTitle.setRightText("Done").setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title's Done button runs the same save path, passing no view.
                saveClick(null);
            }
        }).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        mSavedAboutMe = mUser.getAboutMe();
        mBinding.setUser(mUser);
    }

    public void saveClick(View v){
        hiddenSoftKeyboard(getCurrentFocus());
        // The check reads mUser rather than the text field, so edits must already have reached
        // mUser through the binding. The length tests run only after Tool.isEmpty passes: 9
        // characters is rejected, 10 and 2000 pass, and 2001 is rejected.
        if (Tool.isEmpty(mUser.getAboutMe()) || mUser.getAboutMe().length() < 10 || mUser.getAboutMe().length() > 2000) {
            showToast(getString(R.string.characters_must_be_10_2000_characters));
            return;
        }
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30 * 1000, null);
        new UserManager().editUseInfo(mUser, new ManagerCallBack<String>(){
            @Override
            public void onSuccess(String values) {
                super.onSuccess(values);
                cancelDialogCircularProgress();
                // Must run before goBack, which would otherwise write the old text back onto
                // mUser.
                mSavedAboutMe = mUser.getAboutMe();
                MessageHandleService.mInstance.getHandler().sendEmptyMessage(2);
                goBack();
            }
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                cancelDialogCircularProgress();
                showToast(message);
            }
        });
    }

    private void goBack(){
        // Puts the last saved text back on the shared user, so text from a cancelled edit is not
        // left on mUser for other screens to read.
        mUser.setAboutMe(mSavedAboutMe);
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
