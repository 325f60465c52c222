/*
 * Shows a paged list of users who friended the current user, and offers a subscription upgrade
 * before that list is shown to non-VIP users. A LivePagedListBuilder pulls pages through
 * MyDataSourceFactory and MyDataSource into loadData, which fetches them via FriendManager and
 * copies the rows into mUserList; list clicks and child-activity results index into that same
 * list. The most recently created data source is kept in mMyDataSource, and refresh, add-friend,
 * subscription and profile results reload the list by invalidating it. The upgrade button connects
 * a BillingClient, checks existing subscriptions and then either verifies one on the server or
 * opens the subscription screen.
 */
package com.td.transdr.activity.friends;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.subscription.SubscriptionListActivity;
import com.td.transdr.databinding.ActivityFriendmeListBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.FriendManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.tools.google.MyPurchase;
import com.td.transdr.tools.im.ImTool;
import com.td.transdr.view.dialog.DialogMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendedMeListActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener, PurchasesUpdatedListener {

    static final String TAG = "FriendedMeListActivity";

    private ActivityFriendmeListBinding mBinding;

    /**
     * Mirror of every row loaded so far, in adapter order without any header; the click handlers
     * and onActivityResult look users up here by position or id.
     */
    private List<User> mUserList = new ArrayList<>();

    /**
     * Set only by MyDataSourceFactory.create, so it is null until the paged list first asks for a
     * source and is replaced after each invalidate.
     */
    private MyDataSource mMyDataSource;

    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;

    /**
     * Pages and the first load both use Common.mFriendPageCount rows; without placeholders the
     * adapter only holds rows already loaded, and a new page is requested when the user scrolls
     * within 10 items of the end.
     */
    private PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Common.mFriendPageCount)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(Common.mFriendPageCount)
            .setPrefetchDistance(10).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(FriendedMeListActivity.this, R.layout.activity_friendme_list);
        Tool.setStatusBarColor(FriendedMeListActivity.this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);

        // init must run before initViewListener, because the latter binds
        // mPagingRecyclerViewAdapter into the layout and that adapter is created in init.
        init();
        initViewListener();
    }

    private void initViewListener() {
        mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        mBinding.srlRefresh.setOnRefreshListener(FriendedMeListActivity.this);
        // Shows the spinner at once for the first load; loadData clears it when the request
        // succeeds or fails.
        mBinding.srlRefresh.setRefreshing(true);
        mBinding.ctTitle.setCenterText("Friended Me");
        mBinding.ctTitle.setLeftImgClickListener(v -> goBack());
        mBinding.setPagingRecyclerViewAdapter(mPagingRecyclerViewAdapter);
        mBinding.vbUpgrade.setButtonClickListener(v -> {
            // Progress dialog with a 60-second limit stays up while billing and server checks run;
            // each later exit path in this flow dismisses it, except when existing subscriptions
            // are passed on to verifySubscription, which dismisses it from its own callbacks.
            showDialogCirculeProgress(FriendedMeListActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
            // A new BillingClient is built on every button press and replaces the one in
            // mBillingClient.
            mBillingClient = BillingClient.newBuilder(this)
                    .setListener(FriendedMeListActivity.this)
                    .enablePendingPurchases()
                    .build();


            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                        // Checks only subscription purchases the Play library already knows about
                        // for this account; only the first purchase in the list is sent for
                        // verification.
                        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                        List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                        Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                        //判断订阅信息是否为空
                        if (!Tool.isEmpty(purchasesList)) {
                            //如果当前有在使用的订阅   直接进行服务器订阅验证
                            Purchase purchase = purchasesList.get(0);
                            verifySubscription(purchase);

                        } else {
                            cancelDialogCircularProgress();
                            //如果没有订阅 进入订阅页面
                            Intent i = new Intent(FriendedMeListActivity.this, SubscriptionListActivity.class);
                            // Request code 7 makes onActivityResult reload the list when the
                            // subscription screen returns RESULT_OK.
                            startActivityForResult(i, 7);
                        }

                    } else {
                        showToast("Failed to connect Google Play. Please try again later!");
                        cancelDialogCircularProgress();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.e(TAG, "Failed to connect Google Play. Please try again later!");
                    showToast("Failed to connect Google Play. Please try again later!");
                    cancelDialogCircularProgress();
                }
            });
        });
        // The data source may not exist yet at this point, since the factory creates it only when
        // the paged list loads, so the check keeps this call from reaching a null source.
        if (mMyDataSource != null) {
            mMyDataSource.invalidate();
        }
    }

    //验证订阅是否有效
    final void verifySubscription(Purchase purchase) {
        // Copies order id, product id and token from the Play purchase into the form the server
        // check expects.
        MyPurchase myPurchase = new MyPurchase();
        myPurchase.setOrderId(purchase.getOrderId());
        myPurchase.setProductId(purchase.getSku());
        myPurchase.setPurchaseToken(purchase.getPurchaseToken());
        UserManager userManager = new UserManager();
        userManager.verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn verifySubscriptionReturn) {
                super.onSuccess(verifySubscriptionReturn);
                cancelDialogCircularProgress();
                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + verifySubscriptionReturn.getData().isCanPurchases() + "," + verifySubscriptionReturn.getData().isVipFlag() + "]");
                //保存用户最新的vip 信息
                MyApplication.mUser.setVipFlag(verifySubscriptionReturn.getData().isVipFlag());
                //返回正常 判断是否vip
                if (!verifySubscriptionReturn.getData().isVipFlag()) {
                    //非vip 判断是否可以购买
                    if (verifySubscriptionReturn.getData().isCanPurchases()) {
                        Intent i = new Intent(FriendedMeListActivity.this, SubscriptionListActivity.class);
                        startActivityForResult(i, 7);
                    } else {
                        //如果不可以购买 直接toast提示信息框
                        showToast(verifySubscriptionReturn.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int error, String message) {
                super.onFailure(error, message);
                cancelDialogCircularProgress();
                Log.e(TAG, message);
                showToast(message);
            }
        });

    }

    /**
     * Exactly one of the two callbacks is non-null: loadInitial passes the initial callback with
     * start 0, and loadRange passes the range callback with its start position, for example 20
     * when rows 0 to 19 are already loaded.
     */
    private void loadData(final int startPosition, final PositionalDataSource.LoadInitialCallback<User> loadInitialCallback,
                          final PositionalDataSource.LoadRangeCallback<User> loadRangeCallback) {
        // Without a user config no request is made and neither callback is called.
        if (MyApplication.mInstance.mUserConfig == null) {
            return;
        }
        // The paging library calls loadInitial and loadRange off the main thread, so the spinner
        // is turned on by posting to the main looper; range loads leave it alone.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadInitialCallback != null) {
                mBinding.srlRefresh.setRefreshing(true);
            }
        });
        Log.i(TAG, "从第" + startPosition + "个好友开始加载");
        FriendManager friendManager = new FriendManager();
        friendManager.pullLikeMeFriends(startPosition, Common.mFriendPageCount, new ManagerCallBack<BasicManager.UsersReturn.PageDataList>() {
            @Override
            public void onSuccess(BasicManager.UsersReturn.PageDataList pageDataList) {
                super.onSuccess(pageDataList);

                Log.i(TAG, "加载好友完成 :" + pageDataList.getRows().size() + "个好友");
                mBinding.srlRefresh.setRefreshing(false);
                // An initial load replaces mUserList, so a refresh after invalidate starts from a
                // clean list.
                if (loadInitialCallback != null) {
                    mUserList.clear();
                    mUserList.addAll(pageDataList.getRows());
                    if (pageDataList.getRows().size() > 0) {
                        //如果当前用户不是vip 显示被添加消息　提示更新vip
                        //如果当前用户是vip　显示被添加的用户头像　
                        if (MyApplication.mUser.isTrueVip()) {
                            mBinding.vbUpgrade.setVisibility(View.GONE);
                            loadInitialCallback.onResult(pageDataList.getRows(), 0, pageDataList.getRows().size());
                        } else {
                            mBinding.vbUpgrade.setMessage1(pageDataList.getRows().size() + " people friended you, please upgrade to check the list.");
                            mBinding.vbUpgrade.setVisibility(View.VISIBLE);

                        }

                    }
                } else {
                    // Range results are appended in order, keeping mUserList aligned with adapter
                    // positions.
                    if (loadRangeCallback != null) {
                        mUserList.addAll(pageDataList.getRows());
                        loadRangeCallback.onResult(pageDataList.getRows());
                    }
                }
                mBinding.vbNoResult.setMessage2("");
                // The empty-state view is shown only while mUserList holds no rows, so for a
                // non-VIP user with rows it stays hidden behind the upgrade box.
                mBinding.vbNoResult.setVisibility(mUserList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int error, String message) {
                super.onFailure(error, message);
                Log.e(TAG, message);
                // Only error code 303 shows its message as a toast; other failures are just logged
                // and shown through the empty-state text.
                if (error == 303) {
                    showToast(message);
                }
                mBinding.srlRefresh.setRefreshing(false);
                mBinding.vbUpgrade.setVisibility(View.GONE);
                mBinding.vbNoResult.setMessage2(getString(R.string.net_issue));
                if (loadInitialCallback != null) {
                    mUserList.clear();
                    // Both callbacks get empty results on failure, so the pager receives a result
                    // and stops at no rows.
                    loadInitialCallback.onResult(new ArrayList<>(), 0, 0);
                    mBinding.vbNoResult.setVisibility(View.VISIBLE);
                } else if (loadRangeCallback != null) {
                    loadRangeCallback.onResult(new ArrayList<>());
                }
            }
        });
    }

    private void init() {
        // The adapter is created once per activity; the observer below then submits each new
        // PagedList built after an invalidate.
        if (mPagingRecyclerViewAdapter == null) {
            mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter<User>(mDiffCallback, FriendedMeListActivity.this, R.layout.layout_activity_list_friend_item, 64, 6, "VIEW_LIST", 0, 0);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    // Adapter positions count a header view when one is set, so one is subtracted
                    // to reach the matching index in mUserList.
                    if (mPagingRecyclerViewAdapter.getHeaderView() != null) position--;
                    Intent intent = new Intent(FriendedMeListActivity.this, FriendProfileActivity.class);
                    intent.putExtra("userId", mUserList.get(position).getId());
                    intent.putExtra("from", FriendedMeListActivity.class.getSimpleName());
                    intent.putExtra("whetherFriendRead", mUserList.get(position).isWhetherFriendRead());
                    // Request code 9 returns the viewed user and a read flag that onActivityResult
                    // uses to update or reload the row.
                    startActivityForResult(intent, 9);
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {

                }

            });
        }

        // Observing with this activity as lifecycle owner ties the paged list to the screen; each
        // invalidate makes the builder call the factory again and emit a fresh list.
        new LivePagedListBuilder<>(new MyDataSourceFactory(), config).build().observe(this, pagedList -> {
            mPagingRecyclerViewAdapter.submitList(pagedList);

        });
        Log.i(TAG, "onCreate-->init");

    }

    @Override
    public void itemClick1(View view) {
        // The row's view tag carries the user's id.
        final String userId = view.getTag().toString();
        FriendManager manager = new FriendManager();
        manager.addFriend(userId, new ManagerCallBack<BasicManager.AddFriendReturn>() {
            @Override
            public void onSuccess(BasicManager.AddFriendReturn addFriendReturn) {
                super.onSuccess(addFriendReturn);

                // The match dialog looks the user up in mUserList before the invalidate clears and
                // reloads that list.
                showDialogMatch(userId);
                mMyDataSource.invalidate();
            }

            @Override
            public void onFailure(int error, String message) {
                super.onFailure(error, message);
                showToast(message);
            }
        });
    }

    @Override
    public void itemClick2(View view) {
        final String userId = (String) view.getTag();
        // Linear search by id; if no row matches, no chat is opened.
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(userId)) {
                Map<String, String> param = new HashMap<>();
                param.put("targetId", mUserList.get(i).getId());
                param.put("title", mUserList.get(i).getShowName());
                param.put("from", FriendedMeListActivity.class.getSimpleName());
                ImTool.startPrivateChat(FriendedMeListActivity.this, param);
                break;
            }
        }
    }

    //显示匹配图片
    private void showDialogMatch(String id) {
        User user = null;
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(id)) {
                user = mUserList.get(i);
                break;
            }
        }
        // An id not found in mUserList shows no dialog.
        if (user != null) {
            User finalUser = user;
            showCenterDialogAlert(new DialogMatch(FriendedMeListActivity.this)
                    .setPhotos(MyApplication.mUser.getApHeadPhotoPath(), user.getApHeadPhotoPath())
                    .setStartConversationBtnOnClickListener((v) -> {
                        cancelDialogAlert();
                        Map<String, String> param = new HashMap<>();
                        param.put("fromMatchDialog", "fromMatchDialog");
                        param.put("targetId", finalUser.getId());
                        param.put("title", finalUser.getShowName());
                        param.put("from", FriendedMeListActivity.class.getSimpleName());
                        ImTool.startPrivateChat(FriendedMeListActivity.this, param);
                    })
                    .setLaterBtnOnClickListener((v) -> {
                        cancelDialogAlert();
                    }), true, true);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from position 0 through loadInitial, which clears mUserList.
        mMyDataSource.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is a member of BasicActivity and is cleared when the activity is destroyed.
        mDisposable.clear();
    }

    private void goBack() {
        // Back navigation always reports RESULT_OK to the caller, whether or not anything changed.
        setResult(Activity.RESULT_OK);
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 数据源
     */
    class MyDataSourceFactory extends DataSource.Factory<Integer, User> {

        @Override
        public DataSource<Integer, User> create() {
            // Keeping the newest source lets the activity invalidate the one currently feeding the
            // list.
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }

    }

    /**
     * 数据加载策略
     */
    class MyDataSource extends PositionalDataSource<User> {

        /**
         * 初始化加载
         */
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<User> callback) {
            loadData(0, callback, null);
        }

        /**
         * 滑动加载
         */
        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<User> callback) {
            // The start position becomes the server offset, so pages follow on from what the pager
            // already holds.
            loadData(params.startPosition, null, callback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    mMyDataSource.invalidate();
                    break;
                case 9:
                    // The profile screen is expected to return a serialized User under "user"; the
                    // read flag defaults to false when absent.
                    User user = (User) data.getSerializableExtra("user");
                    boolean readFriendResult = data.getBooleanExtra("readFriendResult", false);
                    // A match changes which users belong in the list, so the whole list is
                    // reloaded; otherwise only the read mark of the one row is updated.
                    if (user.isWhetherMatch()) {
                        //匹配后刷新本页面
                        mMyDataSource.invalidate();
                    } else {
                        if (readFriendResult) {
                            //修改readFriend
                            for (int i = 0; i < mUserList.size(); i++) {
                                if (user.getId().equals(mUserList.get(i).getId())) {
                                    mUserList.get(i).setWhetherFriendRead(true);
                                    // mUserList has no header offset, so this index matches
                                    // adapter positions only when no header view is set.
                                    mPagingRecyclerViewAdapter.notifyItemChanged(i, mUserList.get(i));
                                    break;
                                }
                            }
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Both checks compare only ids, so a user whose other fields change counts as unchanged; the
     * read-flag change in onActivityResult is therefore pushed with notifyItemChanged.
     */
    DiffUtil.ItemCallback<User> mDiffCallback = new DiffUtil.ItemCallback<User>() {
        @Override
        public boolean areItemsTheSame(@NonNull User oldItem, @NonNull User newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull User oldItem, @NonNull User newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    /**
     * Holds the client built by the latest upgrade-button press; its connection callback and
     * verifySubscription run after the press, not at creation.
     */
    BillingClient mBillingClient;

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
    }

}
