/*
 * Runs the subscription purchase screen: a two-page header carousel that flips by itself, three
 * plan buttons, and the Google Play Billing flow behind them. Shortly after the layout is built, a
 * delayed handler message connects a BillingClient and loads the three plans' details into
 * mSkuDetailsMap under a progress dialog. The plan buttons only change mSelectedSkuString and
 * their styling. continueClick looks that id up in the map and launches the billing flow. The
 * result returns in onPurchasesUpdated, which acknowledges the purchase, asks the server to verify
 * it, and on a VIP grant finishes with RESULT_OK.
 */
package com.td.transdr.activity.subscription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.td.transdr.R;
import com.td.transdr.activity.account.PrivacyPolicyActivity;
import com.td.transdr.activity.account.TermsOfUseActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.SubscriptionListActivityBinding;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.view.dialog.DialogAlert;
import com.td.transdr.view.dialog.DialogCircularProgress;
import com.td.transdr.view.dialog.DialogConfirm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Google订阅流程：
 * 客户端连接成功后
 * 1、查询订阅商品
 * 2、用户点击购买
 * 3、在PurchasesUpdatedListener回调中确认购买（acknowledgePurchase），并告诉服务端验证
 */
public class SubscriptionListActivity extends BasicActivity implements ViewPager.OnPageChangeListener,
        PurchasesUpdatedListener, View.OnTouchListener {
    static final String TAG = "SubscriptionListActivity";
    /**
     * Delay in milliseconds between automatic carousel flips; message 1 re-posts itself with this
     * delay, so a flip happens every 4 seconds until onDestroy clears the queue.
     */
    private static final long mRateTime = 4000;
    /**
     * Static, so the carousel page carries over into the next instance of this screen; only 0 and
     * 1 occur because the handler toggles between two pages.
     */
    private static int mFragmentIndex = 0;
    private SubscriptionListActivityBinding mBinding;
    private SubscriptionFragment1 mSubscriptionFragment1;
    private SubscriptionFragment2 mSubscriptionFragment2;
    /**
     * Shared by reference with the pager adapter; its order is the order of the pages and of the
     * indicator dots.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    /**
     * Replaced on each initSubscriptionData call and only usable after onBillingSetupFinished
     * reports OK.
     */
    public BillingClient mBillingClient;
    /**
     * Product id of the chosen plan and the key into mSkuDetailsMap; it starts on the three-month
     * plan and must be one of the queried ids for a purchase to start.
     */
    private String mSelectedSkuString = "transdr_3m";

    /**
     * Keyed by product id and empty until a successful details query; continueClick treats an
     * empty map as no connection to Google Play.
     */
    private Map<String, SkuDetails> mSkuDetailsMap = new HashMap<>();
    private SkuDetails mSelectedSkuDetails;

    /**
     * Created with the activity on the main thread, so both messages run there and may touch
     * views: message 1 advances the carousel and re-queues itself, and message 2 starts billing
     * setup.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Toggles 0 to 1 and 1 to 0, so the carousel alternates between exactly two
                    // pages.
                    mFragmentIndex = mFragmentIndex == 0 ? 1 : 0;
                    mBinding.vpTop.setCurrentItem(mFragmentIndex);
                    mHandler.sendEmptyMessageDelayed(1, mRateTime);
                    break;
                case 2:
                    initSubscriptionData();
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_list);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        mBinding.setSubscriptionListActivity(this);

        initViewAndListener();
    }

    private void initViewAndListener() {
        mBinding.vpTop.addOnPageChangeListener(this);

        String raw = getString(R.string.subscription_introduce);
        int dex = raw.lastIndexOf("Terms");
        Log.i(TAG, "dex = " + dex);
        SpannableString ss = new SpannableString(raw);
        // The span offsets are fixed character positions in the string resource, not found from
        // its text, so editing or translating the string means updating them; each span's text
        // chooses the screen opened on tap.
        ss.setSpan(new MyClickableSpan("Terms"), 333, 338, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span opens PrivacyPolicyActivity only if the privacy_policy string equals "Privacy
        // Policy", because MyClickableSpan.onClick matches on that literal text.
        ss.setSpan(new MyClickableSpan(getString(R.string.privacy_policy)), 343, 357, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvSubscriptionIntroduce.setText(ss);
        //需要设置Link Movement Method才能响应ClickableSpan
        mBinding.tvSubscriptionIntroduce.setMovementMethod(LinkMovementMethod.getInstance());
        //将textView的背景设为透明，否则点击事件触发后，textView会有背景颜色
        mBinding.tvSubscriptionIntroduce.setHighlightColor(Color.TRANSPARENT);

        mSubscriptionFragment1 = new SubscriptionFragment1();
        mSubscriptionFragment2 = new SubscriptionFragment2();

        mFragmentList.add(mSubscriptionFragment1);
        mFragmentList.add(mSubscriptionFragment2);

        // The touch listeners only restyle the buttons while they are pressed; the chosen plan
        // itself changes in subscriptionClick.
        mBinding.llTransdr1m.setOnTouchListener(this);
        mBinding.llTransdr3m.setOnTouchListener(this);
        mBinding.llTransdr6m.setOnTouchListener(this);

        // Must run after both fragments are in mFragmentList, because the adapter's page count and
        // the indicator dots come from that list.
        initFragmentAdapter();

        // Billing setup starts 500 ms later through handler message 2, after onCreate has
        // returned.
        mHandler.sendEmptyMessageDelayed(2, 500);
    }

    /**
     * Every child of the layout must be a TextView, or the cast throws ClassCastException; it
     * switches a plan button's labels between white and dark grey.
     */
    private void changeTextColor(LinearLayout linearLayout, int color) {
        for (int j = 0; j < linearLayout.getChildCount(); j++) {
            TextView child = (TextView) linearLayout.getChildAt(j);
            child.setTextColor(color);
        }
    }

    /**
     * 初始化Google订阅状态，必须初始化成功后才能走购买逻辑
     */
    private void initSubscriptionData() {
        // The 30 second dialog is dismissed by the setup failure paths or by the details query
        // callback; if none of them runs in time, the timeout closes the screen.
        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later), 30000
                , new DialogCircularProgress.TimeOutCallBack() {
                    @Override
                    public void timeout() {
                        goBack(null);
                    }
                });

        //新版订阅用Builder构建
        //需要将客户端实例连接到 Google Play 结算系统并完成设置过程，直到该客户端的 startConnection() 方法调用 BillingClientStateListener.onBillingSetupFinished() 回调
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(this)//当购买事务（成功购买、用户取消操作、支付失败-付款方式失效、订阅被取消）发生时，Google Play结算会更新购买操作的状态
                .enablePendingPurchases()//启用待处理购买功能，部分回应可能包含待处理购买。此处设置启用待处理购买功能，即可处理这些回应。需要在创建构建器期间调用 enablePendingPurchases()
                .build();
        // Connecting is asynchronous, so the details query waits in this callback until setup
        // reports OK.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                    // The details callback is where the progress dialog normally gets dismissed on
                    // success.
                    querySkuDetailsAsync();//不管是否有订阅商品，都去查询信息
                } else {
                    // On failure the dialog closes but the screen stays; mSkuDetailsMap stays
                    // empty, so Continue only repeats this toast.
                    Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                    showToast("Failed to connect Google Play. Please try again later!");
                    cancelDialogCircularProgress();
                }
            }

            // No reconnect is attempted when the service drops; the user sees a toast and the
            // dialog is closed.
            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                showToast("Failed to connect Google Play. Please try again later!");
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * 查询订阅商品信息（SkuDetails），结果异步返回
     */
    private void querySkuDetailsAsync() {
        // These three ids are the only plans this screen can sell, and they match the cases in
        // initSubscriptionSelection and the default mSelectedSkuString.
        List<String> skuList = new ArrayList<>();
        skuList.add("transdr_1m");
        skuList.add("transdr_3m");
        skuList.add("transdr_6m");

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();//创建参数/构建器
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);//设置项目标识符和类型
        //设置参数，并对结果设置监听（结果是异步的）
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            // The map is cleared before the result is checked, so a failed query leaves it empty
            // and Continue refuses to use stale details.
            mSkuDetailsMap.clear();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null) {
                // Ids that Play does not return are simply absent; for example, if only transdr_1m
                // comes back, the map holds one entry.
                for (SkuDetails skuDetails : skuDetailsList) {
                    mSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    Log.i(TAG, "[sku,price,originPrice] = [" + skuDetails.getSku() + ","
                            + skuDetails.getPrice() + "," + skuDetails.getOriginalPrice() + "]");
                }
            } else {
                Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                showToast("Failed to connect Google Play. Please try again later!");
            }
            // Runs on both branches, so the progress dialog from initSubscriptionData closes
            // whatever the outcome.
            cancelDialogCircularProgress();
        });
    }

    /**
     * Pager adapter over the shared fragment list; the list size, two here, sets the page count,
     * and each position returns the same fragment instance.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    private void initFragmentAdapter() {
        // The adapter is created once and reused if this method runs again.
        if (myFragmentPagerAdapter == null) {
            myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        }
        mBinding.vpTop.setAdapter(myFragmentPagerAdapter);

        // The dots are rebuilt from scratch so there is exactly one per fragment, two for the two
        // carousel pages.
        mBinding.rgIndex.removeAllViews();
        //初始化指示器
        if ((mFragmentList != null) && (mFragmentList.size() > 0)) {
            for (int i = 0; i < mFragmentList.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.layout_viewpager_index_yellow, null);
                //代码实现设置RadioButton图片大小
                Tool.setDrawableTopIconSize(this, radioButton, R.drawable.selector_radio_viewpager_index_yellow, R.dimen.x6, R.dimen.x6);
                mBinding.rgIndex.addView(radioButton);
            }
            // Checks the dot for the pager's current page; the null check covers a current item
            // that has no matching dot.
            RadioButton currentIndexButton = (RadioButton) mBinding.rgIndex.getChildAt(mBinding.vpTop.getCurrentItem());
            if (currentIndexButton != null) {
                currentIndexButton.setChecked(true);
            }
            // Restores the page kept in the static index; if that changes the page, onPageSelected
            // checks the matching dot.
            mBinding.vpTop.setCurrentItem(mFragmentIndex);
            // The first automatic flip comes 4 seconds after setup, and message 1 keeps re-posting
            // itself from then on.
            mHandler.sendEmptyMessageDelayed(1, mRateTime);
        }
    }

    /**
     * 点击订阅按钮，保存选中的商品ID并刷新按钮状态
     *
     * @param view
     */
    public void subscriptionClick(View view) {
        // The view's tag must hold a product id; toString is called on it directly, so a view
        // without a tag throws NullPointerException.
        String skuType = view.getTag().toString();
        mSelectedSkuString = skuType;//获取商品ID
        // An id outside the three known cases is still stored, but the button styles stay
        // unchanged.
        initSubscriptionSelection();//刷新被选中的按钮状态样式
    }

    public void continueClick(View view) {
        // An empty map means setup or the details query failed, so no purchase is started.
        if (Tool.isEmpty(mSkuDetailsMap)) {
            showToast("Failed to connect Google Play. Please try again later!");
            return;
        }

        //检查当前 Google Play 商店应用是否支持订阅功能
        BillingResult billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        Log.i(TAG, "isFeatureSupported = " + billingResult.getResponseCode());
        // Play must report subscriptions as supported before a flow is launched; any other code
        // only shows a toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            //1. 产品详情
            mSelectedSkuDetails = mSkuDetailsMap.get(mSelectedSkuString);
            // The chosen plan's details come from the map filled by querySkuDetailsAsync, looked
            // up by mSelectedSkuString.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(mSelectedSkuDetails)
                    .build();

            //2. 发起Google Play购买流程
            BillingResult responseCode = mBillingClient.launchBillingFlow(this, flowParams);
            Log.i(TAG,"responseCode = "+responseCode.getResponseCode());
            // OK here only means the purchase UI was shown; the real outcome arrives later in
            // onPurchasesUpdated.
            if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                showToast("Failed to connect Google Play. Please try again later!");
            }
        } else {
            showToast("Subscriptions not supported on your device yet. Sorry!");
        }
    }

    /**
     * 根据选中的商品刷新三个订阅按钮的背景和文字颜色
     */
    private void initSubscriptionSelection() {
        // Exactly one button gets the focus style and white text, and the other two get the normal
        // style and dark grey text; the one-month button uses the plain shapes, while the other
        // two use the top variants.
        switch (mSelectedSkuString) {
            case "transdr_1m":
                mBinding.llTransdr1m.setBackgroundResource(R.drawable.shape_subscription_focus);
                changeTextColor(mBinding.llTransdr1m, Color.WHITE);
                mBinding.llTransdr3m.setBackgroundResource(R.drawable.shape_subscription_top_normal);
                changeTextColor(mBinding.llTransdr3m, Color.parseColor("#333333"));
                mBinding.llTransdr6m.setBackgroundResource(R.drawable.shape_subscription_top_normal);
                changeTextColor(mBinding.llTransdr6m, Color.parseColor("#333333"));
                break;
            case "transdr_3m":
                mBinding.llTransdr1m.setBackgroundResource(R.drawable.shape_subscription_normal);
                changeTextColor(mBinding.llTransdr1m, Color.parseColor("#333333"));
                mBinding.llTransdr3m.setBackgroundResource(R.drawable.shape_subscription_top_focus);
                changeTextColor(mBinding.llTransdr3m, Color.WHITE);
                mBinding.llTransdr6m.setBackgroundResource(R.drawable.shape_subscription_top_normal);
                changeTextColor(mBinding.llTransdr6m, Color.parseColor("#333333"));
                break;
            case "transdr_6m":
                mBinding.llTransdr1m.setBackgroundResource(R.drawable.shape_subscription_normal);
                changeTextColor(mBinding.llTransdr1m, Color.parseColor("#333333"));
                mBinding.llTransdr3m.setBackgroundResource(R.drawable.shape_subscription_top_normal);
                changeTextColor(mBinding.llTransdr3m, Color.parseColor("#333333"));
                mBinding.llTransdr6m.setBackgroundResource(R.drawable.shape_subscription_top_focus);
                changeTextColor(mBinding.llTransdr6m, Color.WHITE);
                break;
        }
    }

    /**
     * 控件初始化完成后才能拿到高度，据此调整tvSubscription3的上边距
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        int rlSubscription3Height = mBinding.rlSubscription3.getHeight();
        int llSubscription3Height = mBinding.llSubscription3.getHeight();
        int tvSubscription3Height = mBinding.tvSubscription3.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.tvSubscription3.getLayoutParams();
        // Worked example: container 300 px, row 200 px and label 40 px give 300 - 200 - 20 = 80,
        // so the label's centre sits 100 px down, where 300 - 200 falls; this is recomputed on
        // every focus change.
        layoutParams.topMargin = rlSubscription3Height - llSubscription3Height - tvSubscription3Height / 2;
        mBinding.tvSubscription3.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Storing the position means the next automatic flip starts from the page the user swiped
        // to; a failed cast or missing dot is only printed.
        try {
            mFragmentIndex = position;
            ((RadioButton) mBinding.rgIndex.getChildAt(position)).setChecked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 按下时高亮订阅按钮，抬起或取消后恢复为选中状态的样式
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false below leaves the event unconsumed, so the view's own touch handling,
        // including its click, still runs after this styling.
        switch (motionEvent.getAction()) {
            // Down and move both show the pressed look, and the one-month button uses its own
            // focus shape.
            case MotionEvent.ACTION_DOWN://按下
            case MotionEvent.ACTION_MOVE:
                if (view.getId() == R.id.llTransdr1m) {
                    view.setBackgroundResource(R.drawable.shape_subscription_focus);
                } else {
                    view.setBackgroundResource(R.drawable.shape_subscription_top_focus);
                }
                changeTextColor((LinearLayout)view, Color.WHITE);
                break;
            // The normal shape is set first, then initSubscriptionSelection restores the focus
            // style if this button is the selected plan, so a selected button stays highlighted
            // after release.
            case MotionEvent.ACTION_UP://抬起
                if (view.getId() == R.id.llTransdr1m) {
                    view.setBackgroundResource(R.drawable.shape_subscription_normal);
                } else {
                    view.setBackgroundResource(R.drawable.shape_subscription_top_normal);
                }
                initSubscriptionSelection();
                break;
            // A cancelled gesture, such as when a scrolling parent takes over, only restores the
            // styles from the current selection.
            case MotionEvent.ACTION_CANCEL://事件被取消
                initSubscriptionSelection();
                break;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing all messages stops the self-repeating carousel flip and any pending billing
        // setup, which would otherwise touch views after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * @Description 当付款完成后用來接收 callback 的介面 , 更新購買的狀態
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Log.i(TAG, "onPurchasesUpdated = " + billingResult.getResponseCode());
        // OK with a null purchase list falls through to the last branch and closes the screen.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            //成功购买订阅商品后，Google Play会返回 OK 响应代码和产品的相关 Purchase 对象列表。拿到这些对象
            Purchase purchase = purchases.get(0);
            // Only the first purchase in the list is verified; any further ones are ignored here.
            verifySubscription(purchase);//支付完成后，交与验证 purchase
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel leaves the screen open so another plan can be tried.
            Log.i(TAG, "Handle an error caused by a user cancelling the purchase flow.");
        } else {
            Log.i(TAG, "Handle any other error codes.");
            goBack(null);
        }
    }

    /**
     * 验证Google订阅：确认订阅（acknowledgePurchase）后告诉服务端验证
     *
     * @param purchase
     */
    final void verifySubscription(Purchase purchase) {
        Log.i(TAG, "verifySubscription_purchase.getPurchaseState() = " + purchase.getPurchaseState());
        // 只处理已购买状态的订阅
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Pending purchases and purchases already acknowledged get no acknowledgement and no
            // server check from this method.
            Log.i(TAG, "isAcknowledged1 = " + purchase.isAcknowledged());
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // Acknowledgement is asynchronous, and the server check is only sent after Play
                // reports OK; a failed acknowledgement only logs its code.
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    Log.i(TAG, "billingResult = " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.i(TAG, "isAcknowledged2 = " + purchase.isAcknowledged());

                        // A 60 second dialog covers the server call; on timeout it offers Try
                        // again, which re-runs verifySubscription with the same purchase, or Back,
                        // which closes the screen.
                        showDialogCirculeProgress(this, getString(R.string.time_out_and_try_again_later)
                                , 60000, new DialogCircularProgress.TimeOutCallBack() {
                                    @Override
                                    public void timeout() {
                                        super.timeout();
                                        //提示重试与返回
                                        DialogConfirm dialogConfirm = new DialogConfirm(SubscriptionListActivity.this)
                                                .setTitle(getString(R.string.failed_to_upgrade))
                                                .setOkText(getString(R.string.try_again))
                                                .setCancelText(getString(R.string.back))
                                                .setDescribe(getString(R.string.time_out_and_try_again_later))
                                                .setHintVisibility(View.GONE)
                                                .setCancelBtnOnClickListener(view -> {
                                                    cancelDialogAlert();
                                                    goBack(null);
                                                })
                                                .setOkBtnOnClickListener(view -> {
                                                    verifySubscription(purchase);
                                                    cancelDialogAlert();
                                                });
                                        showCenterDialogAlert(dialogConfirm, false, false);
                                    }
                                });

                        // Only the order id, product id and purchase token are copied into the
                        // request to the server.
                        MyPurchase myPurchase = new MyPurchase(); // 纯粹是赋值
                        myPurchase.setOrderId(purchase.getOrderId());
                        myPurchase.setProductId(purchase.getSku());
                        myPurchase.setPurchaseToken(purchase.getPurchaseToken());

                        // Both callbacks dismiss the progress dialog before showing any result.
                        new UserManager().verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
                            @Override
                            public void onSuccess(BasicManager.VerifySubscriptionReturn verifySubscriptionReturn) {
                                super.onSuccess(verifySubscriptionReturn);
                                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=["
                                        + verifySubscriptionReturn.getData().isCanPurchases() + ","
                                        + verifySubscriptionReturn.getData().isVipFlag() + "]");

                                cancelDialogCircularProgress();

                                // There are three outcomes: a VIP grant closes the screen with
                                // RESULT_OK; purchases not allowed shows the server message with a
                                // Back button; no VIP but purchases still allowed only closes the
                                // dialog and leaves the screen open.
                                if (verifySubscriptionReturn.getData().isVipFlag()) {
                                    // 更新状态
                                    MyApplication.mUser.setVipFlag(verifySubscriptionReturn.getData().isVipFlag());
                                    // 设置结果，然后告知上层
                                    setResult(RESULT_OK);
                                    // setResult runs before goBack finishes the activity, so the
                                    // caller receives RESULT_OK.
                                    goBack(null);
                                }else if(!verifySubscriptionReturn.getData().isCanPurchases()){
                                    // 验证失败，提示后点击返回
                                    DialogAlert dialogAlert = new DialogAlert(SubscriptionListActivity.this)
                                            .setTitle(getString(R.string.failed_to_upgrade))
                                            .setDescribe(verifySubscriptionReturn.getMessage())
                                            .setBtnText(getString(R.string.back))
                                            .setOkBtnOnClickListener(view -> {
                                                goBack(null);
                                            });
                                    showCenterDialogAlert(dialogAlert, false, false);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);
                                Log.i(TAG, msg);

                                // A network or server failure offers Try again, which re-runs
                                // verifySubscription with the same purchase, or Back, which closes
                                // the screen.
                                cancelDialogCircularProgress();
                                //提示重试与返回
                                DialogConfirm dialogConfirm = new DialogConfirm(SubscriptionListActivity.this)
                                        .setTitle(getString(R.string.failed_to_upgrade))
                                        .setOkText(getString(R.string.try_again))
                                        .setCancelText(getString(R.string.back))
                                        .setDescribe(msg)
                                        .setHintVisibility(View.GONE)
                                        .setCancelBtnOnClickListener(view -> {
                                            cancelDialogAlert();
                                            goBack(null);
                                        })
                                        .setOkBtnOnClickListener(view -> {
                                            verifySubscription(purchase);
                                            cancelDialogAlert();
                                        });
                                showCenterDialogAlert(dialogConfirm, false, false);
                            }
                        });
                    }
                });
            }
        }
    }

    public void goBack(View view) {
        // All finish calls in this class go through here, so the keyboard is hidden before the
        // activity closes.
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The back press goes through goBack instead of the default handler.
        goBack(null);
    }

    /**
     * The span's text decides which screen opens on tap; it is drawn in a fixed colour without an
     * underline.
     */
    class MyClickableSpan extends ClickableSpan {
        private String text;

        public MyClickableSpan(String text) {
            this.text = text;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //设置颜色
            ds.setColor(Color.parseColor("#E83666"));
            //设置是否含有下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = null;
            // Matching is on the exact text; any other text leaves intent null, so the tap does
            // nothing.
            switch (text) {
                case "Terms":
                    intent = new Intent(SubscriptionListActivity.this, TermsOfUseActivity.class);
                    break;
                case "Privacy Policy":
                    intent = new Intent(SubscriptionListActivity.this, PrivacyPolicyActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }
}
