/*
 * A settings page bound to the shared MyApplication.mUser. Most rows open their own screen.
 * Contact opens a RongIM system conversation, and account deletion first asks for confirmation in
 * a dialog. Logout marks the account logged out in the local database on an io thread. Then, on
 * the main thread, it clears the session and unwinds the app's activity list down to its bottom
 * entry, which opens the login screen.
 */
package com.td.transdr.activity.account.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.account.AboutUsActivity;
import com.td.transdr.activity.account.DeleteAccountActivity;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.activity.account.PrivacyPolicyActivity;
import com.td.transdr.activity.account.TermsOfUseActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.EditSettingActivityBinding;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.dialog.DialogConfirm;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.concurrent.Callable;

public class EditSettingActivity extends BasicActivity {

    /** 日志标签 */
    private static final String TAG = "EditSettingActivity";

    /** 编辑Setting页面-布局管理类 */
    private EditSettingActivityBinding mBinding;

    /** 订阅集合 */
    private final CompositeDisposable mDisposable = new CompositeDisposable();


    /**
     * activity被第一次创建时执行的方法
     *
     * @param savedInstanceState activity被回收时回调方法中保存的bundle数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //绑定布局文件
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_setting);

        //设置状态栏颜色
        Tool.setStatusBarColor(this,  getResources().getColor(android.R.color.transparent));

        //添加activity对象到自定义管理类中
        MyApplication.mInstance.addActivity(this);

        //页面布局数据绑定
        mBinding.setEditSettingActivity(this);
        // The shared user object itself is bound here, not a copy, unlike the profile editor.
        mBinding.setUser(MyApplication.mUser);

        //初始化View控件和加载数据
        initViewAndData();

    }

    /**
     * 初始化View控件和加载数据
     */
    private void initViewAndData() {
        // 顶部栏左图标点击事件
        mBinding.ctTitle.setLeftClickListener(view -> goBack());

        // Each row's right-hand arrow is drawn at the size given by the x9 and x18 dimension
        // resources.
        Tool.setDrawableRightIconSize(this, mBinding.tvEmail, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
        Tool.setDrawableRightIconSize(this, mBinding.tvPassword, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
        Tool.setDrawableRightIconSize(this, mBinding.tvAboutUs, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
        Tool.setDrawableRightIconSize(this, mBinding.tvSupport, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
        Tool.setDrawableRightIconSize(this, mBinding.tvTermsOfUs, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
        Tool.setDrawableRightIconSize(this, mBinding.tvPrivacyPolicy, R.mipmap.pic_arrow, R.dimen.x9, R.dimen.x18);
    }


    /**
     * 邮件栏
     *
     * @param view 点击的view
     */
    public void emailClick(View view) {
        startActivity(new Intent(this, EditEmailActivity.class));
    }


    /**
     * 密码栏
     *
     * @param view 点击的view
     */
    public void passwordClick(View view) {
        startActivity(new Intent(this, ChangePwdActivity.class));
    }



    /**
     * 退出栏
     *
     * @param view 点击的view
     */
    public void logoutClick(View view) {

        // The database step runs before any activity closes, so the logged-out state is stored
        // before the login screen appears.
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() throws Exception {
                        // 在本地数据库中注销当前账号
                        MyApplication.mInstance.mCommonDataBase.getClientConfigDao().logout(MyApplication.mUser.getId());
                        // The empty string only serves to trigger onNext; its value is never read.
                        return Observable.just("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // 清理session对象
                        MyApplication.mInstance.clearSession();

                        List activityList = MyApplication.mInstance.getActivityList();

                        // 关闭除最底层以外的所有Activity，并由最底层的Activity打开登录页
                        for (int i = activityList.size() - 1; i >= 0; i--) {
                            Log.i(TAG, "结束Activity = " + ((Activity) activityList.get(i)).getClass().getSimpleName());
                            // The list is walked from the top down, which keeps the lower indices
                            // valid while entries are removed. Example: with three activities,
                            // indices 2 and 1 are finished and removed, then index 0 stays and
                            // starts LoginActivity.
                            if (i == 0) {
                                Intent intent = new Intent((Activity) activityList.get(i), LoginActivity.class);
                                ((Activity) activityList.get(i)).startActivity(intent);
                            } else {
                                ((Activity) activityList.get(i)).finish();
                                activityList.remove(i);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the database step fails, the session is not cleared and no activity
                        // closes.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }




    /**
     * 关于我们栏
     *
     * @param view 点击的view
     */
    public void aboutUsClick(View view) {
        startActivity(new Intent(this, AboutUsActivity.class));
    }


    /**
     * 联系我们栏
     *
     * @param view 点击的view
     */
    public void contactUsClick(View view) {
        // Opens a SYSTEM-type conversation with the fixed target id and the title shown.
        RongIM.getInstance().startConversation(
                this,
                Conversation.ConversationType.SYSTEM,
                "dr_system_notice",
                "Transgender News");
    }


    /**
     * 使用条款栏
     *
     * @param view 点击的view
     */
    public void termsOfUseClick(View view) {
        startActivity(new Intent(this, TermsOfUseActivity.class));
    }


    /**
     * 隐私政策栏
     *
     * @param view 点击的view
     */
    public void privacyPolicyClick(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }


    /**
     * 删除账号栏，确认后进入删除账号页面
     *
     * @param view 点击的view
     */
    public void deleteAccountClick(View view) {

        DialogConfirm dialogConfirm = new DialogConfirm(this);
        dialogConfirm.setTitle(getString(R.string.delete_account))
                .setOkText(getString(R.string.yes_delete_it))
                .setCancelText(getString(R.string.no_keep_it))
                .setDescribe(getString(R.string.delete_account_describe))
                .setCancelBtnOnClickListener(view1 -> cancelDialogAlert())
                .setOkBtnOnClickListener(view1 -> {
                    // The dialog is closed before the delete page starts; the deletion itself
                    // happens on that page.
                    cancelDialogAlert();
                    startActivity(new Intent(EditSettingActivity.this, DeleteAccountActivity.class));
                });

        showCenterDialogAlert(dialogConfirm, true, true);
    }


    /**
     * 退出当前activity，返回上一次activity
     */
    private void goBack() {
        finish();
    }


    /**
     * 重写返回键的监听事件
     */
    @Override
    public void onBackPressed() {
        goBack();
    }


    /**
     * activity被完全销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes of a logout still in progress, so its onNext does not run after this page is
        // destroyed.
        mDisposable.clear();
    }


}
