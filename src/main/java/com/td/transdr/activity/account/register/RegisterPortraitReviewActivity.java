/*
 * Final sign-up step: it shows the chosen face photo and, once the user confirms, registers the
 * account and logs straight in. A serialized User and a photo path arrive in the intent.
 * register(View) adds device details to that user, fetches the server time to build a registration
 * code, and then register() uploads the user together with the photo. A successful registration
 * and an "already taken" reply both lead to login(). A successful login hands off to
 * saveLoginLog() for two local database writes before the main screen opens. Every failure on the
 * way closes the progress dialog and either shows a toast or falls back to the login screen.
 */
package com.td.transdr.activity.account.register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.main.MainActivity;
import com.td.transdr.databinding.RegisterPortraitReviewActivityBinding;
import com.td.transdr.db.common.LoginLog;
import com.td.transdr.db.main.User;
import com.td.transdr.jni.login.Gencode;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.GlideApp;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

/**
 *
 * 验证图片审核页
 */

public class RegisterPortraitReviewActivity extends BasicActivity {
    private final static String TAG = RegisterPortraitReviewActivity.class.getSimpleName();

    private RegisterPortraitReviewActivityBinding mBinding;

    /**
     * Local path from the "facePath" extra; it is both the preview source in showFacePhoto() and
     * the file uploaded by register().
     */
    private String mFacePhotoPath;

    /**
     * User from the "user" extra; register(View) adds device fields to it, and its email and
     * password are reused for the login after registration.
     */
    private User mUser;

