/*
 * Base activity that gives subclasses shared helpers: main-thread toasts, keyboard hiding, grid
 * width math, and dialog and progress management through two static slots shared by all instances,
 * so opening a dialog cancels the previous one wherever it was created. onCreate registers a
 * non-exported receiver for an app-exit action and a forced-offline action, and onDestroy cancels
 * the dialog, clears pending Rx work in mDisposable and unregisters. The rating flow runs
 * showValuationDialog, then either rateNow (server update, then store page) or lateAndHateClick
 * (local database write). The offline flow shows a non-cancellable alert whose OK button clears
 * the stored session and returns to LoginActivity.
 */
package com.td.transdr.activity.basic;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.td.transdr.R;
import com.td.transdr.activity.account.LoginActivity;
import com.td.transdr.db.main.Attachment;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogCircularProgress;
import com.td.transdr.view.dialog.DialogValuation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class BasicActivity extends AppCompatActivity {

    final static String TAG = BasicActivity.class.getSimpleName();

    /**
     * Set only after registration succeeds, so unRegisterReceiver only unregisters a receiver that
     * was actually registered.
     */
    private boolean mBasicBroadcastReceiverRegisterd = false;

    /**
     * Holds the Rx work this activity starts; it is cleared in onDestroy so no callback runs on a
     * destroyed activity.
     */
    protected final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Static, so one dialog slot is shared by every BasicActivity instance; each show method
     * cancels whatever dialog is in it first.
     */
    protected static Dialog mDialog;// 提示弹框

    /**
     * Static single slot for the progress dialog, shared like mDialog; the timeout watcher
     * compares against it to detect that its dialog was replaced.
     */
    private static DialogCircularProgress mDialogCircularProgress;// 进度条弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered on every create and paired with unRegisterReceiver in onDestroy.
        registerReceiver();
    }

    /**
     * Splits the width left after columnNum + 1 paddings (both edges plus each gap) evenly, e.g.
     * 1080 wide, 3 columns, 30 padding gives (1080 - 120) / 3 = 320. Integer division drops any
     * remainder, and a columnNum of 0 throws ArithmeticException.
     */
    protected int getGridViewWidth(int screenWidth, int columnNum, int paddingItem) {
        // 计算GridView的宽度
        return (screenWidth - paddingItem * (columnNum + 1)) / columnNum;
    }

    /**
     * Empty click hooks for subclasses to override.
     */
    public void itemClick1(View view) {

    }
    public void itemClick1(View view, Object object) {

    }
    public void itemClick2(View view) {

    }

    public void showToast(String msg) {
        // Posting to the main looper lets callers on any thread show a toast.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_LONG).show());
    }

    public void hiddenSoftKeyboard(View view) {
        // Any exception, for example from a null view, is caught and ignored, so no exception
        // escapes this call.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * Bottom sheet layout: full width, height wrapping the content, anchored at the bottom with
     * DialogBottomMenuStyle animations. The dialog is built on mCurActivity when Tool.isLiving
     * accepts it, otherwise on this activity.
     */
    public Dialog showBottomMenuDialogAlert(View contentView, boolean cancelAnable, boolean cancelAbleTouchOutside) {
        cancelDialogAlert();
        mDialog = new Dialog(Tool.isLiving(MyApplication.mInstance.mCurActivity)? MyApplication.mInstance.mCurActivity: BasicActivity.this, R.style.DialogBottomMenuStyle);
        mDialog.setContentView(contentView);  //获取contentView后再设Window
        mDialog.setCancelable(cancelAnable);
        mDialog.setCanceledOnTouchOutside(cancelAbleTouchOutside);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogBottomMenuStyle;
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    /**
     * Same as the bottom menu but centred, still full width, with DialogMenuStyle.
     */
    public Dialog showCenterMenuDialogAlert(View contentView, boolean cancelAnable, boolean cancelAbleTouchOutside) {
        cancelDialogAlert();
        mDialog = new Dialog(Tool.isLiving(MyApplication.mInstance.mCurActivity)? MyApplication.mInstance.mCurActivity: BasicActivity.this, R.style.DialogMenuStyle);
        mDialog.setContentView(contentView);  //获取contentView后再设Window
        mDialog.setCancelable(cancelAnable);
        mDialog.setCanceledOnTouchOutside(cancelAbleTouchOutside);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogMenuStyle;
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    /**
     * Centred like the menu variant, but the width wraps the content instead of filling the
     * screen; the rating and offline alerts use this one.
     */
    public Dialog showCenterDialogAlert(View contentView, boolean cancelAnable, boolean cancelAbleTouchOutside) {
        cancelDialogAlert();
        mDialog = new Dialog(Tool.isLiving(MyApplication.mInstance.mCurActivity)? MyApplication.mInstance.mCurActivity: BasicActivity.this, R.style.DialogMenuStyle);
        mDialog.setContentView(contentView);  //获取contentView后再设Window
        mDialog.setCancelable(cancelAnable);
        mDialog.setCanceledOnTouchOutside(cancelAbleTouchOutside);// 点击其他地方弹出框消失可用此参数)
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.DialogMenuStyle;
        dialogWindow.setAttributes(lp);
        return mDialog;
    }
    public boolean isDialogAlertShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void cancelDialogAlert() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    /**
     * Shows a full-screen, non-cancellable spinner and starts a watcher thread. If the spinner is
     * still showing after milliseconds, the watcher toasts timeOutHint, cancels it and calls
     * timeOutCallBack when non-null; callers must cancel it themselves on success.
     */
    public void showDialogCirculeProgress(Activity activity, final String timeOutHint, final long milliseconds, final DialogCircularProgress.TimeOutCallBack timeOutCallBack) {
        cancelDialogCircularProgress();
        mDialogCircularProgress = new DialogCircularProgress(Tool.isLiving(MyApplication.mInstance.mCurActivity)? MyApplication.mInstance.mCurActivity: activity);

        mDialogCircularProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialogCircularProgress.setCanceledOnTouchOutside(false);
        mDialogCircularProgress.setCancelable(false);// 不可取消
        mDialogCircularProgress.setOnCancelListener(dialog -> Log.d(TAG, "进度条已关闭"));
        mDialogCircularProgress.show();

        Point size = new Point();
        // The display size is only logged; the layout below fills the screen regardless.
        mDialogCircularProgress.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        Log.i(TAG, "[W,H]=[" + size.x + ","+ size.y + "]");
        WindowManager.LayoutParams lp = mDialogCircularProgress.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mDialogCircularProgress.getWindow().setAttributes(lp);

        final long startTime = System.currentTimeMillis();
        // Captured so the watcher tracks this dialog rather than a later one placed in the static
        // slot.
        final DialogCircularProgress watchedProgress = mDialogCircularProgress;

        // Sleeps 500 ms per pass and exits once the dialog is hidden, so a timeout fires on the
        // first pass past the limit; with 30000 ms that is around the 61st pass, about 30.5 s in.
        new Thread( () -> {
            /**
             * 检测进度条是否超时
             */
            while (watchedProgress.isShowing()) {
                try {
                    Thread.sleep(500);
                    Log.i(TAG, "检测进度条是否超时");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (System.currentTimeMillis() - startTime > milliseconds) {
                    android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
                    // Re-checked on the main thread: if a newer progress dialog replaced this one
                    // or it was closed meanwhile, the timeout is dropped rather than closing the
                    // wrong dialog.
                    mainHandler.post(() -> {
                        /**
                         * This code will always run on the UI thread, therefore is safe to modify UI elements.
                         */
                        if (watchedProgress != mDialogCircularProgress || !watchedProgress.isShowing()) {
                            return;
                        }
                        Log.i(TAG, "进度条显示已超时");
                        showToast(timeOutHint);
                        // The spinner is closed before timeOutCallBack runs, so the callback sees
                        // it already gone.
                        cancelDialogCircularProgress();
                        if (timeOutCallBack != null) {
                            timeOutCallBack.timeout();
                        }
                    });
                    // Leaving the loop after one post means a timeout is handled at most once.
                    break;
                }
            }
        }).start();
    }

    public boolean isDialogCircularProgressShowing() {
        return mDialogCircularProgress != null && mDialogCircularProgress.isShowing();
    }

    public void cancelDialogCircularProgress() {
        if (mDialogCircularProgress != null && mDialogCircularProgress.isShowing()) {
            mDialogCircularProgress.cancel();
        }
    }

    /**
     * Register receiver.
     */
    private void registerReceiver() {

        IntentFilter mIntentFilter = new IntentFilter();
        // 监听app退出，以便完全退出app
        mIntentFilter.addAction("EXIT_APP");

        // 账号在其它客户端登录而下线
        mIntentFilter.addAction("OFFLINE_BY_OTHER_CLIENT");

        try {
            // Not exported, so only broadcasts from within this app reach it; the flag below is
            // set only if this call returns normally.
            ContextCompat.registerReceiver(this, BasicBroadcastReceiver, mIntentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            mBasicBroadcastReceiverRegisterd = true;
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 取消广播接收器的注册
     */
    private void unRegisterReceiver() {
        try {
            if (mBasicBroadcastReceiverRegisterd) {
                // The flag is cleared before unregistering, so a failing call is not attempted
                // again on a later pass.
                mBasicBroadcastReceiverRegisterd = false;
                unregisterReceiver(BasicBroadcastReceiver);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter admits only these two actions, so the switch has no default branch.
     */
    BroadcastReceiver BasicBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            switch (action) {
                case "EXIT_APP": // 退出app,关闭此Activity.
                    finish();
                    break;
                case "OFFLINE_BY_OTHER_CLIENT": // 账号在其它设备登录
                    Log.i(TAG, "显示账号在其它地方登录的提示");
                    // When the broadcast is ordered, aborting stops it at this receiver, so other
                    // registered BasicActivity instances do not show the offline dialog as well.
                    abortBroadcast();
                    showLoginOtherDevice();
                    break;
            }
        }
    };

    /**
     * Rating prompt: yes runs rateNow, no stores "HATE", later stores "LATER". It is not
     * cancellable, so it stays until one of these paths closes it.
     */
    public void showValuationDialog() {
        View dialogAlertView = new DialogValuation(BasicActivity.this).setTitle(getString(R.string.valuation_title1)).setYesBtnOnClickListener( v -> {
            rateNow();
        }).setNoBtnOnClickListener( v -> {
            lateAndHateClick("HATE");
        }).setLaterBtnOnClickListener( v -> {
            lateAndHateClick("LATER");
        });
        showCenterDialogAlert(dialogAlertView, false, false);
    }

    /**
     * Shows a 30 s progress with no timeout callback while the server records the comment. On
     * success it marks the user as commented, closes both dialogs and opens the store; on failure
     * only the progress closes, so the rating dialog stays up for another choice.
     */
    private void rateNow() {
        showDialogCirculeProgress(BasicActivity.this, getString(R.string.time_out_and_try_again_later), 30000L, null);
        final UserManager userManager = new UserManager();
        userManager.updateComment(new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String str) {
                super.onSuccess(str);

                MyApplication.mUser.setWhetherCommented(true);

                cancelDialogCircularProgress();

                cancelDialogAlert();

                gotoGooglePlay();
            }

            @Override
            public void onFailure(int errorCode, String errorDescribe) {
                super.onFailure(errorCode, errorDescribe);

                cancelDialogCircularProgress();

                showToast(errorDescribe);
            }
        });
    }

    private void lateAndHateClick(final String laterOrHate) {
        // The DAO write runs on the IO scheduler; the dialog closes on the main thread only after
        // the write succeeds, and on error it stays open.
        mDisposable.add(Observable.defer(
                new Callable<ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> call() throws Exception {

                        MyApplication.mInstance.mMainDataBase.getUserConfigDao().laterOrHate(laterOrHate);// laterOrHate = 'LATER'、'HATE'

                        return Observable.just("");
                    }
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        cancelDialogAlert();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Tries the market: scheme first, then the web store page; if neither resolves to an activity
     * it only logs and closes the dialog.
     */
    private void gotoGooglePlay() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
        if (null != rateIntent.resolveActivity(getPackageManager())) {// 如果选择系统也带有Google Play（也就是相当于安装了Google Play的设备）
            startActivity(rateIntent);
        } else {
            rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            if (null != rateIntent.resolveActivity(getPackageManager())) {// 如果选择系统带有浏览器
                startActivity(rateIntent);
            } else {
                Log.e(TAG, "没有Google Play 也没有浏览器");
                cancelDialogAlert();
            }
        }
    }

    /**
     * 登录到其它设备，用户必须重新登录
     */
    private void showLoginOtherDevice() {
        Log.i(TAG, "显示异地登录弹窗");
        try {
            // Built on mCurActivity when Tool.isLiving accepts it; shown non-cancellable, so OK is
            // the only way out. Any exception while building is printed and no dialog appears.
            View dialogAlertView = new DialogAlert(Tool.isLiving(MyApplication.mInstance.mCurActivity) ? MyApplication.mInstance.mCurActivity : BasicActivity.this)
                    .setTitle(getString(R.string.offline))
                    .setDescribe(getString(R.string.login_other_device))
                    .setOkBtnOnClickListener(view -> {
                        // OK closes the alert, then logs out the stored session for
                        // MyApplication.mUser on the IO scheduler; only after that does the main
                        // thread clear the in-memory session and unwind the activities.
                        cancelDialogAlert();
                        // 清除SQLITE的session
                        mDisposable.add(Observable.defer(
                                new Callable<ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> call() throws Exception {
                                        // 清除SQLITE中的会话
                                        MyApplication.mInstance.mCommonDataBase.getClientConfigDao().logout(MyApplication.mUser.getId());
                                        return Observable.just("");
                                    }
                                }
                        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<String>() {
                                    @Override
                                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                                        // 清理本地的会话
                                        MyApplication.mInstance.clearSession();

                                        // 打开登录页
                                        final List<Activity> activityList = MyApplication.mInstance.getActivityList();
                                        // Walks from the end of the list to the start, so removing
                                        // index i never shifts entries still to be visited. Each
                                        // activity above index 0 is finished and removed, while
                                        // index 0 stays and starts LoginActivity; e.g. [A, B, C]
                                        // finishes C and B, then A opens the login page.
                                        for (int index = activityList.size() - 1; index >= 0; index--) {
                                            com.td.transdr.tools.Log.i(TAG, "结束Activity = " + activityList.get(index).getClass().getSimpleName());
                                            if (index == 0) {
                                                Intent intent = new Intent(activityList.get(index), LoginActivity.class);
                                                activityList.get(index).startActivity(intent);
                                            } else {
                                                activityList.get(index).finish();
                                                activityList.remove(index);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                }));
                    });
            showCenterDialogAlert(dialogAlertView, false, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // mDialog is static, so this cancels the shared dialog even if another activity opened it.
        cancelDialogAlert();

        mDisposable.clear(); // do not send event after activity has been destroyed

        unRegisterReceiver();
    }

    /**
     *
     * @param attachment
     * @return 默认不做提示，返回false。
     */
    public boolean showPending(Attachment attachment) {
        return false;
    }
}
