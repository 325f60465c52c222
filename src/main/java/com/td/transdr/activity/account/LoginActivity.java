/*
 * Runs the login screen. On creation it reads the stored login records on a background thread. If
 * any record is marked "IN", it jumps straight to the main screen. Otherwise it fills the account
 * field's suggestions and prefills it from the first record. The login button validates the input,
 * shows a 60-second progress dialog and calls the user manager. On success the record is marked
 * "IN" and written, together with the user, on a background thread. The main screen opens with the
 * user id only when both writes report a positive count. Both background subscriptions share one
 * container that onDestroy clears.
 */
package com.td.transdr.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.GetStartedActivity;
import com.td.transdr.activity.account.editor.ResetPwdActivity1;
import com.td.transdr.activity.account.register.RegisterActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.main.MainActivity;
import com.td.transdr.databinding.LoginActivityBinding;
import com.td.transdr.db.common.LoginLog;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class LoginActivity extends BasicActivity {

    private static final String TAG = "LoginActivity";

    /**
     * Holds the load and save subscriptions so that onDestroy can dispose them together and stop
     * their callbacks from touching this activity's views after it is destroyed.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private LoginActivityBinding mBinding;
    /**
     * Set by showData to the loaded records and stays null until the load delivers.
     */
    private List<LoginLog> mAccountLoginLogList;
    /**
     * Backs the account field's dropdown suggestions and is built only when no loaded record has
     * status "IN".
     */
    private ArrayAdapter<String> aaUserLoginLogUserName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setLoginActivity and initViewAndData, which both read its
        // views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        // Registering here puts the activity into the application's activity list, which goBack
        // scans.
        MyApplication.mInstance.addActivity(this);

        // Gives the layout's data binding access to this activity and its public click methods,
        // each of which takes a View.
        mBinding.setLoginActivity(this);

        initViewAndData();
    }

    /**
     * 初始化View与数据
     */
    private void initViewAndData() {

        mBinding.ctTitle.setLeftClickListener(view -> goBack());

        mBinding.etPassWord.setTypeface(Typeface.DEFAULT);
        Tool.setDrawableLeftIconSize(this, mBinding.actvAccountNum, R.mipmap.ic_username,
                R.dimen.x20, R.dimen.x20);

        Tool.setDrawableLeftIconSize(this, mBinding.etPassWord, R.mipmap.ic_password,
                R.dimen.x20, R.dimen.x20);

        // Runs last because loadData fills these views asynchronously through showData.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // defer postpones the DAO query until subscription, and subscribeOn moves that
        // subscription to the io scheduler, so the database is never read on the main thread.
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<List<LoginLog>>>() {

                    @Override
                    public ObservableSource<List<LoginLog>> call() throws Exception {

                        List<LoginLog> loginLogList = MyApplication.mInstance
                                .mCommonDataBase
                                .getClientConfigDao()
                                .getLoginLogList();
                        // Removes every null entry, so [a, null, b] becomes [a, b] and showData
                        // can call getters on each element without null checks.
                        loginLogList.removeAll(Collections.singleton(null));
                        return Observable.just(loginLogList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<LoginLog>>() {

                    @Override
                    public void onNext(List<LoginLog> loginLogList) {
                        // observeOn delivers this on the main thread, so showData may update views
                        // directly.
                        showData(loginLogList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is only printed, which leaves the form empty with no
                        // suggestions.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );

    }

    /**
     * 显示数据
     *
     * @param loginLogList
     */
    private void showData(List<LoginLog> loginLogList) {
        mAccountLoginLogList = loginLogList;
        // A null or empty list does nothing, which leaves the blank form as it was laid out.
        if (mAccountLoginLogList != null && mAccountLoginLogList.size() > 0) {

            LoginLog temp = null;
            for (int i = 0; i < mAccountLoginLogList.size(); i++) {
                // The first record whose status is "IN" wins; calling equals on the literal avoids
                // a NullPointerException when the status is null.
                if ("IN".equals(mAccountLoginLogList.get(i).getLoginStatus())) {
                    temp = mAccountLoginLogList.get(i);
                    break;
                }
            }

            if (temp != null) {
                // Unlike loginSucceed, this starts the main screen without a userId extra and does
                // not finish this activity.
                startActivity(new Intent(this, MainActivity.class)); // 跳转主页
            } else {
                List<String> mUserLoginLogUserNameList = new ArrayList<>();
                for (int i = 0; i < mAccountLoginLogList.size(); i++) {
                    // Adds one suggestion per record in stored order, and duplicate account
                    // numbers are kept.
                    mUserLoginLogUserNameList.add(mAccountLoginLogList.get(i).getAccountNum());
                }
                aaUserLoginLogUserName = new ArrayAdapter<>(LoginActivity.this,
                        R.layout.view_dropdown_item_left, mUserLoginLogUserNameList);
                mBinding.actvAccountNum.setAdapter(aaUserLoginLogUserName);

                // Index 0 means the first record left after nulls were removed.
                LoginLog loginLog = mAccountLoginLogList.get(0); // 有登录记录，默认显示第一条
                mBinding.actvAccountNum.setText(loginLog.getAccountNum());
                // The password and the checkbox are filled only for remembered records; otherwise
                // the password stays blank and the checkbox keeps its layout state.
                if (loginLog.isRememberMe()) {
                    mBinding.etPassWord.setText(loginLog.getPassword());
                    mBinding.cbRememberMe.setChecked(true);
                }
            }
        }
    }

    /**
     * 登录按钮处理事件
     * @param view
     */
    public void loginBtnClick(View view) {

        // Both values are trimmed, so "  abc  " is sent as "abc".
        String accountNum = mBinding.actvAccountNum.getText().toString().trim();
        String password = mBinding.etPassWord.getText().toString().trim();
        boolean isChecked = mBinding.cbRememberMe.isChecked();

        // The record is built before validation so the remember-me choice travels with it into
        // saveLoginLog.
        LoginLog loginLog = new LoginLog(accountNum, password, isChecked);

        if (Tool.isEmpty(loginLog.getAccountNum())) {
            showToast(getString(R.string.email_or_user_name_can_not_be_null));
            return;
        }

        // Passwords shorter than six characters are rejected, so "12345" fails and "123456"
        // passes.
        if (Tool.isEmpty(loginLog.getPassword())
                || loginLog.getPassword().trim().length() < 6) {
            showToast(getString(R.string.password_must_be_6l_characters));
            return;
        }

        hiddenSoftKeyboard(getCurrentFocus());

        // The dialog times out after 60 * 1000 = 60000 ms; it is cancelled in onFailure or once
        // the save result arrives.
        showDialogCirculeProgress(this,
                getString(R.string.time_out_and_try_again_later),
                60 * 1000, null);

        new UserManager().login(loginLog, new ManagerCallBack<User>() {

            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);

                // Copies the server user's id and active time into the record, and sets status
                // "IN", which showData looks for on the next launch to skip this screen.
                loginLog.setUserId(user.getId());
                loginLog.setActiveDatetime(user.getActiveDatetime());
                loginLog.setLoginStatus("IN");
                saveLoginLog(user, loginLog); // 保存用户账号登录信息
            }

            @Override
            public void onFailure(int error, String msg) {
                super.onFailure(error, msg);
                // Shows the failure message as received and closes the progress dialog, so the
                // user can retry.
                showToast(msg);
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * 保存用户账号登录信息
     * @param loginLog
     */
    private void saveLoginLog(final User loginUser, final LoginLog loginLog) {
        // Both writes run inside one deferred call on the io scheduler, one after the other.
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<Boolean>>() {

                    @Override
                    public ObservableSource<Boolean> call() throws Exception {

                        long insertLoginLogCount = MyApplication.mInstance
                                .mCommonDataBase
                                .getClientConfigDao()
                                .insertLoginLog(loginLog);

                        long saveUserCount = MyApplication.mInstance
                                .mMainDataBase
                                .getUserDao()
                                .saveUser(loginUser);

                        // Succeeds only if both counts are positive; for example, a log insert of
                        // 1 with a user save of 0 gives false and shows "Login failed".
                        boolean result = insertLoginLogCount > 0 && saveUserCount > 0;

                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean result) {

                        Log.i(TAG, "保存登录日志：result = " + result);
                        // Closes the dialog before branching, so it closes on both outcomes.
                        cancelDialogCircularProgress();
                        if (result) {
                            loginSucceed(loginUser);
                        } else {
                            showToast("Login failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    private void loginSucceed(final User loginUser) {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // Passes the user id under the "userId" extra; this activity is not finished here.
        intent.putExtra("userId", loginUser.getId());
        startActivity(intent);
    }

    /**
     * 用户注册点击事件
     *
     * @param view
     */
    public void registerBtnClick(View view) {
        // Hides the keyboard before leaving so it does not stay open over the next screen.
        hiddenSoftKeyboard(getCurrentFocus());
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    /**
     * 重置密码点击事件
     *
     * @param view
     */
    public void resetPwdClick(View view) {
        // Hides the keyboard for the same reason as registerBtnClick.
        hiddenSoftKeyboard(getCurrentFocus());
        startActivity(new Intent(LoginActivity.this, ResetPwdActivity1.class));
    }

    /**
     * 捕获返回事件触发该方法
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 返回事件处理
     */
    private void goBack() {

        // The application keeps this list, and each activity adds itself in onCreate.
        ArrayList<Activity> list = MyApplication.mInstance.getActivityList();
        boolean isExist = false;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Matches by simple class name, so any open instance of the get-started screen
                // counts.
                if (GetStartedActivity.class.getSimpleName()
                        .equals(list.get(i).getClass().getSimpleName())) {
                    isExist = true;
                    break;
                }
            }
        }
        if (isExist) {
            // Finishing returns to the get-started screen that is already open further back.
            finish();
        } else {
            // No get-started screen is registered, so one is started fresh; this activity is not
            // finished.
            startActivity(new Intent(LoginActivity.this, GetStartedActivity.class));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes any pending load or save subscription but leaves the container usable.
        mDisposable.clear();
    }

}
