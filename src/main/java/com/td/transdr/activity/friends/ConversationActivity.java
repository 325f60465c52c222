/*
 * Opens a one-to-one chat screen for the user whose id, title and origin come from query
 * parameters of the launching intent's data URI. The target is loaded from the local database when
 * its id is in the IM module's invalid-id set (treated here as a system account) and from the
 * server otherwise. The title bar and input bar are then set up and a send listener is installed
 * on the IM kit. That listener lets messages through, starts a Play Billing subscription check,
 * routes system-account messages to local insertion plus upload, or offers to delete the
 * conversation. The flags mNewConversation, mFreeLaunch, mWhetherMatch, mFromMatchDialog and
 * mShowValuation are shared by these callbacks; onDestroy removes the listener and rebuilds the
 * cached conversation list.
 */
package com.td.transdr.activity.friends;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.td.transdr.R;
import com.td.transdr.activity.WelcomeActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.subscription.SubscriptionListActivity;
import com.td.transdr.databinding.ConversationActivityBinding;
import com.td.transdr.db.main.BlockedUser;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.tools.im.ImInit;
import com.td.transdr.view.CustomTitle;
import com.td.transdr.view.dialog.BaseModel;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogCenterMenu;
import com.td.transdr.view.dialog.DialogConfirm;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.InputBar;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ConversationActivity extends BasicActivity implements PurchasesUpdatedListener {

    private static final String TAG = ConversationActivity.class.getSimpleName();
    /**
     * Static, so it outlives this instance; reset to false in onCreate and set true for system
     * targets, when hasUnReadMsg is present, or after a message goes out.
     */
    public static boolean mMessageSent;
    /**
     * Target user; stays null until pullOtherUserInfo succeeds or the system-account row is read
     * from the database.
     */
    private User mUser;
    private ConversationActivityBinding mBinding;
    /**
     * Set in initViewAndListener when the loaded user's id is in the invalid-id set; it chooses
     * the input bar style, hides the report menu and routes sends to local insertion.
     */
    private boolean mIsSystemAccount = false;
    private CustomTitle ctTitle;
    private String mTargetUserId;
    /**
     * Holds the database subscriptions started here; clearing it in onDestroy disposes them so
     * their main-thread callbacks no longer run.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Set when prepareValuationDialog starts, so the valuation check runs at most once per
     * activity instance.
     */
    private boolean mShowValuation = false;
    private RongExtension mRongExtension;
    /**
     * True only when vipCheck reports that a non-VIP user may chat for free; it lets sends pass
     * the subscription gate until the first successful send consumes it.
     */
    private boolean mFreeLaunch = false;
    /**
     * Starts true and is cleared when the target is found in the cached conversation list, or
     * after the first successful non-VIP send; while true, the subscription gate in onSend can
     * apply.
     */
    private boolean mNewConversation = true;
    private BillingClient mBillingClient;
    /**
     * Filled by vipCheck only for non-VIP users; a match lets sends pass the subscription gate.
     */
    private boolean mWhetherMatch = false;
    /**
     * Simple class name of the launching screen, compared when the view-profile menu item is
     * chosen.
     */
    private String mFrom;
    private Conversation.ConversationType mConversationType;
    /**
     * Set from the fromMatchDialog query parameter or result extra and never reset; it chooses
     * which valuation path runs after a send.
     */
    private boolean mFromMatchDialog = false;
    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        // Registers this activity in the application's list, which restartApp walks when the
        // session is lost.
        MyApplication.mInstance.addActivity(this);
        // A new screen starts as not yet messaged; getIntentArgs may set it back to true.
        mMessageSent = false;
        getIntentArgs(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance replaces target, title and origin from the new intent;
        // mFromMatchDialog keeps any true value set earlier.
        getIntentArgs(intent);
    }

    /**
     * 获取Intent参数
     *
     * @param intent 启动Activity的Intent
     */
    private void getIntentArgs(Intent intent) {
        // Every argument is a query parameter of the data URI, for example
        // ?targetId=abc&title=Ann&from=X.
        mTargetUserId = intent.getData().getQueryParameter("targetId");
        mTitle = intent.getData().getQueryParameter("title");
        mFrom = intent.getData().getQueryParameter("from");
        String fromMatchDialog = intent.getData().getQueryParameter("fromMatchDialog");
        // Null, the empty string and the literal text null count as absent; any other value, such
        // as true or 1, sets the flag.
        if (fromMatchDialog != null && !fromMatchDialog.equals("") && !fromMatchDialog.equals("null")) {
            mFromMatchDialog = true;
        }
        Log.i(TAG, "fromMatchDialog = " + intent.getData().getQueryParameter("fromMatchDialog"));
        Log.i(TAG, "是否是从匹配对话框跳转而来：" + mFromMatchDialog);
        // System targets and conversations with unread messages count as already messaged.
        if (ImInit.getInstance().getInvalidUserIds().contains(mTargetUserId)) {
            mMessageSent = true;
        } else if (!Tool.isEmpty(intent.getData().getQueryParameter("hasUnReadMsg"))) {
            mMessageSent = true;
        }
        Log.i(TAG, "mTargetUserId = " + mTargetUserId + "|" + MyApplication.mInstance.mMainDataBase);
        // Without the main database the user and block data can't be read, so the app is restarted
        // and setup stops here.
        if (MyApplication.mInstance.mMainDataBase == null) {
            restartApp();
            return;
        }
        mRongExtension = findViewById(R.id.rc_extension);
        // System targets are read locally; any other target is fetched from the server, and a
        // failed fetch closes the screen.
        if (ImInit.getInstance().getInvalidUserIds().contains(mTargetUserId)) {
            showSystemUserData();
        } else {
            new UserManager().pullOtherUserInfo(mTargetUserId, new ManagerCallBack<User>() {
                @Override
                public void onSuccess(User user) {
                    super.onSuccess(user);
                    mUser = user;
                    showUserData();
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    super.onFailure(errorCode, message);
                    goBack();
                }
            });
        }
    }


    /**
     * 展示官方用户数据
     */
    private void showSystemUserData() {
        // defer runs the database reads on the io thread at subscription time; initViewAndListener
        // then runs on the main thread.
        mDisposable.add(Observable.defer(() -> {
            mUser = MyApplication.mInstance.mMainDataBase.getUserDao().getUser(mTargetUserId);
            BlockedUser blockedUser = MyApplication.mInstance.mMainDataBase.getUserDao().getBlockedUser(mUser.getId());
            // The blocked-by-me flag is derived from whether a BlockedUser row exists for this id.
            mUser.setBlockedByMySelf(blockedUser != null);
            // The empty string only signals that the reads finished.
            return Observable.just("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                initViewAndListener();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 展示用户数据
     */
    private void showUserData() {
        // A null user or one flagged as blocked gets an alert whose OK button closes the screen,
        // and no chat setup happens.
        if (mUser == null || mUser.isWhetherBlocked()) {
            DialogAlert dialogAlert = new DialogAlert(this)
                    .setTitle(getString(R.string.alert))
                    .setDescribe(getString(R.string.user_unavailable))
                    .setOkBtnOnClickListener(v -> {
                        cancelDialogAlert();
                        goBack();
                    });
            showCenterDialogAlert(dialogAlert, false, false);
            return;
        }
        // Same background block lookup as for system accounts, ending in initViewAndListener on
        // the main thread.
        mDisposable.add(Observable.defer(() -> {
            BlockedUser blockedUser = MyApplication.mInstance.mMainDataBase.getUserDao().getBlockedUser(mUser.getId());
            mUser.setBlockedByMySelf(blockedUser != null);
            return Observable.just("");
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                initViewAndListener();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 是否是新会话
     */
    private void isNewConversation() {
        // System targets never count as new; other targets are new unless their id matches a
        // target id in the cached conversation list, checked by linear scan.
        if (ImInit.getInstance().getInvalidUserIds().contains(mTargetUserId)) {
            mNewConversation = false;
        } else {
            if (!Tool.isEmpty(ImInit.getInstance().mMyConversationList)) {
                for (int i = 0; i < ImInit.getInstance().mMyConversationList.size(); i++) {
                    if (mTargetUserId.equals(ImInit.getInstance().mMyConversationList.get(i).getConversation().getTargetId())) {
                        mNewConversation = false;
                        break;
                    }
                }
            }
            Log.i(TAG, "新会话：" + mNewConversation);
            // New conversations need the VIP check, which also closes the progress dialog on
            // success.
            if (mNewConversation) {
                vipCheck();
            } else {
                cancelDialogCircularProgress();
            }
        }
    }

    /**
     * Vip验证
     */
    private void vipCheck() {
        // The server reports the current user's VIP status, which is stored on
        // MyApplication.mUser; match and free-chat flags are taken only for non-VIP users and stay
        // false otherwise.
        new UserManager().vipCheck(mTargetUserId, new ManagerCallBack<BasicManager.VipCheckData>() {
            @Override
            public void onSuccess(BasicManager.VipCheckData data) {
                super.onSuccess(data);
                MyApplication.mUser.setVipFlag(data.isVip());
                if (!data.isVip()) {
                    mWhetherMatch = data.isWhetherMatch();
                    mFreeLaunch = data.isCanFreeChat();
                }
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                showToast(message);
                // Without the check result sending can't be gated, so the screen closes.
                goBack();
            }
        });
    }

    /**
     * 重启应用
     */
    private void restartApp() {
        // Clears the session, then walks the activity list from last to first, finishing and
        // removing each entry except index 0, which starts WelcomeActivity instead; with [A, B,
        // C], C and B are finished and A opens the welcome screen.
        MyApplication.mInstance.clearSession();
        List<Activity> activities = MyApplication.mInstance.getActivityList();
        // Walking backwards keeps remove(i) from shifting entries that haven't been visited yet.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Log.i(TAG, "结束Activity = " + activities.get(i).getClass().getSimpleName());
            if (i == 0) {
                Intent intent = new Intent(activities.get(i), WelcomeActivity.class);
                activities.get(i).startActivity(intent);
            } else {
                activities.get(i).finish();
                activities.remove(i);
            }
        }
    }

    /**
     * 初始化View及监听器
     */
    private void initViewAndListener() {
        ctTitle = findViewById(R.id.ctTitle);
        ctTitle.setCenterText(mTitle)
                .setLeftClickListener(v -> goBack());
        // The VIP icon next to the title is shown only for non-system users flagged as VIP.
        if (mUser != null) {
            if (ImInit.getInstance().getInvalidUserIds().contains(mUser.getId())) {
                mIsSystemAccount = true;
            } else {
                if (mUser.isVipFlag()) {
                    Tool.setDrawableRightIconSize(this, ctTitle.getTvCenter(), R.mipmap.ic_vip, R.dimen.x20, R.dimen.x20);
                }
            }
        }
        // System accounts get a plain container input bar; other users get the switchable one and
        // a report icon that opens the user menu.
        if (mIsSystemAccount) {
            mRongExtension.setInputBarStyle(InputBar.Style.STYLE_CONTAINER_EXTENSION);
        } else {
            mRongExtension.setInputBarStyle(InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION);
            ctTitle.setRightImg(R.mipmap.ic_report).setRightImgClickListener(v -> {
                if (mUser != null) {
                    showRightMenu();
                }
            });
        }
        // Replaces the IM kit's global send listener; onDestroy sets it back to null so it doesn't
        // outlive this screen.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {

            @Override
            public Message onSend(Message message) {
                Log.i(TAG, "On sending...");
                // Sends to a missing or blocked user are dropped and a delete-conversation prompt
                // is shown instead.
                if (mUser != null && !mUser.isWhetherBlocked()) {
                    // Subscription gate: it applies to a non-system, non-VIP sender with no match
                    // and no free chat in a new conversation; for example a non-VIP first message
                    // without a match is dropped and billing starts.
                    if (!mIsSystemAccount && !MyApplication.mUser.isTrueVip() && !mWhetherMatch && !mFreeLaunch && mNewConversation) {
                        // A new BillingClient is built for each gated send, with this activity as
                        // the purchases listener.
                        mBillingClient = BillingClient.newBuilder(ConversationActivity.this).setListener(ConversationActivity.this).enablePendingPurchases().build();
                        mBillingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(BillingResult billingResult) {
                                Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                                    // Existing subscription purchases are queried; the first one
                                    // is verified with the server, and with none the subscription
                                    // list opens.
                                    Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                                    List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                                    Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                                    if (!Tool.isEmpty(purchasesList)) {
                                        Purchase purchase = purchasesList.get(0);
                                        verifySubscription(purchase);
                                    } else {
                                        Intent intent = new Intent(ConversationActivity.this, SubscriptionListActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    showToast("Failed to connect Google Play. Please try again later!");
                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {
                                Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                                showToast("Failed to connect Google Play. Please try again later!");
                            }
                        });
                        // The gated message is dropped; verifySubscription does not resend it.
                        return null;
                    }
                    if (mIsSystemAccount) {
                        // Any send to a system account marks the screen as messaged before the
                        // content is inspected.
                        mMessageSent = true;
                        MessageContent messageContent = message.getContent();
                        if (messageContent instanceof TextMessage) {
                            // The text content's encoded JSON is parsed into ChatMessage to read
                            // its content field.
                            String jsonStr = new String(message.getContent().encode());
                            ChatMessage chatMessage = new Gson().fromJson(jsonStr, ChatMessage.class);
                            if (!Tool.isEmpty(chatMessage.getContent())) {
                                // Inserted locally with SENT status so it shows in the chat while
                                // bypassing the kit's own delivery.
                                RongIM.getInstance().insertOutgoingMessage(message.getConversationType(), message.getTargetId(), Message.SentStatus.SENT, message.getContent(), System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                                    @Override
                                    public void onSuccess(Message message) {
                                        Log.i(TAG, "插入消息成功");
                                        // The text is uploaded with sendProblem, then autoReplyMsg
                                        // runs after 500 ms on the main thread.
                                        new UserManager().sendProblem(chatMessage.getContent());
                                        Handler mainHandler = new Handler(Looper.getMainLooper());

                                        Runnable myRunnable = () -> new UserManager().autoReplyMsg();

                                        mainHandler.postDelayed(myRunnable, 500);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {
                                        Log.e(TAG, "插入消息失败：" + e);
                                    }
                                });
                                return null;
                            }
                        } else if (messageContent instanceof ImageMessage) {
                            ImageMessage imageMessage = (ImageMessage) messageContent;
                            RongIM.getInstance().insertOutgoingMessage(message.getConversationType(), message.getTargetId(), Message.SentStatus.SENT, message.getContent(), System.currentTimeMillis(), new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    Log.i(TAG, "插入消息成功");
                                    // Resolves the image's local URI to a file path before the
                                    // upload.
                                    String realPath = getRealPathFromURI(imageMessage.getLocalPath());
                                    if (!Tool.isEmpty(realPath)) {
                                        File file = new File(realPath);
                                        if (file.exists()) {
                                            new UserManager().sendProblemImg(file);
                                        } else {
                                            int index = realPath.indexOf("file:///");
                                            if (index >= 0) {
                                                file = new File(realPath.substring(7));
                                                if (file.exists()) {
                                                    new UserManager().sendProblemImg(file);
                                                }
                                            }
                                        }
                                    }
                                    Handler mainHandler = new Handler(Looper.getMainLooper());

                                    Runnable myRunnable = () -> new UserManager().autoReplyMsg();

                                    mainHandler.postDelayed(myRunnable, 500);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode e) {
                                    Log.e(TAG, "插入消息失败：" + e);
                                }
                            });
                            // Image messages to a system account are only inserted locally and
                            // uploaded here, and null stops the kit from sending them. Text
                            // messages with empty content fall through to return the message.
                            return null;
                        }
                    }
                    // Reached for users that passed the gate and for system text messages with
                    // empty content.
                    return message;
                } else {
                    DialogConfirm dialogConfirm = new DialogConfirm(ConversationActivity.this)
                            .setTitle(getString(R.string.delete_conversation))
                            .setOkText(getString(R.string.yes_delete_it))
                            .setCancelText(getString(R.string.no_keep_it))
                            .setDescribe(getString(R.string.delete_conversation_describe))
                            .setCancelBtnOnClickListener(v -> cancelDialogAlert())
                            .setOkBtnOnClickListener(v -> deleteConversation());
                    showCenterDialogAlert(dialogConfirm, true, true);
                    return null;
                }
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // A non-null error code marks a failed send, which is only logged and changes no
                // flags.
                if (sentMessageErrorCode != null) {
                    Log.e(TAG, "[value|message] = " + sentMessageErrorCode.getValue() + "|" + sentMessageErrorCode.getMessage());
                } else {
                    Log.i(TAG, "Message has been sent");
                    mMessageSent = true;
                    if (!mIsSystemAccount) {
                        // Free chat is consumed once; the flag is cleared at once rather than in
                        // the server callback.
                        if (mFreeLaunch) {
                            Log.i(TAG, "消费免费聊天权限");
                            new UserManager().useFreeLaunch(new ManagerCallBack<String>() {
                                @Override
                                public void onSuccess(String message) {
                                    super.onSuccess(message);
                                }
                            });
                            mFreeLaunch = false;
                        }
                        Log.i(TAG, "是否已经评价：" + MyApplication.mUser.isWhetherCommented());
                        // Valuation is considered only while the current user hasn't commented
                        // yet.
                        if (!MyApplication.mUser.isWhetherCommented()) {
                            if (mFromMatchDialog) {
                                // On the match-dialog path the check runs once regardless of VIP
                                // status.
                                if (!mShowValuation) {
                                    Log.i(TAG, "从匹配对话框跳转而来，消息发送成功，检查是否可进行评价");
                                    prepareValuationDialog();
                                }
                            } else {
                                if (!mShowValuation && !MyApplication.mUser.isTrueVip() && mNewConversation) {
                                    // Clearing this also stops the subscription gate from applying
                                    // to later sends in this conversation.
                                    mNewConversation = false;
                                    Log.i(TAG, "消息发送成功，检查是否可进行评价");
                                    prepareValuationDialog();
                                }
                            }
                        }
                    }
                }
                return false;
            }
        });

        // Runs after the listener is installed; until it decides, mNewConversation is still true.
        isNewConversation();
    }

    public String getRealPathFromURI(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            String realPath = null;
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                realPath = cursor.getString(column_index);
            }
            // The cursor is closed before returning on both the found and not-found paths.
            cursor.close();
            return realPath;
        }
        return uri.toString();
    }

    /**
     * 删除会话
     */
    private void deleteConversation() {
        // Removes the private conversation in the IM store; on success the local user row is
        // deleted on the io thread before the dialog and screen close.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, mTargetUserId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {//这是删除会话内容成功
                if (aBoolean) {
                    mDisposable.add(Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
                        MyApplication.mInstance.mMainDataBase.getUserDao().deleteUserById(mTargetUserId);
                        return Observable.just(true);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            cancelDialogAlert();
                            goBack();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
                } else {
                    // A false result or an error only closes the prompt, leaving the screen open.
                    cancelDialogAlert();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                cancelDialogAlert();
            }
        });
    }

    /**
     * Gson target for a text message's encoded JSON; only the content field is read, and other
     * fields are ignored.
     */
    class ChatMessage {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Needed by the listener interface; purchases reported to this client are not handled here.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {

    }

    /**
     * 验证订阅
     *
     * @param purchase 购买信息
     */
    private void verifySubscription(Purchase purchase) {
        // Copies order id, product id and purchase token from the first subscription purchase for
        // server verification.
        MyPurchase myPurchase = new MyPurchase();
        myPurchase.setOrderId(purchase.getOrderId());
        myPurchase.setProductId(purchase.getSku());
        myPurchase.setPurchaseToken(purchase.getPurchaseToken());
        new UserManager().verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn verifySubscriptionReturn) {
                super.onSuccess(verifySubscriptionReturn);
                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + verifySubscriptionReturn.getData().isCanPurchases() + "," + verifySubscriptionReturn.getData().isVipFlag() + "]");
                // The server's VIP flag replaces the local one; if it is still false, the
                // subscription list opens when buying is allowed, otherwise the server message is
                // shown.
                MyApplication.mUser.setVipFlag(verifySubscriptionReturn.getData().isVipFlag());
                if (!verifySubscriptionReturn.getData().isVipFlag()) {
                    if (verifySubscriptionReturn.getData().isCanPurchases()) {
                        Intent listIntent = new Intent(ConversationActivity.this, SubscriptionListActivity.class);
                        startActivityForResult(listIntent, 7);
                    } else {
                        showToast(verifySubscriptionReturn.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                Log.e(TAG, message);
                showToast(message);
            }
        });
    }

    /**
     * 准备评价弹窗
     */
    private void prepareValuationDialog() {
        // Set before the asynchronous check so repeated sends don't start a second check, even
        // when the dialog ends up not shown.
        mShowValuation = true;
        mDisposable.add(Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() throws Exception {
                // canShowValuationDialog is read on the io thread and the dialog is shown on the
                // main thread only when it returns true.
                return Observable.just(MyApplication.mInstance.mMainDataBase.getUserConfigDao().canShowValuationDialog());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean canShowDialogAlert) {
                if (canShowDialogAlert) {
                    showValuationDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 展示右上角菜单
     */
    private void showRightMenu() {
        // Menu items are tagged 1 report, 2 block, 3 unblock, 4 view profile; view profile is
        // listed first and block or unblock follows the blocked-by-me flag.
        List<BaseModel> list = new ArrayList<>();
        BaseModel baseModelReport = new BaseModel("1", getString(R.string.report));
        BaseModel baseModelBlock = new BaseModel("2", getString(R.string.block));
        BaseModel baseModelUnblock = new BaseModel("3", getString(R.string.unblock));
        list.add(new BaseModel("4", getString(R.string.view_profile)));
        list.add(baseModelReport);
        if (mUser.isBlockedByMySelf()) {
            list.add(baseModelUnblock);
        } else {
            list.add(baseModelBlock);
        }
        DialogCenterMenu dialogCenterMenu = new DialogCenterMenu<>(this)
                .setData(this, list, R.layout.dialog_center_menu_item, 5)
                .setOnCancelClickListener(v -> cancelDialogAlert())
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Log.i(TAG, "点击：" + ((TextView) view).getText());
                        // Dispatch relies on the clicked item view's tag string matching the
                        // BaseModel ids above.
                        String tag = view.getTag().toString();
                        switch (tag) {
                            case "1":
                                Intent intent = new Intent(ConversationActivity.this, ReportUserActivity.class);
                                intent.putExtra("userId", mUser.getId());
                                startActivity(intent);
                                break;
                            case "2":
                                blockUser();
                                break;
                            case "3":
                                cancelBlockUser();
                                break;
                            case "4":
                                // When this screen was opened from the profile screen, going back
                                // returns there instead of opening another profile.
                                if (FriendProfileActivity.class.getSimpleName().equals(mFrom)) {
                                    goBack();
                                } else {
                                    Intent viewProfileIntent = new Intent(ConversationActivity.this, FriendProfileActivity.class);
                                    viewProfileIntent.putExtra("userId", mTargetUserId);
                                    viewProfileIntent.putExtra("from", ConversationActivity.class.getSimpleName());
                                    // The profile's result can carry fromMatchDialog, read in
                                    // onActivityResult.
                                    startActivityForResult(viewProfileIntent, 1);
                                }
                                break;
                            default:
                                break;
                        }
                        // The menu closes after any item, including unknown tags.
                        cancelDialogAlert();
                    }
                });
        showCenterMenuDialogAlert(dialogCenterMenu, true, true);
    }

    /**
     * blockUser
     */
    private void blockUser() {
        // The progress dialog times out after 60 * 1000 ms, that is 60 seconds.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000L, null);
        new UserManager().blockUser(mUser.getId(), new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // After the server confirms, the block row is written on a separate thread, while
                // the in-memory flag updates at once so the menu shows Unblock next time.
                new Thread(() -> {
                    BlockedUser user = new BlockedUser();
                    user.setId(mUser.getId());
                    user.setUserName(mUser.getUserName());
                    user.setApproveOrBlock(true);
                    MyApplication.mInstance.mMainDataBase.getUserDao().insertBlockedUser(user);
                }).start();
                showToast(getString(R.string.blocked_user_successfully));
                mUser.setBlockedByMySelf(true);
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                showToast(message);
                cancelDialogCircularProgress();

            }
        });
    }

    /**
     * unblock User
     */
    private void cancelBlockUser() {
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 60 * 1000L, null);
        new UserManager().cancelBlockUser(mUser.getId(), new ManagerCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                super.onSuccess(message);
                // After the server confirms, the local block row is deleted on a separate thread
                // and the in-memory flag switches the menu back to Block.
                new Thread(() -> MyApplication.mInstance.mMainDataBase.getUserDao().deleteBlockedUserById(mUser.getId())).start();
                showToast(getString(R.string.unblocked_user_successfully));
                mUser.setBlockedByMySelf(false);
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                showToast(message);
                cancelDialogCircularProgress();

            }
        });
    }


    /**
     * 返回
     */
    private void goBack() {
        // Any progress dialog and the soft keyboard are dismissed before the screen finishes.
        cancelDialogCircularProgress();
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the message service is initialized, system and private conversations are fetched
        // and the cached list is rebuilt off the main thread, so isNewConversation sees this chat
        // next time.
        if (MessageHandleService.mInited) {
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    new Thread(() -> ImInit.getInstance().buildMyConversationList(conversations)).start();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {

                }
            }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
        }
        mDisposable.clear();
        // Removes the send listener installed in initViewAndListener so later sends aren't gated
        // by this finished screen.
        RongIM.getInstance().setSendMessageListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is handled the same way; only an OK result can set mFromMatchDialog,
        // using the same absent-value rules as getIntentArgs.
        if (resultCode == RESULT_OK) {
            String fromMatchDialog = data.getStringExtra("fromMatchDialog");
            if (fromMatchDialog != null && !fromMatchDialog.equals("") && !fromMatchDialog.equals("null")) {
                mFromMatchDialog = true;
            }
            Log.i(TAG, "fromMatchDialog = " + fromMatchDialog);
            Log.i(TAG, "是否是从匹配对话框跳转而来：" + mFromMatchDialog);
        }
    }

}
