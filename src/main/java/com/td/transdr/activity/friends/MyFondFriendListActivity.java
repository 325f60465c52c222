/*
 * Shows the list from FriendManager.pullMyFondFriends as a paged list with swipe-to-refresh.
 * MyDataSourceFactory builds a MyDataSource whose load methods go through loadData, which feeds
 * each page to the pager and copies the rows into mUserList for lookups by click position and by
 * id. Refreshing or removing a friend invalidates the current source, and a new source then
 * reloads from position 0. Profiles open without asking for a result, and leaving sets no result
 * code.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.main.StrangerListFragment;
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

public class MyFondFriendListActivity extends BasicActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = MyFondFriendListActivity.class.getSimpleName();
    private ActivityListBinding mBinding;
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    /**
     * Copy of the delivered rows, in load order. An initial load clears and refills it, a range
     * load appends to it, and click handlers index it by adapter position.
     */
    private List<User> mUserList;
    private LiveData<PagedList<User>> mLiveData;
    /**
     * Latest source made by the factory, kept so refresh and removal can invalidate the source
     * that is live now.
     */
    private MyDataSource mMyDataSource;

    public MyFondFriendListActivity() {
        super();
        this.mUserList = new ArrayList<>();
    }

    /**
     * Pages hold Common.mFriendPageCount rows with no placeholders, and a range load is requested
     * within 10 items of the loaded end.
     */
    private PagedList.Config config = (new PagedList.Config.Builder()).setPageSize(Common.mFriendPageCount).setEnablePlaceholders(false).setInitialLoadSizeHint(Common.mFriendPageCount).setPrefetchDistance(10).build();

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * init creates the adapter that initViewListener then binds, so the two calls have to stay in
     * this order.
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
        this.mBinding.srlRefresh.setRefreshing(true);
        this.mBinding.ctTitle.setLeftImgClickListener((v) -> {
            this.goBack();
        });
        this.mBinding.setPagingRecyclerViewAdapter(this.mPagingRecyclerViewAdapter);
        // Invalidating an existing source makes a new one that reloads from position 0. Before any
        // source exists, the pager starts the first load itself.
        if (this.mMyDataSource != null) {
            this.mMyDataSource.invalidate();
        }
    }

    /**
     * Exactly one of callback (initial load) or callbackB (range load) is non-null. The method
     * returns without fetching while no user config is loaded. For example, a range load from
     * position 20 requests Common.mFriendPageCount rows starting at row 20.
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
            // Captures the source that was current when the request was sent. If the user
            // refreshes while the next page is still loading, this source becomes invalid and a
            // new initial load rebuilds mUserList, so the late page does not get appended to it.
            final MyDataSource requestSource = this.mMyDataSource;
            (new FriendManager()).pullMyFondFriends(startPosition, Common.mFriendPageCount, new ManagerCallBack<BasicManager.UsersReturn.PageDataList>() {
                public void onSuccess(BasicManager.UsersReturn.PageDataList returnData) {
                    super.onSuccess(returnData);
                    Log.i(MyFondFriendListActivity.TAG, "加载好友完成 :" + returnData.getRows().size() + "个好友");
                    MyFondFriendListActivity.this.mBinding.srlRefresh.setRefreshing(false);
                    if (callback != null) {
                        MyFondFriendListActivity.this.mUserList.clear();
                        MyFondFriendListActivity.this.mUserList.addAll(returnData.getRows());
                        // The first page is reported at position 0, with a total equal to its own
                        // size.
                        callback.onResult(returnData.getRows(), 0, returnData.getRows().size());
                    } else if (callbackB != null) {
                        // Rows from a source that has since been replaced are not kept.
                        if (requestSource != null && !requestSource.isInvalid()) {
                            MyFondFriendListActivity.this.mUserList.addAll(returnData.getRows());
                        }
                        callbackB.onResult(returnData.getRows());
                    }

                    MyFondFriendListActivity.this.mBinding.vbNoResult.setMessage2("");
                    // 8 is View.GONE and 0 is View.VISIBLE, so the empty view shows only while
                    // mUserList is empty.
                    MyFondFriendListActivity.this.mBinding.vbNoResult.setVisibility(MyFondFriendListActivity.this.mUserList.size() > 0 ? 8 : 0);
                }

                public void onFailure(int error, String errMsg) {
                    super.onFailure(error, errMsg);
                    Log.e(MyFondFriendListActivity.TAG, errMsg);
                    // Only error code 303 shows the message as a toast; every failure is logged.
                    if (error == 303) {
                        MyFondFriendListActivity.this.showToast(errMsg);
                    }
                    MyFondFriendListActivity.this.mBinding.srlRefresh.setRefreshing(false);
                    MyFondFriendListActivity.this.mBinding.vbNoResult.setMessage2(MyFondFriendListActivity.this.getString(R.string.net_issue));
                    // A failed first load hands the pager an empty page and shows the network
                    // message. A failed range load hands back an empty list and leaves mUserList
                    // as it was.
                    if (callback != null) {
                        MyFondFriendListActivity.this.mUserList.clear();
                        callback.onResult(new ArrayList(), 0, 0);
                        MyFondFriendListActivity.this.mBinding.vbNoResult.setVisibility(View.VISIBLE);
                    } else if (callbackB != null) {
                        callbackB.onResult(new ArrayList());
                    }

                }
            });
        }
    }

    /**
     * Builds the adapter once, then keeps the paged LiveData in mLiveData and observes it for the
     * life of the activity. Each new PagedList is diffed into the adapter.
     */
    private void init() {
        if (this.mPagingRecyclerViewAdapter == null) {
            this.mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter(this.mDiffCallback, this, R.layout.layout_activity_list_friend_item_myfond, 64, 6, "VIEW_LIST", 0, 0);
            this.mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                public void onItemClick(ViewDataBinding binding, int position) {
                    // A header view takes adapter position 0, so the click position is reduced by
                    // one before it indexes mUserList.
                    if (MyFondFriendListActivity.this.mPagingRecyclerViewAdapter.getHeaderView() != null) {
                        --position;
                    }

                    Intent intent = new Intent(MyFondFriendListActivity.this, FriendProfileActivity.class);
                    intent.putExtra("userId", MyFondFriendListActivity.this.mUserList.get(position).getId());
                    intent.putExtra("from", StrangerListFragment.class.getSimpleName());
                    // The profile is opened without a result, so changes made there reach this
                    // list only on a later refresh.
                    MyFondFriendListActivity.this.startActivity(intent);
                }

                public void onLongItemClick(ViewDataBinding binding, int position) {
                }
            });
        }

        this.mLiveData = (new LivePagedListBuilder(new MyDataSourceFactory(), this.config)).build();
        this.mLiveData.observe(this, new Observer<PagedList<User>>() {
            public void onChanged(PagedList<User> userList) {
                MyFondFriendListActivity.this.mPagingRecyclerViewAdapter.submitList(userList);
            }
        });
        Log.i(TAG, "onCreate-->init");
    }

    /**
     * The view's tag holds the id of the user to remove. After the server confirms, the list
     * reloads from its first page.
     */
    public void itemClick1(View view) {
        String deleteId = view.getTag().toString();
        (new FriendManager()).removeFriend(deleteId, new ManagerCallBack<String>() {
            public void onSuccess(String returnData) {
                super.onSuccess(returnData);
                MyFondFriendListActivity.this.mMyDataSource.invalidate();
            }

            public void onFailure(int error, String errMsg) {
                super.onFailure(error, errMsg);
                MyFondFriendListActivity.this.showToast(errMsg);
            }
        });
    }

    /**
     * Opens a private chat with the first user in mUserList whose id equals the view's tag. If
     * none matches, nothing happens.
     */
    public void itemClick2(View view) {
        String messageId = (String) view.getTag();

        for (int i = 0; i < this.mUserList.size(); ++i) {
            if (this.mUserList.get(i).getId().equals(messageId)) {
                Map<String, String> config = new HashMap();
                config.put("targetId", (this.mUserList.get(i)).getId());
                config.put("title", (this.mUserList.get(i)).getShowName());
                config.put("from", StrangerListFragment.class.getSimpleName());
                ImTool.startPrivateChat(this, config);
                break;
            }
        }

    }

    /**
     * A swipe replaces the source, and its initial load clears mUserList and fetches again from
     * position 0.
     */
    public void onRefresh() {
        this.mMyDataSource.invalidate();
    }

    protected void onDestroy() {
        super.onDestroy();
        this.mDisposable.clear();
    }

    /**
     * Both back paths end here. It hides the keyboard for the focused view and finishes without
     * setting a result.
     */
    private void goBack() {
        this.hiddenSoftKeyboard(this.getCurrentFocus());
        this.finish();
    }

    /**
     * Items match on id, and contents are compared by id as well, so a changed user with the same
     * id is not rebound by the diff.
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

    class MyDataSourceFactory extends DataSource.Factory<Integer, User> {
        MyDataSourceFactory() {
        }

        /**
         * Runs for the first load and after every invalidation, and stores each new source so
         * later invalidations and in-flight requests can refer to it.
         */
        public DataSource<Integer, User> create() {
            MyFondFriendListActivity.this.mMyDataSource = new MyDataSource();
            return MyFondFriendListActivity.this.mMyDataSource;
        }
    }

    class MyDataSource extends PositionalDataSource<User> {
        MyDataSource() {
        }

        /**
         * The initial load always starts at 0. Because placeholders are off, a range load's
         * startPosition equals the number of rows already loaded.
         */
        public void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<User> callback) {
            MyFondFriendListActivity.this.loadData(0, callback, null);
        }

        public void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<User> callback) {
            MyFondFriendListActivity.this.loadData(params.startPosition, null, callback);
        }
    }
}
