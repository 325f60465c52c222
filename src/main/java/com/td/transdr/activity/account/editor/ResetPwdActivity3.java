/*
 * Shows the success screen after a password reset. The title's left button, the login button
 * handler and system back all run goBack. goBack logs the current user out in the local database
 * on an io thread, then on the main thread clears the session and unwinds the application's
 * activity list back to its first entry, from which the login page is started. Each subscription
 * is kept in a CompositeDisposable that is cleared in onDestroy, so a pending result is not
 * delivered to a destroyed page.
 */
package com.td.transdr.activity.account.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ResetPwdActivity3Binding;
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
 * @Class: ResetPwdActivity3
 * @Description: 重置密码成功页面
 */
public class ResetPwdActivity3 extends BasicActivity {
    
    private ResetPwdActivity3Binding mBinding;

    /**
     * Collects the subscription from each goBack call. Repeated taps each add a new one.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd3);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));

        MyApplication.mInstance.addActivity(this);

        mBinding.setResetPwdActivity3(this);

        //初始化视图及数据
        initViewAndData();
    }

    /**
     * 初始化视图及数据
     */
    private void initViewAndData() {
        mBinding.ctTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * 跳转到登录页面的点击事件
     *
     * @param v View
     */
    public void toLoginPageClick(View v) {
        goBack();
    }

    /**
     * 退出登录并关闭其余页面，回到登录页面
     */
    private void goBack(){
        mDisposable.add(Observable
                .defer(new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() throws Exception {
                        // If this throws, for example because there is no current user, the error
                        // reaches onError, which only prints it, and no navigation happens.
                        MyApplication.mInstance.mCommonDataBase.getClientConfigDao().logout(MyApplication.mUser.getId());
                        // The emitted empty string only signals that the logout finished; onNext
                        // ignores the value.
                        return Observable.just("");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        MyApplication.mInstance.clearSession();
                        List<Activity> activityList = MyApplication.mInstance.getActivityList();
                        // Walks from the top of the list down, so remove(i) never shifts an index
                        // that has not been visited yet. For a list [A, B, C], C and B are
                        // finished and removed, and A starts LoginActivity. A itself is not
                        // finished here.
                        for(int i = activityList.size() - 1; i >= 0; i--){
                            if(i == 0) {
                                Intent intent = new Intent(activityList.get(i), LoginActivity.class);
                                activityList.get(i).startActivity(intent);
                            }else{
                                activityList.get(i).finish();
                                activityList.remove(i);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {}
                }));
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any subscription that is still pending when the page is destroyed.
        mDisposable.clear();
    }
}
