/*
 * Shows a paged list of posts (LifeStyle rows) pulled from the server, with pull-to-refresh,
 * likes, comments and links to detail, profile, report, gallery and new-post screens. A
 * LivePagedListBuilder over MyDataSourceFactory builds a fresh MyDataSource after each
 * invalidation, and both of that source's load methods run through loadData. loadData fetches one
 * page via LifeStyleManager and copies the rows into mLifeStyleList. Click handlers, comment
 * sending and returned results search and change that list, then redraw a single adapter row.
 * Swipe-to-refresh and broadcasts for network or post-count changes invalidate the source, which
 * reloads the list from offset zero.
 */
package com.td.transdr.activity.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.activity.account.blog.BlogDetailActivity;
import com.td.transdr.activity.account.blog.PostBlogActivity;
import com.td.transdr.activity.album.GalleryPathActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.activity.friends.ReportUserActivity;
import com.td.transdr.databinding.FragmentLifeStyleListBinding;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Item taps arrive through the itemClick1 to itemClick5 overrides of BasicFragment, and the layout
 * binding and the adapter both get this fragment. Each handler reads the tapped view's tag, which
 * holds either a user id, an image path, a post id or a whole LifeStyle, depending on the handler.
 */
public class BlogListFragment extends BasicFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = BlogListFragment.class.getSimpleName();
    private FragmentLifeStyleListBinding mBinding;
    /**
     * Holds the rows loaded since the last initial load, in arrival order. onItemClick indexes it
     * by adapter position, and the like, comment and result handlers search it by post id. Each
     * initial load clears it, whether that load succeeds or fails.
     */
    private List<LifeStyle> mLifeStyleList = new ArrayList<>();
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    /**
     * The page size and the initial hint are both Common.mBlogPageCount, so every request asks the
     * server for one page. Placeholders are off, so the list grows only as pages arrive. The next
     * page is requested once the user scrolls within five items of the loaded end.
     */
    private PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Common.mBlogPageCount)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(Common.mBlogPageCount)
            .setPrefetchDistance(5)
            .build();

    /**
     * Paging calls create() again after each invalidation, and keeping the newest source in
     * mMyDataSource lets refresh and the broadcast receiver invalidate the one now in use.
     */
    class MyDataSourceFactory extends DataSource.Factory<Integer, LifeStyle> {
        @Override
        public DataSource<Integer, LifeStyle> create() {
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }
    }

    /**
     * Stays null until Paging first calls the factory. onRefresh uses it without a null check,
     * while the receiver checks for null first.
     */
    private MyDataSource mMyDataSource;

    /**
     * Both load paths delegate to loadData, which tells them apart by which of its two callbacks
     * is non-null.
     */
    class MyDataSource extends PositionalDataSource<LifeStyle> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<LifeStyle> callback) {
            // The initial load always starts at offset 0, whatever start position or size Paging
            // requests.
            loadData(0, callback, null);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<LifeStyle> callback) {
            // Paging's startPosition is passed straight through as the server offset. For example,
            // with a page count of 20 and one page loaded, the next call asks for rows starting at
            // 20.
            loadData(params.startPosition, null, callback);
        }
    }

    /**
     * Exactly one of the two callbacks is non-null. The pair decides whether the mirror list is
     * reset or extended and which callback receives the page.
     */
    private void loadData(int startIndex, PositionalDataSource.LoadInitialCallback<LifeStyle> callbackInitial, PositionalDataSource.LoadRangeCallback<LifeStyle> callbackRang) {
        // Paging runs these loads off the main thread, so the spinner is switched on through the
        // main looper, and only for initial loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbackInitial != null)
                mBinding.srlRefresh.setRefreshing(true);
        });
        Log.i(TAG, "从第" + startIndex + "个说说开始加载");
        new LifeStyleManager().pullLifeStyles(null, startIndex, Common.mBlogPageCount, new ManagerCallBack<BasicManager.BlogListReturn.PageDataList>() {
            @Override
            public void onSuccess(BasicManager.BlogListReturn.PageDataList data) {
                super.onSuccess(data);
                // Each fetched row is marked to show its menu before it reaches the list or the
                // adapter.
                if (!Tool.isEmpty(data.getRows())) {
                    for (int i = 0; i < data.getRows().size(); ++i) {
                        data.getRows().get(i).setShowMenu(true);
                    }
                }
                // The spinner is stopped after both initial and range loads, even though only
                // initial loads turned it on.
                mBinding.srlRefresh.setRefreshing(false);
                // An initial result replaces the mirror and reports the rows from position 0, with
                // the page length as the total count. A range result only appends.
                if (callbackInitial != null) {
                    mLifeStyleList.clear();
                    mLifeStyleList.addAll(data.getRows());
                    callbackInitial.onResult(data.getRows(), 0, data.getRows().size());
                } else if (callbackRang != null) {
                    mLifeStyleList.addAll(data.getRows());
                    callbackRang.onResult(data.getRows());
                }
                // The empty view carries the write-a-post prompt and appears only while no rows
                // are loaded.
                mBinding.vbNoBlog.setMessage2(getString(R.string.write_blog));
                mBinding.vbNoBlog.setVisibility(mLifeStyleList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mBinding.srlRefresh.setRefreshing(false);
                mBinding.vbNoBlog.setMessage2(getString(R.string.net_issue));
                if (callbackInitial != null) {
                    mLifeStyleList.clear();
                    callbackInitial.onResult(new ArrayList<>(), 0, 0);
                    mBinding.vbNoBlog.setVisibility(View.VISIBLE);
                } else if (callbackRang != null)
                    callbackRang.onResult(new ArrayList<>());
            }
        });
    }

    private MyBroadcastReceiver mMyBroadcastReceiver;

    /**
     * Network-available and post-count-changed broadcasts both invalidate the current source, so
     * the factory builds a new one that reloads from offset 0. Network-unavailable is received but
     * changes nothing.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "NET_WORK_AVAILABLE":
                case "LIFE_STYLE_AMOUNT_CHANGED":
                    if (mMyDataSource != null) mMyDataSource.invalidate();
                    break;
                case "NET_WORK_UNAVAILABLE":
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // The binding has to exist before initViewListener runs, because that method reads the
        // views from it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lifestyle_list, container, false);
        initViewListener();
        return mBinding.getRoot();
    }

    /**
     * Binds the fragment, the current user and the adapter into the layout. The adapter already
     * exists at this point because onCreate, which calls init, runs before onCreateView.
     */
    private void initViewListener() {
        mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        mBinding.srlRefresh.setOnRefreshListener(this);
        mBinding.setBlogListFragment(this);
        mBinding.setUser(MyApplication.mUser);
        mBinding.setPagingRecyclerViewAdapter(mPagingRecyclerViewAdapter);
        // Starting a drag while the comment bar is open closes the bar and the keyboard. The other
        // scroll states do nothing.
        mBinding.rvLifeStyleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (mBinding.llComment.getVisibility() == View.VISIBLE) {
                            hideEditText();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Hiding the keyboard by any means also hides the comment bar. Typed text stays in the
        // field, because only a successful send clears it.
        new SoftKeyBoardListener(getActivity());
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                hideEditText();
            }
        });
    }

    /**
     * Hides the comment bar and dismisses the keyboard through the window's decor-view token. Most
     * handlers call it before leaving this screen.
     */
    private void hideEditText() {
        mBinding.llComment.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Id of the post that the open comment bar belongs to. itemClick5 sets it and sendCommentClick
     * reads it.
     */
    private int mCurLifeStyleId;

    /**
     * Blank input does nothing. Otherwise a progress dialog with a 60-second timeout is shown, and
     * every exit path cancels it. If the post is no longer in the mirror list, the method returns
     * without a request.
     */
    public void sendCommentClick(View view) {
        String comment = mBinding.etComment.getText().toString();
        if (Tool.isEmpty(comment))
            return;
        ((BasicActivity) getActivity()).showDialogCirculeProgress(getActivity(), getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        // When the id appears more than once, the loop keeps the last matching index.
        int modifyIndex = -1;
        for (int i = 0; i < mLifeStyleList.size(); ++i) {
            if (mCurLifeStyleId == mLifeStyleList.get(i).getId()) {
                modifyIndex = i;
            }
        }
        if (modifyIndex < 0) {
            ((BasicActivity) getActivity()).cancelDialogCircularProgress();
            return;
        }
        int finalModifyIndex = modifyIndex;
        new LifeStyleManager().commentLifeStyle(mCurLifeStyleId, comment, new ManagerCallBack<LifeStyleComment>() {
            @Override
            public void onSuccess(LifeStyleComment data) {
                super.onSuccess(data);
                hideEditText();
                mBinding.etComment.setText("");
                // A successful send raises the comment count locally by one and redraws only that
                // row, with no reload. Clamping at zero matches the like handlers.
                int count = mLifeStyleList.get(finalModifyIndex).getCommentsTotal() + 1;
                mLifeStyleList.get(finalModifyIndex).setCommentsTotal(count < 0 ? 0 : count);
                mPagingRecyclerViewAdapter.notifyItemChanged(finalModifyIndex, mLifeStyleList.get(finalModifyIndex));
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                showToast(msg);
                ((BasicActivity) getActivity()).cancelDialogCircularProgress();
            }
        });
    }

    /**
     * Registers the receiver and builds the adapter only if it does not already exist. It then
     * observes a new paged LiveData tied to this fragment's lifecycle and submits each emitted
     * PagedList to the adapter.
     */
    private void init() {
        registerBroadcastReceiver();
        if (mPagingRecyclerViewAdapter == null) {
            mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter<>(mDiffCallback, this, R.layout.layout_list_blog_item, 37, 8, "VIEW_LIST", 0, 0);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding viewDataBinding, int pos) {
                    Intent intent = new Intent(getActivity(), BlogDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Opens the tapped row in the detail screen with request code 10, so that
                    // onActivityResult can swap in the edited copy that comes back.
                    bundle.putSerializable("lifeStyle", mLifeStyleList.get(pos));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10);
                }

                @Override
                public void onLongItemClick(ViewDataBinding viewDataBinding, int pos) {

                }
            });
        }

        new LivePagedListBuilder<>(new MyDataSourceFactory(), config).build().observe(this, pagedList -> {
            mPagingRecyclerViewAdapter.submitList(pagedList);
        });

        Log.i(TAG, "onCreate-->init");
    }

    /**
     * init runs here, rather than in onCreateView, so the adapter exists before the view binding
     * receives it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate");
        init();
    }

    /**
     * Request code 12 lets onActivityResult offer the rating dialog after a post is published.
     */
    public void createBlogClick(View view) {
        hideEditText();
        Intent intent = new Intent(getActivity(), PostBlogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 12);
    }

    /**
     * The tag holds the poster's user id. Tapping your own post's author does nothing, and any
     * other author opens that user's profile.
     */
    @Override
    public void itemClick1(View view) {
        String userId = view.getTag().toString();
        if (MyApplication.mUser.getId().equals(userId)) {
            return;
        }
        hideEditText();
        Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("from", BlogListFragment.class.getSimpleName());
        startActivity(intent);
    }

    /**
     * Builds a two-entry menu whose ids "1" and "2" are matched by the switch on the tapped
     * entry's tag, to view the profile or report the user. Every entry tap and every cancel closes
     * the dialog.
     */
    @Override
    public void itemClick2(View view) {
        hideEditText();
        String userId = view.getTag().toString();
        List<BaseModel> modelList = new ArrayList<>();

        BaseModel baseModelViewProfile = new BaseModel("1", getString(R.string.view_profile));
        BaseModel baseModelReport = new BaseModel("2", getString(R.string.report));

        modelList.add(baseModelViewProfile);
        modelList.add(baseModelReport);

        DialogCenterMenu dialogCenterMenu = new DialogCenterMenu<BaseModel>(getActivity()).setData(getActivity(), modelList, R.layout.dialog_center_menu_item, 5)
                .setOnCancelClickListener(dialog -> {
                    ((BasicActivity) getActivity()).cancelDialogAlert();
                })
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String itemId = view.getTag().toString();
                        switch (itemId) {
                            case "1":
                                Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                                intent.putExtra("userId", userId);
                                intent.putExtra("from", BlogListFragment.class.getSimpleName());
                                startActivity(intent);
                                break;
                            case "2":
                                Intent intent1 = new Intent(getActivity(), ReportUserActivity.class);
                                intent1.putExtra("userId", userId);
                                startActivity(intent1);
                                break;
                            default:
                                break;
                        }
                        ((BasicActivity) getActivity()).cancelDialogAlert();
                    }
                });
        ((BasicActivity) getActivity()).showCenterMenuDialogAlert(dialogCenterMenu, true, true);
    }

    /**
     * The tag is a single image path, which opens in the gallery at index 0. An empty path is
     * ignored.
     */
    @Override
    public void itemClick3(View view) {
        hideEditText();
        String pathString = view.getTag().toString();
        if (!Tool.isEmpty(pathString)) {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(pathString);
            Intent intent = new Intent(getActivity(), GalleryPathActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pathList", pathList);
            intent.putExtras(bundle);
            intent.putExtra("curIndex", 0);
            startActivity(intent);
        }
    }

    /**
     * The tag holds the whole LifeStyle, and a user's own posts cannot be liked. The clicked
     * object's isHasLiked flag picks unlike or like. On success the count changes locally, clamped
     * at zero, so unliking a post that shows 0 likes gives -1, which is stored as 0.
     */
    @Override
    public void itemClick4(View view) {
        hideEditText();
        LifeStyle lifeStyle = (LifeStyle) view.getTag();
        if (lifeStyle.getUserId().equals(MyApplication.mUser.getId())) {
            return;
        }
        ((BasicActivity) getActivity()).showDialogCirculeProgress(getActivity(), getString(R.string.time_out_and_try_again_later), 60 * 1000, null);
        int modifyIndex = -1;
        for (int i = 0; i < mLifeStyleList.size(); ++i) {
            if (lifeStyle.getId() == mLifeStyleList.get(i).getId()) {
                modifyIndex = i;
            }
        }
        if (modifyIndex < 0) {
            ((BasicActivity) getActivity()).cancelDialogCircularProgress();
            return;
        }
        // toggle the like state
        if (lifeStyle.isHasLiked()) {
            int finalModifyIndex = modifyIndex;
            new LifeStyleManager().unLikeLifeStyle(lifeStyle.getId(), new ManagerCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    int count = mLifeStyleList.get(finalModifyIndex).getLikesTotal() - 1;
                    mLifeStyleList.get(finalModifyIndex).setLikesTotal(count < 0 ? 0 : count);
                    mLifeStyleList.get(finalModifyIndex).setHasLiked(false);
                    mPagingRecyclerViewAdapter.notifyItemChanged(finalModifyIndex, mLifeStyleList.get(finalModifyIndex));
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    showToast(msg);
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                }
            });
        } else {
            int finalModifyIndex = modifyIndex;
            new LifeStyleManager().likeLifeStyle(lifeStyle.getId(), new ManagerCallBack<BasicManager.LifeStyleLikeReturn>() {
                @Override
                public void onSuccess(BasicManager.LifeStyleLikeReturn data) {
                    super.onSuccess(data);
                    int count = mLifeStyleList.get(finalModifyIndex).getLikesTotal() + 1;
                    mLifeStyleList.get(finalModifyIndex).setLikesTotal(count < 0 ? 0 : count);
                    mLifeStyleList.get(finalModifyIndex).setHasLiked(true);
                    mPagingRecyclerViewAdapter.notifyItemChanged(finalModifyIndex, mLifeStyleList.get(finalModifyIndex));
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                    // The like response can ask for the rating dialog, and it is shown only after
                    // the progress dialog closes.
                    if (data.isShowValuationDialog()) {
                        ((BasicActivity) getActivity()).showValuationDialog();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    showToast(msg);
                    ((BasicActivity) getActivity()).cancelDialogCircularProgress();
                }
            });
        }
    }

    /**
     * The tag must be a numeric post id, since Integer.parseInt throws on anything else. Opening
     * the bar gives the field focus and then asks for the keyboard.
     */
    @Override
    public void itemClick5(View view) {
        mCurLifeStyleId = Integer.parseInt(view.getTag().toString());
        mBinding.llComment.setVisibility(View.VISIBLE);
        mBinding.etComment.setFocusable(true);
        mBinding.etComment.setFocusableInTouchMode(true);
        mBinding.etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mBinding.etComment, 0);
    }

    /**
     * Invalidating makes Paging request a new source, whose initial load starts from offset 0 and
     * shows the spinner again.
     */
    @Override
    public void onRefresh() {
        mMyDataSource.invalidate();
    }

    /**
     * Results other than RESULT_OK are ignored, and the request codes match those passed to
     * startActivityForResult.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    LifeStyle lifeStyle = (LifeStyle) data.getSerializableExtra("lifeStyle");
                    if (lifeStyle != null) {
                        // Every row with the returned post's id is replaced. The adapter position
                        // is shifted by one when the adapter has a header view.
                        for (int modifyIndex = 0; modifyIndex < mLifeStyleList.size(); ++modifyIndex) {
                            if (lifeStyle.getId() == mLifeStyleList.get(modifyIndex).getId()) {
                                mLifeStyleList.set(modifyIndex, lifeStyle);
                                if (mPagingRecyclerViewAdapter.getHeaderView() == null)
                                    mPagingRecyclerViewAdapter.notifyItemChanged(modifyIndex, lifeStyle);
                                else
                                    mPagingRecyclerViewAdapter.notifyItemChanged(modifyIndex + 1, lifeStyle);
                            }
                        }
                    }
                    break;
                case 12:
                    // On a background thread, waits one second and then checks that the user has
                    // not yet rated and that the stored config allows it. Only then is the dialog
                    // posted to the main looper, because it touches the UI.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                if (!MyApplication.mUser.isWhetherCommented() && MyApplication.mInstance.mMainDataBase.getUserConfigDao().canShowValuationDialog()) {
                                    Handler mainHandler = new Handler(getActivity().getMainLooper());
                                    mainHandler.post(() -> {
                                        ((BasicActivity) getActivity()).showValuationDialog();
                                    });
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                    break;
            }
        }
    }

    // 用户比较item是否一样
    DiffUtil.ItemCallback<LifeStyle> mDiffCallback = new DiffUtil.ItemCallback<LifeStyle>() {
        @Override
        public boolean areItemsTheSame(@NonNull LifeStyle oldItem,
                                       @NonNull LifeStyle newItem) {
            // Rows with the same id count as the same item, so an edited post redraws in place and
            // is not removed and reinserted.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull LifeStyle oldItem,
                                          @NonNull LifeStyle newItem) {
            // Content equality compares toString output, so a change to a field that toString
            // leaves out does not redraw the row.
            return oldItem.toString().equals(newItem.toString());
        }
    };

    /**
     * Cleared in onDestroy along with the receiver.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
        unRegisterBroadcastReceiver();
    }

    /**
     * The null guard keeps the receiver from being registered twice. It is registered on the host
     * activity and listens for all three actions that the receiver's switch handles.
     */
    private void registerBroadcastReceiver() {
        if (mMyBroadcastReceiver == null) {
            mMyBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("NET_WORK_AVAILABLE");
            intentFilter.addAction("LIFE_STYLE_AMOUNT_CHANGED");
            intentFilter.addAction("NET_WORK_UNAVAILABLE");
            getActivity().registerReceiver(mMyBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Unregisters from the host activity only if a receiver was ever created.
     */
    private void unRegisterBroadcastReceiver() {
        if (mMyBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mMyBroadcastReceiver);
        }
    }
}