    /**
     * Holds the database subscription from saveLoginLog() so onDestroy() can drop it and no
     * callback opens a screen after this one is gone.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_portrait_review);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setRegisterPortraitReviewActivity(this);

        getIntentArgs(getIntent());

        initViewAndData();

    }

    /**
     * Reads the extras only when an intent is present, but always refreshes the preview, so
     * onNewIntent() can swap in a new user and photo without recreating the screen.
     */
    private void getIntentArgs(Intent intent){
        if (intent != null){
            mUser = (User) intent.getSerializableExtra("user");
            mFacePhotoPath = intent.getStringExtra("facePath");
        }
        showFacePhoto();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    private void initViewAndData(){
        mBinding.ctTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterPortraitReviewActivity.this.goBack();
            }
        });

        ///缩小头像框的大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.ivFace.getLayoutParams();
        // Square frame half the screen width, e.g. a 1080 px wide screen gives 540 x 540, matching
        // the circular crop in showFacePhoto().
        params.width = Common.SCREEN_WIDTH/2;
        params.height = Common.SCREEN_WIDTH/2;   //比例为 1：1 宽建议设置一半
        mBinding.ivFace.setLayoutParams(params);
    }

    /**
     * Click handler for the confirm action. Device info is set on mUser first so it goes out with
     * the registration request; the progress dialog stays up through all the later callbacks and
     * each exit path cancels it.
     */
    public void register(View view){
        ///获取本机系统的品牌和型号
        StringBuffer stringBuffer = new StringBuffer(Build.MANUFACTURER).append(" ").append(Build.MODEL);
        String systemVersion = Tool.getVersionString(Build.VERSION.SDK_INT);
        // Manufacturer and model are joined with one space, e.g. "Acme X1"; the OS version string
        // gets a "V" prefix.
        mUser.setRegisterPlatformModel(stringBuffer.toString());
        mUser.setRegisterPlatformSystemVersion("V" + systemVersion);

        // Passes 60*1000 = 60000 together with the time-out text when opening the progress dialog.
        showDialogCirculeProgress(this,getString(R.string.time_out_and_try_again_later),60*1000,null);
        ///获取服务器时间并生成注册验证码
        new UserManager().serverTime(new ManagerCallBack<String>(){
            @Override
            public void onSuccess(String mRegisterPin) {
                super.onSuccess(mRegisterPin);

                Log.i(TAG,"mRegisterCode1 = " + mRegisterPin);
                // The server time string is turned into the registration code and stored in the
                // shared Common.mRegisterCode; register() is called only after that, so the code
                // exists before the upload starts.
                Common.mRegisterCode = new Gencode().Generatecode(mRegisterPin);
                Log.i(TAG,"mRegisterCode2 = " + Common.mRegisterCode);

                register();
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

                cancelDialogCircularProgress();
                showToast(msg);
            }
        });
    }


    private void register(){

        // Uploads mUser with the face photo file. The User returned on success is not used; login
        // is done with the locally held email and password.
        new UserManager().register(mUser, new File(mFacePhotoPath), new ManagerCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);

                /// 注册成功，直接登录
                login(mUser, null);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

                // These two exact server messages mean the account already exists, so a login is
                // tried to get its id, and the message is passed on to be shown if that login
                // fails.
                switch (msg){
                    case "Email address is taken": case "Username is taken":  /// 邮箱地址已经注册或者用户名称已经注册
                        /// 已经注册，直接登录获取userId
                        login(mUser, msg);
                        break;
                    default:
                        cancelDialogCircularProgress();
                        // An error code of -1 gets an extra sentence appended to the server
                        // message; any other code shows the message alone.
                        if (errorCode == -1){
                            showToast(msg + " We will help you create the account.");
                        }else {
                            showToast(msg);
                        }
                }
            }
        });
    }


    /**
     * takenInfo is null after a fresh registration and holds the server's "taken" message
     * otherwise; it only decides the toast text when login fails.
     */
    private void login(User user, String takenInfo){
        // The log starts with false as its third argument; the user id, active time and "IN"
        // status are filled in only after the server accepts the login.
        final LoginLog loginLog = new LoginLog(user.getEmailAddress(), user.getUserPassword(), false);

        new UserManager().login(loginLog, new ManagerCallBack<User>() {
            @Override
            public void onSuccess(User loginUser) {
                super.onSuccess(loginUser);

                loginLog.setUserId(loginUser.getId());
                loginLog.setActiveDatetime(loginUser.getActiveDatetime());
                loginLog.setLoginStatus("IN");
                saveLoginLog(loginUser, loginLog);
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);

                cancelDialogCircularProgress();
                // A failed login still counts as registered, so the user sees either the success
                // text or the taken message and is sent to the login screen to sign in by hand.
                if (Tool.isEmpty(takenInfo)){
                    showToast(getString(R.string.register_successfully));
                }else {
                    showToast(takenInfo);
                }
                ///登录失败，跳转到登录页面
                Intent intent = new Intent(RegisterPortraitReviewActivity.this, LoginActivity.class);
                RegisterPortraitReviewActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Writes the login log to the common database and the user to the main database on the io
     * scheduler, then handles the outcome on the main thread.
     */
    private void saveLoginLog(final User user, final LoginLog loginLog){
        mDisposable.add(Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                long logRow = MyApplication.mInstance.mCommonDataBase.getClientConfigDao().insertLoginLog(loginLog);
                long userRow = MyApplication.mInstance.mMainDataBase.getUserDao().saveUser(user);
                // Both inserts must return a row id above zero; if either returns 0 or less, the
                // result is false and the login screen opens instead of the main one.
                return Observable.just(logRow > 0 && userRow > 0);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        Log.i(TAG,"保存登录日志：result = " + result);
                        cancelDialogCircularProgress();
                        if (result){
                            Intent intent = new Intent(RegisterPortraitReviewActivity.this,MainActivity.class);
                            // The main screen receives the id that the server returned at login.
                            intent.putExtra("userId", user.getId());
                            RegisterPortraitReviewActivity.this.startActivity(intent);
                        }else {
                            showToast(getString(R.string.register_successfully));
                            /// 本次登录日志保存失败,跳转到登录页面
                            Intent intent = new Intent(RegisterPortraitReviewActivity.this, LoginActivity.class);
                            RegisterPortraitReviewActivity.this.startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A database exception is handled like a false result: the success toast
                        // is shown and the login screen opens.
                        e.printStackTrace();
                        cancelDialogCircularProgress();
                        showToast(getString(R.string.register_successfully));
                        /// 本次登录日志保存失败,跳转到登录页面
                        Intent intent = new Intent(RegisterPortraitReviewActivity.this, LoginActivity.class);
                        RegisterPortraitReviewActivity.this.startActivity(intent);
                    }

                    @Override
                    public void onComplete() { }
                }));
    }

    /**
     * Center-crops the photo and then clips it to a circle; the same drawable serves as
     * placeholder and error image, so a missing or unreadable file shows the empty frame.
     */
    private void showFacePhoto(){
        GlideApp.with(this)
                .load(mFacePhotoPath)
                .placeholder(R.mipmap.pic_face_bg)
                .error(R.mipmap.pic_face_bg)
                .centerCrop()
                .circleCrop()
                .into(mBinding.ivFace);
    }

    private void goBack(){
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes the pending database save so its observer never starts an activity from
        // a destroyed screen.
        mDisposable.clear();
    }
}
