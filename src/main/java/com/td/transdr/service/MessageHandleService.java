/*
 * Runs the app's start-up and background sync work on a private looper thread, so network
 * callbacks and database writes stay off the main thread. Other code posts MessageType codes to
 * the handler from getHandler(), and the handler's callback calls the matching method.
 * INIT_OWNER_INFO fetches the owner's profile once and then starts the later steps: the search
 * filter update, the VIP check, the blocked-user paging, the IM connection, the welcome message
 * and a refresh every five minutes. Failed steps post their own message again after a delay. The
 * static flag mInited and the shared MyApplication user hold state between these steps.
 */
package com.td.transdr.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.td.transdr.db.main.User;
import com.td.transdr.db.main.UserConfig;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.tools.im.ImInit;
import com.td.transdr.tools.im.ImTool;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * 消息处理、app初始化的一些工作处理都在这里完成
 */
public class MessageHandleService extends Service implements PurchasesUpdatedListener {
    private static final String TAG = "MessageHandleService";
    /**
     * Created on the worker thread in onCreate, so it stays null until that thread has run.
     * Callers of getHandler() must allow for that.
     */
    private Handler mHandler;
    /**
     * Set once the welcome message is known to be sent, or once the account is older than the
     * two-minute window. After that, sendWelcomeMsg returns at once.
     */
    public boolean mSendWelcomeMsg = false;
    /**
     * Static, so it outlives a recreated service instance. Once true, initOwnUserInfo does
     * nothing, and a new worker thread schedules the periodic refresh right away instead.
     */
    public static boolean mInited = false;
    /**
     * Page index passed to pullBlockedUser. It advances by one for each non-empty page and is not
     * reset here.
     */
    private int mBlockedUserOffset = 0;//拉取黑名单用户的偏移量
    private BillingClient mBillingClient;
    /**
     * Assigned in the constructor, so it refers to the most recently created instance.
     */
    public static MessageHandleService mInstance;

    public MessageHandleService() {
        Log.i(TAG,"MessageHandleService 实例化");
        mInstance = this;
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //开辟子线程单独异步更新用户信息（必须开辟子线程，否则会影响主线程）
        Log.i(TAG,"onCreate");
        // Looper.prepare must run before the Handler is built on this thread, and Looper.loop
        // blocks until onDestroy quits the looper.
        new Thread(()->{
            Looper.prepare();
            // The callback returns false, so Handler.handleMessage also runs after each case. It
            // is not overridden here.
            mHandler = new Handler((Message message)->{
                Log.i(TAG,"message.what = "+message.what);
                switch (message.what) {
                    case MessageType.INIT_OWNER_INFO: {
                        initOwnUserInfo();
                        break;
                    }
                    case MessageType.PULL_OWNER_INFO: {
                        Bundle bundle = message.getData();
                        // Starts as an empty string, but a bundle without the "operation" key
                        // gives null. pullOwnUserInfo copes with both, because its check uses
                        // equals on the constant.
                        String operation = "";
                        if (bundle != null) {
                            operation = bundle.getString("operation");
                        }
                        pullOwnUserInfo(operation);
                        break;
                    }
                    case MessageType.PULL_OTHER_USER_INFO:{
                        pullOtherUserInfo(message);
                        break;
                    }
                    case MessageType.RESEND_WELCOME_MSG: {
                        sendWelcomeMsg();
                        break;
                    }
                    case MessageType.PULL_BLOCKED_USERS: {
                        pullBlockedUsers();
                        break;
                    }
                    case MessageType.LOAD_CONVERSATON_LIST: {
                        //清除原有的回话列表加载任务
                        mHandler.removeMessages(MessageType.LOAD_CONVERSATON_LIST);
                        loadConversationList();
                        break;
                    }
                    case MessageType.REFRESH_OWNER_INFO: {
                        // The empty operation means a timed refresh broadcasts the update and
                        // re-checks VIP, but leaves the search filter as it is.
                        pullOwnUserInfo("");
                        // Re-arms itself every 5 minutes (1000*60*5 = 300000 ms). The first one is
                        // posted after initOwnUserInfo succeeds, or when the handler thread starts
                        // after init, and onDestroy removes it.
                        mHandler.sendEmptyMessageDelayed(MessageType.REFRESH_OWNER_INFO,1000*60*5);
                        break;
                    }

                }
                return false;
            });
            // Covers a service recreated after the owner was already initialised. initOwnUserInfo
            // will not run again, so the refresh loop has to be started here.
            if (mInited) {
                mHandler.sendEmptyMessageDelayed(MessageType.REFRESH_OWNER_INFO,1000*60*5);
            }
            Looper.loop();
        }).start();
    }

