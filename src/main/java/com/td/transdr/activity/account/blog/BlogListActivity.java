/*
 * Shows one user's blog posts as a paged list, supports pull-to-refresh, and lets the viewer like
 * posts, comment on them, open an author's profile or report menu, and view a post's image. A
 * paging LiveData built from MyDataSourceFactory asks MyDataSource for pages, and each request
 * goes through loadData to the network manager. Successful results are handed back to the paging
 * callbacks and also mirrored into mLifeStyleList, which the click handlers search to find and
 * update a post. Pull-to-refresh and the LIFE_STYLE_AMOUNT_CHANGED broadcast both invalidate the
 * current data source, which makes the builder create a new source and load from position 0.
 */
package com.td.transdr.activity.account.blog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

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
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicBlogActivity;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.activity.friends.ReportUserActivity;
import com.td.transdr.databinding.ActivityLifeStyleListBinding;
import com.td.transdr.db.main.LifeStyle;
import com.td.transdr.db.main.LifeStyleComment;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.LifeStyleManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.SoftKeyBoardListener;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.view.dialog.BaseModel;
import com.td.transdr.view.dialog.DialogCenterMenu;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogListActivity extends BasicBlogActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "BlogListActivity";
    private ActivityLifeStyleListBinding mBinding;
    /**
     * Rebuilt on every init call, so each new intent gets a fresh paged list bound to this
     * activity's lifecycle.
     */
    private LiveData<PagedList<LifeStyle>> mLiveData;
    /**
     * Shadow copy of the rows delivered so far, in delivery order. The click handlers search it by
     * post id and update counters on it.
     */
    private List<LifeStyle> mLifeStyleList = new ArrayList<>();
    /**
     * Holds the source most recently created by the factory, so refresh and the broadcast receiver
     * can invalidate the live one.
     */
    private MyDataSource mMyDataSource;
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    private String mUserId;
    /**
     * Id of the post whose comment bar was last opened by itemClick5; sendCommentClick posts to
     * this id.
     */
    private int mCurLifeStyleId;
    private MyBroadcastReceiver mMyBroadcastReceiver;
    /**
     * Pages of Common.mBlogPageCount rows, with the first load the same size, and no placeholders.
     * The next page is requested when scrolling comes within 5 items of the loaded end.
     */
    private PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Common.mBlogPageCount)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(Common.mBlogPageCount)
            .setPrefetchDistance(5)
            .build();

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lifestyle_list);
        Tool.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        mBinding.setBlogListActivity(this);
        MyApplication.mInstance.addActivity(this);
        // Reads the target user and builds the list; onNewIntent repeats this so the screen can be
        // reused for another user.
        getIntentArgs(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getIntentArgs(intent);
    }

    /**
     * init must run before initViewListener because the latter binds mPagingRecyclerViewAdapter,
     * which init creates on first use.
     */
    private void getIntentArgs(Intent intent) {
        mUserId = intent.getStringExtra("userId");
        init();
        initViewListener();
    }

    private void initViewListener() {
        mBinding.ctTitle.setCenterText("Blogs").setLeftImgClickListener(v -> {
            goBack();
        });
        mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        mBinding.srlRefresh.setOnRefreshListener(this);

        // Shows the spinner right away; loadData's callbacks turn it off when the first page
        // succeeds or fails.
        mBinding.srlRefresh.setRefreshing(true);
        mBinding.setPagingRecyclerViewAdapter(mPagingRecyclerViewAdapter);

        // On a later intent a source already exists, so it is invalidated to reload the list for
        // the new mUserId. On the first call it is still null here.
        if (mMyDataSource != null) mMyDataSource.invalidate();

        new SoftKeyBoardListener(this);
        // When the keyboard closes, the comment bar is hidden with it, so the bar never stays open
        // without a keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                hideEditText();
            }

            @Override
            public void keyBoardShow(int height) {

            }
        });
    }

    /**
     * Exactly one of callback (first page) or callback2 (later page) is expected to be non-null,
     * and that choice decides whether mLifeStyleList is replaced or appended to. position is the
     * zero-based row offset sent to the server, for example 0 first and then a later page's
     * startPosition.
     */
    private void loadData(int position, final PositionalDataSource.LoadInitialCallback callback, final PositionalDataSource.LoadRangeCallback callback2) {
        // Without a user config nothing is requested and no paging callback is called, so that
        // load never completes.
        if (MyApplication.mInstance.mUserConfig == null) return;
        // The spinner is turned on through the main looper because paging may call this off the UI
        // thread. Only first-page loads show it, so scrolling does not trigger the refresh
        // indicator.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) mBinding.srlRefresh.setRefreshing(true);
        });
        Log.i(TAG, "从第" + position + "个说说开始加载");
        // mUserId must be non-null here since equals is called on it. Viewing one's own id takes
        // the owner endpoint, and any other id fetches that user's posts.
        if (mUserId.equals(MyApplication.mUser.getId())) {
            LifeStyleManager lifeStyleManager = new LifeStyleManager();
            lifeStyleManager.pullOwnerLifeStyles(position, Common.mBlogPageCount, new ManagerCallBack<BasicManager.BlogListReturn.PageDataList>() {
                @Override
                public void onSuccess(BasicManager.BlogListReturn.PageDataList pageDataList) {
                    super.onSuccess(pageDataList);
                    Log.i(TAG, "加载好友完成 :" + pageDataList.getRows().size() + "个好友");
                    mBinding.srlRefresh.setRefreshing(false);
                    // A first page replaces the mirror list and reports its rows at position 0. A
                    // later page only appends, so the mirror stays aligned with what the adapter
                    // has received.
                    if (callback != null) {
                        mLifeStyleList.clear();
                        mLifeStyleList.addAll(pageDataList.getRows());
                        callback.onResult(pageDataList.getRows(), 0, pageDataList.getRows().size());
                    } else if (callback2 != null) {
                        mLifeStyleList.addAll(pageDataList.getRows());
                        callback2.onResult(pageDataList.getRows());
                    }
                    mBinding.vbNoBlog.setMessage1(getString(R.string.no_blog));
                    // The empty view depends on the mirror list, not the current page. A later
                    // empty page keeps it hidden when earlier rows exist.
                    mBinding.vbNoBlog.setVisibility(mLifeStyleList.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    Log.e(TAG, message);
                    // Only code 303 shows the server message to the user; other failures are just
                    // logged and shown as the network-issue empty view.
                    if (code == 303) {
                        showToast(message);
                    }
                    mBinding.srlRefresh.setRefreshing(false);
                    mBinding.vbNoBlog.setMessage1(getString(R.string.net_issue));
                    // A failed first page still completes with an empty result so the list clears.
                    // A failed later page reports no rows, which ends that range load.
                    if (callback != null) {
                        mLifeStyleList.clear();
                        callback.onResult(new ArrayList(), 0, 0);
                        mBinding.vbNoBlog.setVisibility(View.VISIBLE);
                    }
                    else if (callback2 != null) callback2.onResult(new ArrayList());
                }
            });
        } else {
            LifeStyleManager lifeStyleManager = new LifeStyleManager();
            lifeStyleManager.pullLifeStyles(mUserId, position, Common.mBlogPageCount, new ManagerCallBack<BasicManager.BlogListReturn.PageDataList>() {
                @Override
                public void onSuccess(BasicManager.BlogListReturn.PageDataList pageDataList) {
                    super.onSuccess(pageDataList);
                    Log.i(TAG, "加载好友完成 :" + pageDataList.getRows().size() + "个好友");
                    // Posts by other users are flagged to show their item menu; the owner branch
                    // above leaves this flag untouched.
                    if (!Tool.isEmpty(pageDataList.getRows())) {
                        for (int i = 0; i < pageDataList.getRows().size(); i++) {
                            ((LifeStyle) pageDataList.getRows().get(i)).setShowMenu(true);
                        }
                    }
                    mBinding.srlRefresh.setRefreshing(false);
                    if (callback != null) {
                        mLifeStyleList.clear();
                        mLifeStyleList.addAll(pageDataList.getRows());
                        callback.onResult(pageDataList.getRows(), 0, pageDataList.getRows().size());
                    } else if (callback2 != null) {
                        mLifeStyleList.addAll(pageDataList.getRows());
                        callback2.onResult(pageDataList.getRows());
                    }
                    mBinding.vbNoBlog.setMessage1(getString(R.string.no_blog));
                    mBinding.vbNoBlog.setVisibility(mLifeStyleList.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    Log.e(TAG, message);
                    if (code == 303) {
                        showToast(message);
                    }
                    mBinding.srlRefresh.setRefreshing(false);
                    mBinding.vbNoBlog.setMessage1(getString(R.string.net_issue));
                    if (callback != null) {
                        mLifeStyleList.clear();
                        callback.onResult(new ArrayList(), 0, 0);
                        mBinding.vbNoBlog.setVisibility(View.VISIBLE);
                    }
                    else if (callback2 != null) callback2.onResult(new ArrayList());
                }
            });
        }
    }

    private void init() {
        registerBroadcastReceiver();
        if (mPagingRecyclerViewAdapter == null) {
            // Created only once, so repeated intents reuse the same adapter and its listener and
            // only rebuild the LiveData.
            mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter<LifeStyle>(mDiffCallback, this, R.layout.layout_list_blog_item, 37, 7, "VIEW_LIST", 0, 0);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    Intent intent = new Intent(BlogListActivity.this, BlogDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped position indexes mLifeStyleList, and the post is passed whole as
                    // a Serializable extra to the detail screen, which is started with request
                    // code 10.
                    bundle.putSerializable("lifeStyle", (Serializable) mLifeStyleList.get(position));
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 10);
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {

                }
            });
        }
        // The factory stores each source it creates in mMyDataSource, tying invalidation to the
        // list this LiveData emits.
        mLiveData = new LivePagedListBuilder<Integer, LifeStyle>(new MyDataSourceFactory(), config).build();
        mLiveData.observe(this, new Observer<PagedList<LifeStyle>>() {
            @Override
            public void onChanged(PagedList<LifeStyle> myUsers) {
                // submitList diffs against the previous list with mDiffCallback, so only changed
                // rows are rebound.
                mPagingRecyclerViewAdapter.submitList(myUsers);
            }
        });
        Log.i(TAG, "onCreate-->init");
    }

    @Override
    public void itemClick1(View view) {
        // The view's tag carries the author's user id; tapping one's own avatar does nothing.
        String uid = view.getTag().toString();
        if (MyApplication.mUser.getId().equals(uid)) return;
        hideEditText();
        Intent intent = new Intent(BlogListActivity.this, FriendProfileActivity.class);
        intent.putExtra("userId", uid);
        intent.putExtra("from", BlogListActivity.class.getSimpleName());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void itemClick2(View view) {
        hideEditText();
        final String userId = view.getTag().toString();
        List<BaseModel> list = new ArrayList<>();
        BaseModel baseModel1 = new BaseModel("1", getString(R.string.view_profile));
        BaseModel baseModel2 = new BaseModel("2", getString(R.string.report));
        list.add(baseModel1);
        list.add(baseModel2);

        DialogCenterMenu dialogCenterMenu = new DialogCenterMenu(this);
        // The dialog shows the two options built above. The tag of the tapped row ("1" or "2")
        // picks the action, and the dialog closes after either choice.
        dialogCenterMenu.setData(this, list, R.layout.dialog_center_menu_item, 5).setOnCancelClickListener(v1 -> {
            cancelDialogAlert();
        }).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String type = view.getTag().toString();
                switch (type) {
                    case "1": {
                        Intent intent = new Intent(BlogListActivity.this, FriendProfileActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("from", BlogListActivity.class.getSimpleName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    break;
                    case "2": {
                        Intent intent = new Intent(BlogListActivity.this, ReportUserActivity.class);
                        intent.putExtra("userId", userId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    break;
                }
                cancelDialogAlert();
            }
        });
        showCenterMenuDialogAlert(dialogCenterMenu, true, true);
    }

    @Override
    public void itemClick3(View view) {
        hideEditText();
        // The tag holds a single image path, which opens the gallery with a one-item list at index
        // 0. An empty path is ignored.
        String path = view.getTag().toString();
        if (Tool.isEmpty(path)) return;
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(path);
        Intent intent = new Intent(this, GalleryPathActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pathList", pathList);
        intent.putExtras(bundle);
        intent.putExtra("curIndex", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void itemClick4(View view) {
        hideEditText();
        // The tag is the whole post. The viewer's own posts cannot be liked or unliked from here.
        final LifeStyle modifyItem = (LifeStyle) view.getTag();
        if (modifyItem.getUserId().equals(MyApplication.mUser.getId())) return;
        // The progress dialog is given a 60,000 ms timeout and the time-out message. Every path
        // below that returns or finishes a request dismisses it.
        showDialogCirculeProgress(BlogListActivity.this, getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        int go = -1;
        // Linear search by id over the mirror list. With a duplicate id the last match wins. If
        // nothing matches, go stays -1 and no request is made.
        for (int i = 0; i < mLifeStyleList.size(); i++) {
            if (modifyItem.getId() == mLifeStyleList.get(i).getId()) {
                go = i;
            }
        }
        if (go < 0) {
            cancelDialogCircularProgress();
            return;
        }
        final int modifyIndex = go;
        if (modifyItem.isHasLiked()) {
            //取消赞
            LifeStyleManager MapManager = new LifeStyleManager();
            MapManager.unLikeLifeStyle(modifyItem.getId(), new ManagerCallBack<String>() {
                @Override
                public void onSuccess(String string) {
                    super.onSuccess(string);
                    // Unlike decrements the count but never below zero, for example 0 becomes -1
                    // and is then clamped back to 0. The row is then rebound with the updated post
                    // as payload.
                    int num = mLifeStyleList.get(modifyIndex).getLikesTotal();
                    num--;
                    num = num < 0 ? 0 : num;
                    mLifeStyleList.get(modifyIndex).setLikesTotal(num);
                    mLifeStyleList.get(modifyIndex).setHasLiked(false);
                    mPagingRecyclerViewAdapter.notifyItemChanged(modifyIndex, mLifeStyleList.get(modifyIndex));
                    cancelDialogCircularProgress();
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    showToast(message);
                    cancelDialogCircularProgress();
                }
            });
        } else {
            //赞
            LifeStyleManager MapManager = new LifeStyleManager();
            MapManager.likeLifeStyle(modifyItem.getId(), new ManagerCallBack<BasicManager.LifeStyleLikeReturn>() {
                @Override
                public void onSuccess(BasicManager.LifeStyleLikeReturn lifeStyleLikeInterReturn) {
                    super.onSuccess(lifeStyleLikeInterReturn);
                    int num = mLifeStyleList.get(modifyIndex).getLikesTotal();
                    num++;
                    num = num < 0 ? 0 : num;
                    mLifeStyleList.get(modifyIndex).setLikesTotal(num);
                    mLifeStyleList.get(modifyIndex).setHasLiked(true);
                    mPagingRecyclerViewAdapter.notifyItemChanged(modifyIndex, mLifeStyleList.get(modifyIndex));
                    cancelDialogCircularProgress();
                    // After a successful like the server response may ask for the valuation
                    // dialog, which is shown only then.
                    if (lifeStyleLikeInterReturn.isShowValuationDialog()) {
                        showValuationDialog();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    showToast(message);
                    cancelDialogCircularProgress();
                }
            });
        }
    }

    @Override
    public void itemClick5(View view) {
        // The tag must be the post id as decimal text; Integer.parseInt throws
        // NumberFormatException otherwise. The comment bar is then shown and focused, and the soft
        // keyboard is requested for it.
        mCurLifeStyleId = Integer.parseInt(view.getTag().toString());
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusable(true);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.etComment, 0);
    }

    /**
     * Empty text sends nothing. The target post is looked up by mCurLifeStyleId in the mirror
     * list, and a post that is no longer there aborts before any request.
     */
    public void sendCommentClick(View view) {
        String comment = mBinding.etComment.getText().toString();
        if (Tool.isEmpty(comment)) return;
        showDialogCirculeProgress(BlogListActivity.this, getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        int go = -1;
        for (int i = 0; i < mLifeStyleList.size(); i++) {
            if (mCurLifeStyleId == mLifeStyleList.get(i).getId()) {
                go = i;
            }
        }
        if (go < 0) {
            cancelDialogCircularProgress();
            return;
        }
        final int modifyIndex = go;
        LifeStyleManager LifeStyleManager = new LifeStyleManager();
        LifeStyleManager.commentLifeStyle(mCurLifeStyleId, comment, new ManagerCallBack<LifeStyleComment>() {
            @Override
            public void onSuccess(LifeStyleComment lifeStyleComment) {
                super.onSuccess(lifeStyleComment);
                hideEditText();
                // The input is cleared only on success, so a failed send keeps the typed text for
                // another try.
                mBinding.etComment.setText("");
                int num = mLifeStyleList.get(modifyIndex).getCommentsTotal();
                num++;
                num = num < 0 ? 0 : num;
                mLifeStyleList.get(modifyIndex).setCommentsTotal(num);
                mPagingRecyclerViewAdapter.notifyItemChanged(modifyIndex, mLifeStyleList.get(modifyIndex));
                cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
                showToast(message);
                cancelDialogCircularProgress();
            }
        });
    }

    /**
     * Collapses the comment bar and closes the keyboard using the window's decor view token,
     * whichever view holds focus.
     */
    private void hideEditText() {
        mBinding.llComment.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The null check prevents a second registration when init runs again from a new intent.
     */
    private void registerBroadcastReceiver() {
        if (mMyBroadcastReceiver == null) {
            mMyBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("LIFE_STYLE_AMOUNT_CHANGED");
            registerReceiver(mMyBroadcastReceiver, filter);
        }
    }

    private void unRegisterBroadcastReceiver() {
        if (mMyBroadcastReceiver != null) unregisterReceiver(mMyBroadcastReceiver);
    }

    /**
     * Invalidating the source makes the paging builder create a new one and run loadInitial from
     * position 0, which replaces mirror list and adapter contents.
     */
    @Override
    public void onRefresh() {
        mMyDataSource.invalidate();
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in init is released here, paired with registerBroadcastReceiver.
        super.onDestroy();
        mDisposable.clear();
        unRegisterBroadcastReceiver();
    }

    /**
     * Each create call both returns a new source and records it in mMyDataSource, which is the
     * handle refresh and broadcasts invalidate.
     */
    class MyDataSourceFactory extends DataSource.Factory<Integer, LifeStyle> {
        @Override
        public DataSource<Integer, LifeStyle> create() {
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }
    }

    /**
     * Positions are plain row offsets. The initial load always starts at 0 and ignores the
     * requested position hint.
     */
    class MyDataSource extends PositionalDataSource<LifeStyle> {

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<LifeStyle> callback) {
            loadData(0, callback, null);
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<LifeStyle> callback) {
            // startPosition is the offset of the first row wanted, passed on as the server's start
            // index.
            loadData(params.startPosition, null, callback);
        }
    }

    /**
     * Two posts are the same item when their ids match, regardless of content.
     */
    DiffUtil.ItemCallback<LifeStyle> mDiffCallback = new DiffUtil.ItemCallback<LifeStyle>() {
        @Override
        public boolean areItemsTheSame(LifeStyle oldItem, LifeStyle newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(LifeStyle oldItem, LifeStyle newItem) {
            // Content equality compares toString output, so whatever LifeStyle.toString includes
            // decides whether a row is rebound.
            return oldItem.toString().equals(newItem.toString());
        }
    };


    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only LIFE_STYLE_AMOUNT_CHANGED is handled, by reloading the list from the start;
            // other actions fall through the switch unhandled.
            switch (action) {
                case "LIFE_STYLE_AMOUNT_CHANGED": {
                    mMyDataSource.invalidate();
                }
                break;
            }
        }
    }

    /**
     * Both the title bar's back image and the system back key come here, so the keyboard is hidden
     * before the activity finishes.
     */
    private void goBack() {
        hiddenSoftKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
