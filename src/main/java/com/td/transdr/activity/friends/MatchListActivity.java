/*
 * Shows the matched-friends list as a paged list with swipe-to-refresh. LivePagedListBuilder asks
 * MyDataSourceFactory for a MyDataSource, and both of its load methods call loadData. loadData
 * fetches one page through FriendManager, hands the rows to the paging callback and copies them
 * into mUserList. Item clicks, itemClick1, itemClick2 and onActivityResult all find users through
 * mUserList, so it has to keep the same order as the adapter. Refreshing, removing a friend, or
 * getting back a profile result that is a match invalidates the current source, and the factory
 * then builds a new one that reloads from position 0.
 */
package com.td.transdr.activity.friends;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.databinding.ActivityListBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.FriendManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.tools.im.ImTool;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchListActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = MatchListActivity.class.getSimpleName();
    private ActivityListBinding mBinding;
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    /**
     * Copy of the rows given to the pager, in load order. An initial load clears and refills it,
     * and a range load appends to it. The click handlers index it by adapter position.
     */
    private List<User> mUserList;
    /**
     * Source that is currently feeding the list. The factory replaces it on every create, so
     * invalidate() here always reaches the live source rather than an older one.
     */
    private MyDataSource mMyDataSource;

    public MatchListActivity() {
        super();
        this.mUserList = new ArrayList<>();
    }

    /**
     * Pages hold Common.mFriendPageCount rows and use no placeholders, and the first load uses the
     * same size. A new range load is requested once the user scrolls within 10 items of the last
     * loaded row.
     */
    private PagedList.Config config = (new PagedList.Config.Builder()).setPageSize(Common.mFriendPageCount).setEnablePlaceholders(false).setInitialLoadSizeHint(Common.mFriendPageCount).setPrefetchDistance(10).build();

    /**
     * Cleared in onDestroy so that any subscription added to it ends with the activity.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * init runs before initViewListener because initViewListener binds mPagingRecyclerViewAdapter
     * to the layout, and init is what creates it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_list);
        Tool.setStatusBarColor(this, this.getResources().getColor(android.R.color.transparent));
        MyApplication.mInstance.addActivity(this);
        this.init();
        this.initViewListener();
    }

    private void initViewListener() {
        this.mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        this.mBinding.srlRefresh.setOnRefreshListener(this);
        // The spinner shows straight away so the first load is visible before any data arrives.
        this.mBinding.srlRefresh.setRefreshing(true);
        this.mBinding.ctTitle.setCenterText("Matches");
        this.mBinding.ctTitle.setLeftImgClickListener((v) -> {
            this.goBack();
        });
        this.mBinding.setPagingRecyclerViewAdapter(this.mPagingRecyclerViewAdapter);
        // Invalidating an existing source makes the factory build a new one that reloads from
        // position 0. If no source exists yet, the pager makes the first load itself.
        if (this.mMyDataSource != null) {
            this.mMyDataSource.invalidate();
        }
    }

    /**
     * Serves both paging entry points: the initial load passes only callback, and a range load
     * passes only callbackB. It returns without a request while no user config is loaded. For
     * example, a range load with startPosition 20 asks the server for Common.mFriendPageCount rows
     * starting at row 20.
     */
    private void loadData(int startPosition, PositionalDataSource.LoadInitialCallback<User> callback, PositionalDataSource.LoadRangeCallback<User> callbackB) {
        if (MyApplication.mInstance.mUserConfig == null) {
            return;
        } else {
            (new Handler(Looper.getMainLooper())).post(() -> {
                if (callback != null) {
                    this.mBinding.srlRefresh.setRefreshing(true);
                }

            });
            Log.i(TAG, "从第" + startPosition + "个好友开始加载");
            (new FriendManager()).pullMatchedFriends(startPosition, Common.mFriendPageCount, new ManagerCallBack<BasicManager.UsersReturn.PageDataList>() {
                public void onSuccess(BasicManager.UsersReturn.PageDataList returnData) {
                    super.onSuccess(returnData);
                    Log.i(MatchListActivity.TAG, "加载好友完成 :" + returnData.getRows().size() + "个好友");
                    MatchListActivity.this.mBinding.srlRefresh.setRefreshing(false);
                    if (callback != null) {
                        MatchListActivity.this.mUserList.clear();
                        MatchListActivity.this.mUserList.addAll(returnData.getRows());
                        // The first page is reported at position 0, with a total equal to the size
                        // of this page.
                        callback.onResult(returnData.getRows(), 0, returnData.getRows().size());
                    } else if (callbackB != null) {
                        MatchListActivity.this.mUserList.addAll(returnData.getRows());
                        // The pager adds these rows after the ones it already holds, matching the
                        // append to mUserList above.
                        callbackB.onResult(returnData.getRows());
                    }

                    MatchListActivity.this.mBinding.vbNoResult.setMessage2("");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the empty-result view shows only
                    // when mUserList holds no rows.
                    MatchListActivity.this.mBinding.vbNoResult.setVisibility(MatchListActivity.this.mUserList.size() > 0 ? 8 : 0);
                }

                public void onFailure(int error, String errMsg) {
                    super.onFailure(error, errMsg);
                    Log.e(MatchListActivity.TAG, errMsg);
                    // Only error code 303 shows the server message as a toast; every failure is
                    // logged.
                    if (error == 303) {
                        MatchListActivity.this.showToast(errMsg);
                    }
                    MatchListActivity.this.mBinding.srlRefresh.setRefreshing(false);
                    MatchListActivity.this.mBinding.vbNoResult.setMessage2(MatchListActivity.this.getString(R.string.net_issue));
                    // A failed first load gives the pager an empty page and shows the empty view
                    // with the network message. A failed range load gives back an empty list, and
                    // mUserList stays as it was.
                    if (callback != null) {
                        MatchListActivity.this.mUserList.clear();
                        callback.onResult(new ArrayList(), 0, 0);
                        MatchListActivity.this.mBinding.vbNoResult.setVisibility(View.VISIBLE);
                    } else if (callbackB != null) {
                        callbackB.onResult(new ArrayList());
                    }

                }
            });
        }
    }

    /**
     * Builds the adapter and its click listener only once. It then observes the paged LiveData for
     * the life of the activity, and every new PagedList, one per source, is submitted to the
     * adapter, which diffs it with mDiffCallback.
     */
    private void init() {
        if (this.mPagingRecyclerViewAdapter == null) {
            this.mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter(this.mDiffCallback, this, R.layout.layout_activity_list_friend_item_myfond, 64, 6, "VIEW_LIST", 0, 0);
            this.mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                public void onItemClick(ViewDataBinding binding, int position) {
                    // When a header view exists it takes adapter position 0, so the position is
                    // shifted down by one to index mUserList. For example, a click at position 3
                    // opens mUserList.get(2).
                    if (MatchListActivity.this.mPagingRecyclerViewAdapter.getHeaderView() != null) {
                        --position;
                    }

                    Intent intent = new Intent(MatchListActivity.this, FriendProfileActivity.class);
                    intent.putExtra("userId", MatchListActivity.this.mUserList.get(position).getId());
                    intent.putExtra("from", MatchListActivity.class.getSimpleName());
                    intent.putExtra("whetherFriendRead", MatchListActivity.this.mUserList.get(position).isWhetherFriendRead());
                    // Request code 9 has to match the case in onActivityResult, or the profile's
                    // result is ignored.
                    MatchListActivity.this.startActivityForResult(intent, 9);
                }

                public void onLongItemClick(ViewDataBinding binding, int position) {
                }
            });
        }

        (new LivePagedListBuilder(new MyDataSourceFactory(), this.config)).build().observe(this, new Observer<PagedList<User>>() {
            public void onChanged(PagedList<User> userList) {
                MatchListActivity.this.mPagingRecyclerViewAdapter.submitList(userList);
            }
        });
        Log.i(TAG, "onCreate-->init");
    }

    /**
     * The clicked view's tag holds the id of the user to remove. After the server confirms,
     * invalidating reloads from the first page, so the removed user drops out of the list.
     */
    public void itemClick1(View view) {
        String deleteId = view.getTag().toString();
        (new FriendManager()).removeFriend(deleteId, new ManagerCallBack<String>() {
            public void onSuccess(String returnData) {
                super.onSuccess(returnData);
                MatchListActivity.this.mMyDataSource.invalidate();
            }

            public void onFailure(int error, String errMsg) {
                super.onFailure(error, errMsg);
                MatchListActivity.this.showToast(errMsg);
            }
        });
    }

    /**
     * Scans mUserList for the user whose id equals the view's tag and opens a private chat using
     * that id and display name. If no row matches, nothing happens.
     */
    public void itemClick2(View view) {
        String messageId = (String) view.getTag();

        for (int i = 0; i < this.mUserList.size(); ++i) {
            if (this.mUserList.get(i).getId().equals(messageId)) {
                Map<String, String> config = new HashMap();
                config.put("targetId", (this.mUserList.get(i)).getId());
                config.put("title", (this.mUserList.get(i)).getShowName());
                config.put("from", MatchListActivity.class.getSimpleName());
                ImTool.startPrivateChat(this, config);
                break;
            }
        }

    }

    /**
     * A swipe invalidates the current source. The new source's initial load then clears mUserList
     * and fetches again from position 0.
     */
    public void onRefresh() {
        this.mMyDataSource.invalidate();
    }

    /**
     * Handles only request 9 with RESULT_OK. If the returned user is a match, the whole list
     * reloads. Otherwise, when the profile reports the friend as read, only that row's flag is set
     * and that one row is rebound, with no reload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9:
                    User user = (User) data.getSerializableExtra("user");
                    boolean whetherFriendRead = data.getBooleanExtra("readFriendResult", false);
                    if (user.isWhetherMatch()) {
                        this.mMyDataSource.invalidate();
                    } else if (whetherFriendRead) {
                        for (int i = 0; i < this.mUserList.size(); ++i) {
                            if (user.getId().equals(this.mUserList.get(i).getId())) {
                                this.mUserList.get(i).setWhetherFriendRead(true);
                                this.mPagingRecyclerViewAdapter.notifyItemChanged(i, this.mUserList.get(i));
                                break;
                            }
                        }
                    }
                    break;
            }

        }
    }

    protected void onDestroy() {
        super.onDestroy();
        this.mDisposable.clear();
    }

    /**
     * Used by both the title's back arrow and the system back button. It reports RESULT_OK to the
     * caller, hides the keyboard for the focused view, then finishes.
     */
    private void goBack() {
        this.setResult(RESULT_OK);
        this.hiddenSoftKeyboard(this.getCurrentFocus());
        this.finish();
    }

    /**
     * Both checks compare ids only, so a user whose id is unchanged but whose other fields differ
     * does not count as changed by the diff. onActivityResult therefore calls notifyItemChanged
     * itself.
     */
    DiffUtil.ItemCallback<User> mDiffCallback = new DiffUtil.ItemCallback<User>() {
        public boolean areItemsTheSame(User oldItem, User newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        public boolean areContentsTheSame(User oldItem, User newItem) {
            return oldItem.getId().equals(newItem.getId());
        }
    };

    public void onBackPressed() {
        this.goBack();
    }

    /**
     * create runs for the first load and again after every invalidation, and each time it stores
     * the new source in mMyDataSource.
     */
    class MyDataSourceFactory extends DataSource.Factory<Integer, User> {
        MyDataSourceFactory() {
        }

        public DataSource<Integer, User> create() {
            MatchListActivity.this.mMyDataSource = new MyDataSource();
            return MatchListActivity.this.mMyDataSource;
        }
    }

    /**
     * loadInitial always starts at 0 and ignores the requested position. Because placeholders are
     * off, loadRange's startPosition equals the number of rows already loaded: after a first page
     * of 20 rows, the next range load asks from 20.
     */
    class MyDataSource extends PositionalDataSource<User> {
        MyDataSource() {
        }

        public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<User> callback) {
            MatchListActivity.this.loadData(0, callback, null);
        }

        public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<User> callback) {
            MatchListActivity.this.loadData(params.startPosition, null, callback);
        }
    }
}