    /**
     * 如果注册时间是2分钟内，就发送欢迎消息
     */
    private void sendWelcomeMsg() {
        try {
            if(mSendWelcomeMsg){
                //已经发送过
                return;
            }
            //以下是从用户的注册时间，判断是否发送欢迎消息
            long serverRegisterTime = 0;
            //首先，从用户user中哪到注册时间，得到时间戳，然后根据时差比对
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone(Common.mServerZone));
            // The registration time is parsed in the server's time zone, so getTime() gives an
            // absolute instant to compare with the device clock. A parse error or a null user
            // lands in the catch block and retries after 30 s.
            Date registerDatetime = sdf.parse(MyApplication.mUser.getRegisterDatetime());
            serverRegisterTime = registerDatetime.getTime();
            Log.i(TAG, "[serverRegisterTime,curTime]=[" + serverRegisterTime + "," + System.currentTimeMillis() + "]");
            // Math.abs accepts a difference in either direction, which allows for clock skew. For
            // example, registering 90 s ago gives 90000 < 120000, so the message is sent, while 3
            // minutes ago gives 180000 and only marks it as done.
            if(Math.abs((System.currentTimeMillis() - serverRegisterTime))<1000*60*2) {
                //注册时间在2分钟内
                new UserManager().sendWelcomeMessage(new ManagerCallBack<String>() {
                    @Override
                    public void onSuccess(String basicReturn) {
                        super.onSuccess(basicReturn);
                        mSendWelcomeMsg = true;
                        Log.i(TAG,"发送欢迎消息成功");
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        //可能因为网络问题失败了
                        mHandler.sendEmptyMessageDelayed(MessageType.RESEND_WELCOME_MSG,30*1000);
                    }
                });
            }else{
                mSendWelcomeMsg = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessageDelayed(MessageType.RESEND_WELCOME_MSG,30*1000);
        }
    }

