/*
 * Confirms deletion of the signed-in account by checking the typed current password with the
 * server, then clears local traces and returns to the get-started page. deleteAccountYesClick
 * validates input, shows a progress dialog and calls UserManager.deleteAccount. On success
 * clearLoginLog deletes this user's login log on an io thread, then on the main thread clears the
 * session, closes every tracked page except the first and starts GetStartedActivity from it. The
 * Rx subscription is kept in mDisposable so onDestroy can cancel it.
 */
package com.td.transdr.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.GetStartedActivity;
import com.td.transdr.activity.account.editor.ResetPwdActivity1;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.DeleteAccountActivityBinding;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * @ClassName：DeleteAccountActivity
 */
public class DeleteAccountActivity extends BasicActivity {
    // reference of the binding
    private DeleteAccountActivityBinding mBinding;
    /**
     * Holds the login-log cleanup subscription so it can be cleared when the activity is
     * destroyed.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(DeleteAccountActivity.this, R.layout.activity_delete_account);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));//透明
        MyApplication.mInstance.addActivity(this);
        mBinding.setDeleteAccountActivity(DeleteAccountActivity.this);
        initViewAndData();
    }

    private void initViewAndData() {
        //title
        mBinding.ctTitle.setLeftClickListener(view -> goBack());
        // Use the default typeface for the password field
        mBinding.etPassWord.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Delete account - yes
     *
     * @param view view
     */
    public void deleteAccountYesClick(View view) {
        hiddenSoftKeyboard(getCurrentFocus());
        // Trimming means a password of only spaces counts as empty and is not sent.
        String currentPassword = mBinding.etPassWord.getText().toString().trim();
        if (Tool.isEmpty(currentPassword)) {
            showToast(getString(R.string.current_password_can_not_be_null));
            return;
        }
        //Show circular progress dialog
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30 * 1000L, null);
        UserManager userManager = new UserManager();
        // On failure the dialog is closed and the server's error message is shown; on success no
        // toast is shown.
        userManager.deleteAccount(currentPassword, new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                clearLoginLog();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                //Cancel circular progress dialog
                cancelDialogCircularProgress();
                showToast(errorMessage);
            }
        });
    }

    private void clearLoginLog() {
        // defer runs the delete only when subscribed, on the io thread, and then emits a single
        // empty string whose only role is to trigger onNext on the main thread.
        mDisposable.add(Observable.defer(new Callable<ObservableSource<String>>() {
            @Override
            public ObservableSource<String> call() throws Exception {
                // Delete the login log of this account
                MyApplication.mInstance.mCommonDataBase.getClientConfigDao().deleteAccountLog(MyApplication.mUser.getId());
                return Observable.just("");
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        //Clear session
                        MyApplication.mInstance.clearSession();
                        //Close all other pages and open the get started page.
                        List<Activity> activityList = MyApplication.mInstance.getActivityList();
                        // Walking from the end finishes and removes each page above index 0, so
                        // removals never shift entries not yet visited; for pages A, B, C, first C
                        // and then B are closed, and A starts the get-started page and stays open.
                        for (int i = activityList.size() - 1; i >= 0; i--) {
                            if (i == 0) {
                                Intent intent = new Intent(activityList.get(i), GetStartedActivity.class);
                                activityList.get(i).startActivity(intent);
                            } else {
                                activityList.get(i).finish();
                                activityList.remove(i);
                            }
                        }
                        //Cancel circular progress dialog
                        cancelDialogCircularProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed delete is only printed; the session is kept and no page
                        // changes.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Delete account - no
     *
     * @param view view
     */
    public void deleteAccountNoClick(View view) {
        goBack();
    }

    public void resetPwdClick(View view) {
        hiddenSoftKeyboard(getCurrentFocus());
        // The password reset page opens on top of this one, which stays open.
        Intent intent = new Intent(this, ResetPwdActivity1.class);
        startActivity(intent);
    }

    private void goBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Cancel the Rx subscription(unbind)
        mDisposable.clear();
    }
}
