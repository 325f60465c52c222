/*
 * Lists the users who viewed the current user, paged through the Paging library into a
 * RecyclerView. Non-VIP users only get a viewer count and an upgrade banner. The banner's button
 * connects to Google Play billing and either checks an existing subscription with the server or
 * opens the subscription list. VIP users get pages from FriendManager.pullViewedMeFriends. Rows
 * pass through a PositionalDataSource, and each one is also mirrored into mUserList, which every
 * click handler searches or indexes. A swipe refresh, a return from subscribing, a new match or
 * adding a friend invalidates the current data source; the factory then builds a new one and the
 * list reloads from position 0.
 */
package com.td.transdr.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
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
import com.td.transdr.databinding.ActivityViewedMeListBinding;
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

//看过我的用户列表
public class ViewedMeListActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener, PurchasesUpdatedListener {
    final static String TAG = ViewedMeListActivity.class.getSimpleName();
    private ActivityViewedMeListBinding mBinding;
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    private List<User> mUserList = new ArrayList<>();
    /**
     * Initial load and later pages both use Common.mFriendPageCount. With placeholders off, the
     * list only grows as pages arrive. A prefetch distance of 10 asks for the next range once the
     * view comes within 10 items of the end.
     */
    private PagedList.Config config = new PagedList.Config.Builder().setPageSize(Common.mFriendPageCount).setEnablePlaceholders(false).setInitialLoadSizeHint(Common.mFriendPageCount).setPrefetchDistance(10).build();
    private MyDataSource mMyDataSource;
    /**
     * Both checks compare only ids, so a row whose id is unchanged counts as unchanged even if its
     * fields differ. That is why onActivityResult calls notifyItemChanged itself after changing a
     * row's viewed flag.
     */
    DiffUtil.ItemCallback<User> mDiffCallback = new DiffUtil.ItemCallback<User>() {
        @Override
        public boolean areItemsTheSame(@NonNull User oldConversationWrapper, @NonNull User newConversationWrapper) {
            return oldConversationWrapper.getId().equals(newConversationWrapper.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull User oldConversationWrapper, @NonNull User newConversationWrapper) {
            return oldConversationWrapper.getId().equals(newConversationWrapper.getId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_viewed_me_list);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        init();
        initViewListener();
    }

    private void initViewListener() {
        mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        mBinding.srlRefresh.setOnRefreshListener(this);
        // The spinner starts at once because the first load begins as soon as init's LiveData is
        // observed.
        mBinding.srlRefresh.setRefreshing(true);
        mBinding.ctTitle.setCenterText("Viewed Me");
        mBinding.ctTitle.setLeftImgClickListener(view -> goBack());
        mBinding.setPagingRecyclerViewAdapter(mPagingRecyclerViewAdapter);
        this.mBinding.vbUpgrade.setButtonClickListener(view -> {
            Log.i(TAG, "sbPhotoOnly start vipCheck");
            showDialogCirculeProgress(ViewedMeListActivity.this, getString(R.string.time_out_and_try_again_later), 60000L, null);
            // A new billing client is built on every press, with this activity as its purchases
            // listener.
            mBillingClient = BillingClient.newBuilder(ViewedMeListActivity.this).setListener(ViewedMeListActivity.this).enablePendingPurchases().build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.i(TAG, "billingResult.getResponseCode() = " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // The BillingClient is ready. You can query purchases here.
                        Log.i(TAG, "The BillingClient is ready. Querying purchases here.");
                        // Only subscription purchases are queried, and only the first one returned
                        // is sent for verification.
                        Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                        List<Purchase> purchasesList = purchasesResult.getPurchasesList();
                        Log.i(TAG, "purchasesList.size = " + purchasesList.size());
                        if (!Tool.isEmpty(purchasesList)) {
                            Purchase purchase = purchasesList.get(0);
                            verifySubscription(purchase);
                        } else {
                            cancelDialogCircularProgress();
                            // Request code 7 brings the result back to onActivityResult, which
                            // reloads the list.
                            Intent intent = new Intent(ViewedMeListActivity.this, SubscriptionListActivity.class);
                            startActivityForResult(intent, 7);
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
        // The factory sets mMyDataSource only when paging asks it for a source, so this invalidate
        // runs only once one exists.
        if (mMyDataSource != null) {
            mMyDataSource.invalidate();
        }
    }

    BillingClient mBillingClient;

    /**
     * Copies the order id, SKU and token into a MyPurchase for the server to check. The returned
     * vipFlag is saved on MyApplication.mUser, and loadData reads that flag on its next run. If
     * the user is not VIP, the subscription list opens only when the server allows a purchase;
     * otherwise the server's message is shown. A true flag only updates the stored user here.
     */
    final void verifySubscription(Purchase purchase) {
        MyPurchase myPurchase = new MyPurchase();
        myPurchase.setOrderId(purchase.getOrderId());
        myPurchase.setProductId(purchase.getSku());
        myPurchase.setPurchaseToken(purchase.getPurchaseToken());
        UserManager userManager = new UserManager();
        userManager.verifySubscription(myPurchase, new ManagerCallBack<BasicManager.VerifySubscriptionReturn>() {
            @Override
            public void onSuccess(BasicManager.VerifySubscriptionReturn vsr) {
                super.onSuccess(vsr);
                cancelDialogCircularProgress();
                Log.i(TAG, "订阅验证结束[canPurchases,vipFlag]=[" + vsr.getData().isCanPurchases() + "," + vsr.getData().isVipFlag() + "]");
                MyApplication.mUser.setVipFlag(vsr.getData().isVipFlag());
                if (!vsr.getData().isVipFlag()) {
                    if (vsr.getData().isCanPurchases()) {
                        Intent intent = new Intent(ViewedMeListActivity.this, SubscriptionListActivity.class);
                        startActivityForResult(intent, 7);
                    } else {
                        showToast(vsr.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                cancelDialogCircularProgress();
                Log.e(TAG, msg);
                showToast(msg);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

    }

    /**
     * indexPage is the position to start from. loadInitial passes only callback, and loadRange
     * passes only callbackLoadMore, so the branches below tell the two apart by which one is
     * non-null.
     */
    private void loadData(final int indexPage, PositionalDataSource.LoadInitialCallback<User> callback, PositionalDataSource.LoadRangeCallback<User> callbackLoadMore) {
        // For non-VIP users this path asks only for a count and returns without giving rows to
        // either paging callback. The screen then shows just the banner or the empty view.
        if (!MyApplication.mUser.isVipFlag()) {//判断是否是付费用户
            FriendManager friendManager = new FriendManager();
            friendManager.getViewedMeCount(new ManagerCallBack<Integer>() {
                @Override
                public void onSuccess(Integer count) {
                    super.onSuccess(count);
                    mBinding.srlRefresh.setRefreshing(false);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // For example, a count of 3 shows "3 people viewed you, please upgrade to
                        // check the list."; a count of 0 shows the empty view instead.
                        if (count > 0) {
                            mBinding.vbUpgrade.setMessage1(count + " people viewed you, please upgrade to check the list.");
                            mBinding.vbUpgrade.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.vbNoResult.setMessage2("");
                            mBinding.vbNoResult.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        showToast(msg);
                        mBinding.srlRefresh.setRefreshing(false);
                    });
                }
            });
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // The spinner is turned on only for the initial load, not when more rows load at the
            // bottom.
            if (null != callback) {
                mBinding.srlRefresh.setRefreshing(true);
            }
        });
        Log.i(TAG, "从第" + indexPage + "个好友开始加载");
        FriendManager friendManager = new FriendManager();
        friendManager.pullViewedMeFriends(indexPage, Common.mFriendPageCount, new ManagerCallBack<BasicManager.UsersReturn.PageDataList>() {
            @Override
            public void onSuccess(BasicManager.UsersReturn.PageDataList pageDataList) {
                super.onSuccess(pageDataList);
                Log.i(TAG, "加载好友完成 :" + pageDataList.getRows().size() + "个好友");
                mBinding.srlRefresh.setRefreshing(false);
                mBinding.vbUpgrade.setVisibility(View.GONE);
                // An initial load replaces mUserList and a range load appends to it, so indexes in
                // mUserList follow positions in the paged list. For example, with a page size of
                // 20, the initial load fills indexes 0–19, and loadRange from position 20 appends
                // rows at indexes 20–39.
                if (callback != null) {
                    mUserList.clear();
                    mUserList.addAll(pageDataList.getRows());
                    callback.onResult(pageDataList.getRows(), 0, pageDataList.getRows().size());
                } else if (null != callbackLoadMore) {
                    mUserList.addAll(pageDataList.getRows());
                    callbackLoadMore.onResult(pageDataList.getRows());
                }
                mBinding.vbNoResult.setMessage2("");
                // The empty view appears only when no rows have been loaded at all.
                mBinding.vbNoResult.setVisibility(mUserList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                Log.e(TAG, msg);
                // Only code 303 shows the server's message; every failure shows the network-issue
                // text in the empty view.
                if (code == 303) {
                    showToast(msg);
                }
                mBinding.srlRefresh.setRefreshing(false);
                mBinding.vbUpgrade.setVisibility(View.GONE);
                mBinding.vbNoResult.setMessage2(getString(R.string.net_issue));
                // An initial failure clears mUserList and hands paging an empty result. A range
                // failure hands paging an empty range and keeps the rows already loaded.
                if (callback != null) {
                    mUserList.clear();
                    callback.onResult(new ArrayList<>(), 0, 0);
                    mBinding.vbNoResult.setVisibility(View.VISIBLE);
                } else if (null != callbackLoadMore) {
                    callbackLoadMore.onResult(new ArrayList<>());
                }
            }
        });
    }

    private void init() {
        // The adapter and its click listener are created only once.
        if (null == mPagingRecyclerViewAdapter) {
            this.mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter(mDiffCallback, ViewedMeListActivity.this, R.layout.layout_activity_list_viewed_me_item, 64, 6, "VIEW_LIST", 0, 0);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int pos) {
                    // A header shifts adapter positions by one, so the position is lowered to
                    // index mUserList. For example, a click at position 3 with a header opens
                    // mUserList.get(2).
                    if (mPagingRecyclerViewAdapter.getHeaderView() != null) {
                        pos--;
                    }
                    Intent intent = new Intent(ViewedMeListActivity.this, FriendProfileActivity.class);
                    intent.putExtra("userId", mUserList.get(pos).getId());
                    intent.putExtra("from", ViewedMeListActivity.class.getSimpleName());
                    intent.putExtra("whetherViewedRed", mUserList.get(pos).isWhetherViewedRed());
                    // Request code 9 returns the viewed user to onActivityResult, which decides
                    // whether to reload or update one row.
                    startActivityForResult(intent, 9);
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int pos) {

                }
            });
        }
        // Each invalidate makes the factory build a new MyDataSource. The LiveData then emits a
        // new PagedList, and the adapter diffs it against the old one using mDiffCallback.
        LiveData<PagedList<User>> ld = new LivePagedListBuilder(new MyDataSourceFactory(), config).build();
        ld.observe(this, pagedList -> {
            mPagingRecyclerViewAdapter.submitList(pagedList);
        });
        Log.i(TAG, "onCreate-->init");
    }

    @Override
    public void itemClick1(View view) {
        // The view's tag holds the user id of the clicked row.
        String userId = view.getTag().toString();
        FriendManager friendManager = new FriendManager();
        friendManager.addFriend(userId, new ManagerCallBack<BasicManager.AddFriendReturn>() {
            @Override
            public void onSuccess(BasicManager.AddFriendReturn afr) {
                super.onSuccess(afr);
                // The dialog looks the user up in mUserList before invalidate starts a reload that
                // will replace that list.
                showDialogMatch(userId);
                mMyDataSource.invalidate();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showToast(msg);
            }
        });
    }

    @Override
    public void itemClick2(View view) {
        // Searches mUserList for the id in the tag and opens a private chat with the first match;
        // if none matches, nothing happens.
        String touAid = (String) view.getTag();
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(touAid)) {
                Map<String, String> map = new HashMap<>();
                map.put("targetId", mUserList.get(i).getId());
                map.put("title", mUserList.get(i).getShowName());
                map.put("from", ViewedMeListActivity.class.getSimpleName());
                ImTool.startPrivateChat(this, map);
                break;
            }
        }
    }

    private void showDialogMatch(String userId) {
        // If the id is not in mUserList, no dialog is shown.
        User user = null;
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(userId)) {
                user = mUserList.get(i);
                break;
            }
        }
        if (null != user) {
            // The copy gives the click lambda an effectively final reference.
            User finalUser = user;
            showCenterDialogAlert(new DialogMatch(this).setPhotos(MyApplication.mUser.getApHeadPhotoPath(), user.getApHeadPhotoPath()).setStartConversationBtnOnClickListener(view -> {
                cancelDialogAlert();
                Map<String, String> map = new HashMap<>();
                // This extra marks the chat as opened from the match dialog, which the chat opened
                // from a plain row click does not carry.
                map.put("fromMatchDialog", "fromMatchDialog");
                map.put("targetId", finalUser.getId());
                map.put("title", finalUser.getShowName());
                map.put("from", ViewedMeListActivity.class.getSimpleName());
                ImTool.startPrivateChat(this, map);
            }).setLaterBtnOnClickListener(view -> {
                cancelDialogAlert();
            }), true, true);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe leads to a fresh data source, whose loadInitial reloads from position 0.
        mMyDataSource.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the mDisposable container inherited from the base activity.
        mDisposable.clear();
    }

    class MyDataSourceFactory extends DataSource.Factory<Integer, User> {

        @NonNull
        @Override
        public DataSource<Integer, User> create() {
            // Keeps the newest source, so refresh and result handlers invalidate the one currently
            // in use.
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }
    }

    class MyDataSource extends PositionalDataSource<User> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<User> callback) {
            // Every initial load starts at position 0 whatever position is requested.
            loadData(0, callback, null);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<User> callback) {
            // The requested start position is the index passed to the server.
            loadData(params.startPosition, null, callback);
        }
    }

    private void goBack() {
        // RESULT_OK tells the caller that this screen closed normally.
        setResult(RESULT_OK);
        hiddenSoftKeyboard(getCurrentFocus());
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Code 7 (subscription) reloads, since the VIP state may have
        // changed. Code 9 (profile) reloads after a match; otherwise, when the profile reports the
        // user as viewed, it marks the matching row and redraws just that item.
        if (resultCode == RESULT_OK) {
            if (requestCode == 7) {
                mMyDataSource.invalidate();
            } else if (requestCode == 9) {
                User user = (User) data.getSerializableExtra("user");
                boolean readViewedResult = data.getBooleanExtra("readViewedResult", false);
                if (user.isWhetherMatch()) {
                    mMyDataSource.invalidate();
                } else if (readViewedResult) {
                    for (int i = 0; i < mUserList.size(); i++) {
                        if (user.getId().equals(mUserList.get(i).getId())) {
                            mUserList.get(i).setWhetherViewedRed(true);
                            mPagingRecyclerViewAdapter.notifyItemChanged(i, mUserList.get(i));
                            break;
                        }
                    }
                }
            }
        }

    }
}