    /**
     * Only runs when the shared user is not already a confirmed VIP, and it builds and connects a
     * new BillingClient on each call. It is called after every successful owner pull.
     */
    private void vipCheck() {
        Log.i(TAG, "开始验证VIP状态");
        if (!MyApplication.mUser.isTrueVip()) {
            mBillingClient = BillingClient.newBuilder(MessageHandleService.this).setListener(this).enablePendingPurchases().build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() ==
                            BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                        // Only subscription purchases are queried. When the list has entries, just
                        // the first is sent to the server for verification.
                        Purchase.PurchasesResult result = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                        List<Purchase> purchasesList = result.getPurchasesList();
                        Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                        if (!Tool.isEmpty(purchasesList)) {
                            Purchase purchase = purchasesList.get(0);
                            verifySubscription(purchase);
                        }
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                }
            });
        }
    }

    /**
     * 初始化自己的个人信息，失败时延时1分钟后重新拉取
     */
    private void initOwnUserInfo() {
        // Guarded by mInited, so repeated INIT_OWNER_INFO messages after a success do nothing. On
        // failure, mInited stays false, and the retry a minute later tries again.
        if (!mInited) {
            new UserManager().pullOwnerInfo(new ManagerCallBack<User>() {
                @Override
                public void onSuccess(User user) {
                    super.onSuccess(user);

                    //更新search配置
                    new Thread(() -> {
                        // With no profile data, an empty set is used, so the filter below becomes
                        // "All" instead of throwing.
                        User.PersonInformation personInformation = user.getPersonInformationJson();
                        if (personInformation == null) {
                            personInformation = new User.PersonInformation();
                            Set<String> transSexs = new HashSet<>();
                            personInformation.setTransSexs(transSexs);
                        }
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String transSex : personInformation.getTransSexs()) {
                            stringBuffer.append(transSex).append(",");
                        }
                        UserConfig userConfig = MyApplication.mInstance.mMainDataBase.getUserConfigDao().getCurUserConfig();
                        if (userConfig != null) {
                            if (Tool.isEmpty(stringBuffer.toString())) {
                                userConfig.setFilterSeeking("All");
                            } else {
                                // Cuts the trailing comma from the joined list. For example,
                                // values A and B build "A,B," and are saved as "A,B".
                                String sameType = stringBuffer.substring(0, stringBuffer.toString().length() - 1);
                                userConfig.setFilterSeeking(sameType);
                            }
                            MyApplication.mInstance.mMainDataBase.getUserConfigDao().updateUserConfig(userConfig);
                            MyApplication.mInstance.mUserConfig = userConfig;
                            // Sent only after the config is saved and published to MyApplication,
                            // so receivers read the updated filter. Nothing is broadcast when no
                            // current UserConfig exists.
                            sendBroadcast(new Intent("NET_WORK_AVAILABLE"));
                        }
                    }).start();
                    vipCheck();
                    //拉取黑名单的用户
                    mHandler.sendEmptyMessage(MessageType.PULL_BLOCKED_USERS);
                    // Set before the welcome message and refresh are started. A duplicate
                    // INIT_OWNER_INFO handled later is then ignored.
                    mInited = true;
                    //连接到融云服务器
                    ImTool.connectToRongIM(user.getChartToken());

                    // sendWelcomeMsg is called directly here rather than through the handler. Its
                    // own failures then retry through RESEND_WELCOME_MSG.
                    if (!mSendWelcomeMsg) {
                        sendWelcomeMsg();
                    }
                    //通知用户信息已更新
                    Intent infoModifiedIntent = new Intent("USER_INFO_MODIFIED");
                    sendBroadcast(infoModifiedIntent);
                    //开始5分钟定时自动更新用户信息
                    mHandler.sendEmptyMessageDelayed(MessageType.REFRESH_OWNER_INFO,1000*60*5);
                    Log.i(TAG, "INIT_OWNER_INFO");
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    //如果失败，延时重新拉取
                    mHandler.sendEmptyMessageDelayed(MessageType.INIT_OWNER_INFO, 1000 * 60);
                }
            });
        }
    }
    /**
     * 拉取自己的最新用户信息，
     * MessageType.PULL_OWNER_INFO，
     */
    private void pullOwnUserInfo(String operation) {
        new UserManager().pullOwnerInfo(new ManagerCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                //修改后的信息刷新
                Intent infoModifiedIntent = new Intent("USER_INFO_MODIFIED");
                sendBroadcast(infoModifiedIntent);
                // The search filter is only rewritten for this operation. Unlike the init path,
                // nothing changes when the profile or its set is missing.
                if (!Tool.isEmpty(operation) && "REFRESH_SEARCH_FRAGMENT".equals(operation)) {
                    //刷新用户的搜索状态定向
                    new Thread(() -> {
                        User.PersonInformation personInformation = user.getPersonInformationJson();
                        if (personInformation != null && personInformation.getTransSexs() != null) {
                            StringBuffer stringBuffer = new StringBuffer();
                            for (String transSex : personInformation.getTransSexs()) {
                                stringBuffer.append(transSex).append(",");
                            }
                            UserConfig userConfig = MyApplication.mInstance.mMainDataBase.getUserConfigDao().getCurUserConfig();
                            if (userConfig != null) {
                                if (Tool.isEmpty(stringBuffer.toString())) {
                                    userConfig.setFilterSeeking("All");
                                } else {
                                    String sameType = stringBuffer.substring(0, stringBuffer.toString().length() - 1);
                                    userConfig.setFilterSeeking(sameType);
                                }
                                MyApplication.mInstance.mMainDataBase.getUserConfigDao().updateUserConfig(userConfig);
                                MyApplication.mInstance.mUserConfig = userConfig;
                                sendBroadcast(new Intent("NET_WORK_AVAILABLE"));
                            }
                        }
                    }).start();
                }
                vipCheck();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                //如果失败，延时重新拉取
                mHandler.sendEmptyMessageDelayed(MessageType.PULL_OWNER_INFO, 1000 * 60);
            }
        });
    }

    private void pullOtherUserInfo(Message message) {
        // Expects the sender to put "userId" in the message data. The result is not handled here,
        // because the callback passed is null.
        String userId = message.getData().getString("userId");
        new UserManager().pullOtherUserInfo(userId,null);
    }

    /**
     * Values of Message.what understood by the handler in onCreate. PULL_OWNER_INFO may carry
     * "operation", and PULL_OTHER_USER_INFO needs "userId".
     */
    public class MessageType {
        public static final int INIT_OWNER_INFO = 1;
        public static final int PULL_OWNER_INFO = 2;
        public static final int PULL_OTHER_USER_INFO = 3;
        public static final int RESEND_WELCOME_MSG = 4;
        public static final int PULL_BLOCKED_USERS = 5;
        public static final int LOAD_CONVERSATON_LIST = 6;
        public static final int REFRESH_OWNER_INFO = 7;//定时刷新自己的信息
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG,"onBind");
        // Returning null means the service cannot be bound. Clients reach it through startService
        // and the static mInstance instead.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG,"onStartCommand");
        // If the process is killed, the system restarts the service and redelivers the last
        // intent, which recreates the worker thread.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"onDestroy");
        if (mHandler != null) {
            // Removes every pending message, including the five-minute refresh and any delayed
            // retries. quitSafely then lets messages already due finish before the thread exits.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.getLooper().quitSafely();
        }
        super.onDestroy();
    }

    /**
     * 拉取被自己blocked的用户
     */
    private void pullBlockedUsers() {
        Log.i(TAG, "获取被blocked的用户");
        // Requests 30 users per page at the current offset. Each success with rows saves them
        // off-thread and asks for the next page. Paging stops at the first empty page or when
        // total is not positive.
        new UserManager().pullBlockedUser(mBlockedUserOffset, 30, new ManagerCallBack<BasicManager.BlockedUsersReturn.PageDataList>() {
            @Override
            public void onSuccess(BasicManager.BlockedUsersReturn.PageDataList pageDataList) {
                super.onSuccess(pageDataList);
                if (pageDataList.getRows() != null && pageDataList.getRows().size() > 0) {
                    new Thread(() -> {
                        MyApplication.mInstance.mMainDataBase.getUserDao().insertBlockedUsers(pageDataList.getRows());
                    }).start();
                    if (pageDataList.getTotal() > 0) {
                        //还有未获取的，继续拉取
                        mBlockedUserOffset++;
                        mHandler.sendEmptyMessage(MessageType.PULL_BLOCKED_USERS);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Retries the same page after 2 s, because the offset only advances on success.
                mHandler.sendEmptyMessageDelayed(MessageType.PULL_BLOCKED_USERS, 1000 * 2);
            }
        });

    }


    /**
     * 执行订阅验证操作，将订阅信息上传到服务器，交由后端验证
     *
     * @param subsPurchase
     */
    private void verifySubscription(Purchase subsPurchase) {
        MyPurchase myPurchase = new MyPurchase();
        // Copies the order id, SKU and token into the format the backend expects. The backend
        // decides the VIP status.
        myPurchase.setOrderId(subsPurchase.getOrderId());
        myPurchase.setProductId(subsPurchase.getSku());
        myPurchase.setPurchaseToken(subsPurchase.getPurchaseToken());
        new UserManager().verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn verifySubscriptionReturn) {
                super.onSuccess(verifySubscriptionReturn);
                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + verifySubscriptionReturn.getData().isCanPurchases() + "," + verifySubscriptionReturn.getData().isVipFlag() + "]");
                // Updates the shared user, so a later vipCheck skips billing if isTrueVip now
                // reports true. A failure is only logged and leaves the flag unchanged.
                MyApplication.mUser.setVipFlag(verifySubscriptionReturn.getData().isVipFlag());
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                Log.e(TAG, message);
            }
        });
    }

    private void loadConversationList() {
        Log.i(TAG, "加载会话列表");
        // Only system and private conversations are fetched. The list is built on a new thread so
        // the IM callback thread is not held up.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversationList) {
                new Thread(() -> {
                    //在子线程中构建会话列表
                    ImInit.getInstance().buildMyConversationList(conversationList);
                }).start();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e(TAG, e.getMessage());
            }
        }, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Log.i(TAG, "onPurchasesUpdated = " + billingResult.getResponseCode());
    }


}
