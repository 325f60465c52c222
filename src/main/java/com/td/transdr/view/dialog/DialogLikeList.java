/*
 * Shows the paged list of likes on one post in a pull-to-refresh grid. Calling setLifeStyleId
 * wires the spinner, creates the grid adapter once, and builds a LiveData of paged lists from a
 * factory that makes MyDataSource instances. Both initial and range loads of the data source go
 * through loadData, which asks LifeStyleManager for one page and hands the rows to the paging
 * callback. Rows are also copied into mLifeStyleLikeList so item clicks can find the liker by
 * position. A pull to refresh invalidates the current data source so the list loads again from
 * zero.
 */
package com.td.transdr.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.td.transdr.R;
import com.td.transdr.activity.account.blog.BlogDetailActivity;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.db.main.LifeStyleLike;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.LifeStyleManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.adapter.databinding.GridItemDecoration;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢列表
 * Describe:本类可以公用（自定义类）
 * 布局类：dialog_like_list
 * 使用此类的类：BlogDetailActivity
 */

public class DialogLikeList extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = DialogLikeList.class.getSimpleName();
    private Context mContext;
    private TextView tvTitle;
    private RecyclerView rvList;
    private SwipeRefreshLayout srlRefresh;

    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    private MyDataSource mMyDataSource;
    /**
     * Mirror of every row delivered to the adapter, in position order. The initial load replaces
     * it and each range load appends, so index n matches adapter position n.
     */
    private List<LifeStyleLike> mLifeStyleLikeList = new ArrayList<>();
    /**
     * Pages hold Common.mBlogLikePageCount rows without placeholders. A new page is requested once
     * the visible position comes within 50 items of the end of what is loaded.
     */
    private PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Common.mBlogLikePageCount)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(Common.mBlogLikePageCount)
            .setPrefetchDistance(50).build();
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Id of the post whose likes are listed, sent with every loadData request.
     */
    private long mLifeStyleId;

    private LiveData<PagedList<LifeStyleLike>> mLivePagedList;

    /**
     * Rows count as the same item when their ids match, and as unchanged when their toString
     * output matches; submitList uses both checks to decide which rows changed.
     */
    DiffUtil.ItemCallback<LifeStyleLike> mDiffCallback = new DiffUtil.ItemCallback<LifeStyleLike>() {
        @Override
        public boolean areItemsTheSame(LifeStyleLike oldItem, LifeStyleLike newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(LifeStyleLike oldItem, LifeStyleLike newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    public DialogLikeList(Context context) {
        super(context);
        initFromAttributes(context,null);
    }

    public DialogLikeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context,attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.dialog_like_list,this,true);
        tvTitle = findViewById(R.id.tvTitle);
        srlRefresh = findViewById(R.id.srlRefresh);
        rvList = findViewById(R.id.rvList);
    }

    public DialogLikeList setTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    /**
     * Must be called to start loading. Besides storing the id, it starts the spinner and rebinds
     * the list. The context given to the constructor must be a BlogDetailActivity, because it is
     * cast to one below to act as the lifecycle owner.
     */
    public DialogLikeList setLifeStyleId(long lifeStyleId){
        mLifeStyleId = lifeStyleId;

        srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setRefreshing(true);

        // The adapter, its click listener, layout manager and item decoration are set up only on
        // the first call, so repeated calls do not stack extra decorations.
        if (mPagingRecyclerViewAdapter == null){
            mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter(mDiffCallback,mContext, R.layout.layout_blog_like_item, 39, 4, "VIEW_GRID",
                    Common.mBlogLike.spanCount, Common.mBlogLike.itemWH);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding viewDataBinding, int position) {
                    // The liker is looked up by position in mLifeStyleLikeList. A click on the
                    // current user's own like does nothing; any other click opens that user's
                    // profile.
                    if (mLifeStyleLikeList.size() > 0){
                        if (!MyApplication.mUser.getId().equals(mLifeStyleLikeList.get(position).getUserId())){
                            Intent intent = new Intent(mContext, FriendProfileActivity.class);
                            //跳转到好友资料页面时，需要好友的userId
                            intent.putExtra("userId",mLifeStyleLikeList.get(position).getUserId());
                            intent.putExtra("from", BlogDetailActivity.class.getSimpleName());
                            // If a FriendProfileActivity is already in the back stack, the
                            // activities above it are closed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onLongItemClick(ViewDataBinding viewDataBinding, int position) { }
            });

            rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // The column count comes from the adapter, which was given Common.mBlogLike.spanCount
            // above.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, mPagingRecyclerViewAdapter.getSpanCount());
            rvList.setLayoutManager(layoutManager);
            rvList.setAdapter(mPagingRecyclerViewAdapter);
            rvList.addItemDecoration(new GridItemDecoration(Common.mBlogLike.spanCount, Common.mBlogLike.itemSpacing, true));
        }

        //数据源创建的快捷方式，注意该方法在建造者模式使用，返回结果才是最终的LivePagedList，用于后续的改变刷新界面
        LivePagedListBuilder<Integer, LifeStyleLike> listBuilder =
                new LivePagedListBuilder<>(new MyDataSourceFactory(), config);
        //获得最终的LivePagedList
        if (mLivePagedList != null){
            // Detaches the previous stream so its pages are no longer submitted to the shared
            // adapter once the new one is built.
            mLivePagedList.removeObservers((BlogDetailActivity)mContext);
        }
        mLivePagedList = listBuilder.build();
        // Building the LiveData loads nothing by itself. The first load runs when this observer
        // becomes active under the activity's lifecycle, and each delivered PagedList replaces the
        // adapter's contents.
        mLivePagedList.observe((BlogDetailActivity)mContext, pagedList -> mPagingRecyclerViewAdapter.submitList(pagedList));

        return this;
    }

    @Override
    public void onRefresh() {
        // Invalidating makes the LivePagedList ask the factory for a fresh MyDataSource and run
        // loadInitial again, so the list restarts from position zero.
        mMyDataSource.invalidate();
    }

    //创建DataSource的工厂类
    class MyDataSourceFactory extends DataSource.Factory<Integer, LifeStyleLike> {
        //创建DataSource 数据源，真实方法
        @Override
        public DataSource<Integer, LifeStyleLike> create() {
            // Kept in a field so onRefresh can invalidate whichever source is current.
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }
    }

    //数据源
    class MyDataSource extends PositionalDataSource<LifeStyleLike> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<LifeStyleLike> callback) {
            // Ignores the requested position and size, and always starts at zero with one page of
            // Common.mBlogLikePageCount rows.
            loadData(0,callback,null);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<LifeStyleLike> callback) {
            // Continues from the first position not yet loaded. If the first page held 20 rows,
            // the next request starts at 20, and loadData sends that number as the server offset.
            loadData(params.startPosition, null,callback);
        }
    }

    /**
     * Exactly one of the two callbacks is non-null. The initial callback marks a fresh load that
     * resets mLifeStyleLikeList; the range callback marks a page to append.
     */
    private void loadData(int start, PositionalDataSource.LoadInitialCallback<LifeStyleLike> loadInitialCallback,
                                     PositionalDataSource.LoadRangeCallback<LifeStyleLike> loadRangeCallback) {
        // Posted to the main looper because the paging library runs loads on a background
        // executor, and the spinner may only be touched on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadInitialCallback!= null){
                srlRefresh.setRefreshing(true);
            }
        });

        Log.i(TAG,"从第"+start+"个说说喜欢加载");

        // Requests Common.mBlogLikePageCount likes, starting at offset start, for post
        // mLifeStyleId.
        new LifeStyleManager().pullLifeStyleLikeList(start, Common.mBlogLikePageCount, mLifeStyleId, new ManagerCallBack<BasicManager.BlogLikeListReturn.PageDataList>() {
            @Override
            public void onSuccess(BasicManager.BlogLikeListReturn.PageDataList pageDataList) {
                super.onSuccess(pageDataList);
                srlRefresh.setRefreshing(false);

                if (loadInitialCallback != null){
                    mLifeStyleLikeList.clear();
                    mLifeStyleLikeList.addAll(pageDataList.getRows());

                    if (pageDataList.getRows().size() > 0){
                        loadInitialCallback.onResult(pageDataList.getRows(), start, pageDataList.getRows().size());
                    }
                }else {
                    if (loadRangeCallback != null){
                        // Appending keeps mLifeStyleLikeList aligned with adapter positions for
                        // the click lookup.
                        mLifeStyleLikeList.addAll(pageDataList.getRows());
                        loadRangeCallback.onResult(pageDataList.getRows());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                srlRefresh.setRefreshing(false);
                // A failed initial load clears the mirror list and delivers an empty page with a
                // total of zero, so the grid shows no items. A failed range load delivers an empty
                // page.
                if (loadInitialCallback != null){
                    mLifeStyleLikeList.clear();
                    List<LifeStyleLike> list = new ArrayList<>();
                    loadInitialCallback.onResult(list, start, 0);
                }else {
                    if (loadRangeCallback != null){
                        loadRangeCallback.onResult(new ArrayList<>());
                    }
                }
            }
        });
    }
}
