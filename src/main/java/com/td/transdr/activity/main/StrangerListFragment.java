/*
 * Shows a paged, pull-to-refresh list of other users, filtered by the signed-in user's search
 * settings, and lets the user open a profile, start a chat, or add or remove a friend from each
 * row. A LivePagedListBuilder built in init drives a PositionalDataSource whose loadInitial and
 * loadRange both go through loadData. loadData asks UserManager for one page, hands the rows to
 * the paging callbacks and also copies them into mUserList. The click handlers, friend toggles and
 * activity results read and patch mUserList by index, adding one when the adapter has a header
 * view. A refresh swipe, a returned filter edit and a network-available broadcast all reload by
 * invalidating the current data source.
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

import com.td.transdr.R;
import com.td.transdr.activity.account.editor.EditFilterActivity;
import com.td.transdr.activity.account.verify.VerifyActivity;
import com.td.transdr.activity.basic.BasicActivity;
import com.td.transdr.activity.basic.BasicFragment;
import com.td.transdr.activity.friends.FriendProfileActivity;
import com.td.transdr.databinding.FragmentStrangerListBinding;
import com.td.transdr.db.main.User;
import com.td.transdr.service.MessageHandleService;
import com.td.transdr.tcp.manager.BasicManager;
import com.td.transdr.tcp.manager.FriendManager;
import com.td.transdr.tcp.manager.ManagerCallBack;
import com.td.transdr.tcp.manager.UserManager;
import com.td.transdr.tools.Common;
import com.td.transdr.tools.Log;
import com.td.transdr.tools.MyApplication;
import com.td.transdr.tools.Tool;
import com.td.transdr.tools.adapter.databinding.PagingRecyclerViewAdapter;
import com.td.transdr.tools.im.ImTool;
import com.td.transdr.view.dialog.DialogMatch;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 陌生人列表
 */
public class StrangerListFragment extends BasicFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = StrangerListFragment.class.getSimpleName();

    /**
     * Set in onCreateView; the load callbacks and the header click all reach the views through it.
     */
    private FragmentStrangerListBinding mBinding;
    /**
     * Holds the rows in load order, so index i matches adapter position i, or i + 1 when a header
     * view is present. Each successful or failed initial load clears it, and each range load
     * appends to it.
     */
    private List<User> mUserList = new ArrayList<>();
    private PagingRecyclerViewAdapter mPagingRecyclerViewAdapter;
    /**
     * The first load and every later page both ask for Common.mFriendPageCount rows, with no
     * placeholders; a prefetch distance of 10 starts the next range load when the user scrolls
     * within 10 items of the loaded end.
     */
    private PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(Common.mFriendPageCount)
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(Common.mFriendPageCount)
            .setPrefetchDistance(10)
            .build();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "onCreate");

        // Runs before onCreateView, so the adapter already exists when initViewListener hands it
        // to the binding.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // attachToRoot is false because the fragment's view is added to the container by the
        // framework, not here.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stranger_list, container, false);
        initViewListener();
        return mBinding.getRoot();
    }

    private void initViewListener() {

        mBinding.srlRefresh.setColorSchemeColors(Color.parseColor("#EC5257"));
        mBinding.srlRefresh.setOnRefreshListener(this);

        // The adapter comes from init, which onCreate ran earlier.
        mBinding.setPagingRecyclerViewAdapter(mPagingRecyclerViewAdapter);

        // Tapping the banner sets the shown flag for the user's current verification status, so
        // later page loads keep that banner hidden; only unverified users are also sent to
        // VerifyActivity.
        mBinding.rlHeader.setOnClickListener((v) -> {
            if (MyApplication.mUser.getVerifiedStatus().equals("verified")) {
                Common.mShowedSearchFragmentHeader_Verified = true;
            } else if (MyApplication.mUser.getVerifiedStatus().equals("pending")) {
                Common.mShowedSearchFragmentHeader_Pending = true;
            } else {
                Common.mShowedSearchFragmentHeader_Unverified = true;
            }

            if (MyApplication.mUser.getVerifiedStatus().equals("unverified")) {
                startActivity(new Intent(getActivity(), VerifyActivity.class));
            }

            mBinding.rlHeader.setVisibility(View.GONE);
        });
    }

    /**
     * After each invalidate the paged list asks this factory for a new source; storing it in
     * mMyDataSource keeps refresh, filter results and broadcasts aimed at the live one.
     */
    class MyDataSourceFactory extends DataSource.Factory<Integer, User> {
        @Override
        public DataSource<Integer, User> create() {
            mMyDataSource = new MyDataSource();
            return mMyDataSource;
        }
    }

    private MyDataSource mMyDataSource;

    /**
     * Ignores the positions and sizes in the params; paging is driven by the last loaded user's
     * order value inside loadData.
     */
    class MyDataSource extends PositionalDataSource<User> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<User> callback) {
            // Which callback is non-null is how loadData tells a first page from a following one.
            loadData(true, callback, null);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<User> callback) {
            loadData(false, null, callback);
        }
    }

    /**
     * Returns at once, invoking neither callback, until MessageHandleService reports that it is
     * initialised. Otherwise it builds the filter from the user's PersonInformation, sends one
     * page request, and completes whichever callback was given.
     */
    private void loadData(boolean isLoadInitial, PositionalDataSource.LoadInitialCallback<User> loadInitialCallback, PositionalDataSource.LoadRangeCallback<User> loadRangeCallback) {

        if (!MessageHandleService.mInited) return;

        User.PersonInformation personInformation = MyApplication.mUser.getPersonInformationJson();

        // With no stored person information, a default PersonInformation supplies the filter
        // values.
        if (personInformation == null) {
            personInformation = new User.PersonInformation();
        }

        // Paging loads may run off the main thread, so the spinner is started through the main
        // looper, and only for initial loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadInitialCallback != null) {
                mBinding.srlRefresh.setRefreshing(true);
            }
        });

        List<String> transSexs = new ArrayList<>();
        for (String sex : personInformation.getTransSexs()) {
            transSexs.add(sex);
        }

        // The cursor is 0 for an initial load. For a range load it is the order value of the last
        // user already held; for example, if that user has order value 1500, then 1500 is sent
        // with a page size of Common.mFriendPageCount. An empty list also sends 0.
        long orderValue = 0;
        if (!isLoadInitial) {
            if (!Tool.isEmpty(mUserList)) {
                orderValue = mUserList.get(mUserList.size() - 1).getOrderValue();
            }
        }
        // The age bounds are stored as strings; Integer.parseInt throws NumberFormatException if
        // either is not a plain integer.
        new UserManager().pullUsers(orderValue, Common.mFriendPageCount, transSexs, Integer.parseInt(personInformation.getSearchAgeBegin()), Integer.parseInt(personInformation.getSearchAgeEnd()),
                personInformation.getSearchCountry(), personInformation.getSearchState(), personInformation.getSearchCity(), personInformation.isSearchHeadPhotoOnly(), new ManagerCallBack<BasicManager.UsersReturn.PageDataList>() {
                    @Override
                    public void onSuccess(BasicManager.UsersReturn.PageDataList data) {
                        super.onSuccess(data);

                        Log.i(TAG, "加载好友完成 :" + data.getRows().size() + "个好友");

                        mBinding.srlRefresh.setRefreshing(false);

                        // Non-VIP users see a banner chosen by verification status unless the
                        // header tap has already set that status's flag; VIP users never see it.
                        // For example, a pending user who has not tapped the banner gets
                        // header_pending, and after tapping it the next load hides it.
                        if (!MyApplication.mUser.isTrueVip()) {
                            int headerTextId = -1;
                            if (MyApplication.mUser.getVerifiedStatus().equals("verified")) {
                                if (!Common.mShowedSearchFragmentHeader_Verified) {
                                    headerTextId = R.string.header_verified;
                                }
                            } else if (MyApplication.mUser.getVerifiedStatus().equals("pending")) {
                                if (!Common.mShowedSearchFragmentHeader_Pending) {
                                    headerTextId = R.string.header_pending;
                                }
                            } else {
                                if (!Common.mShowedSearchFragmentHeader_Unverified) {
                                    headerTextId = R.string.header_unverified;
                                }
                            }

                            if (headerTextId != -1) {
                                mBinding.tvHeaderText.setText(getResources().getString(headerTextId));
                                mBinding.rlHeader.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.rlHeader.setVisibility(View.GONE);
                            }
                        } else {
                            mBinding.rlHeader.setVisibility(View.GONE);
                        }

                        // An initial load replaces mUserList and reports the rows as starting at
                        // position 0 with a total equal to the row count; when no rows come back,
                        // the callback is not invoked and mUserList is left empty.
                        if (loadInitialCallback != null) {
                            mUserList.clear();
                            mUserList.addAll(data.getRows());
                            if (data.getRows().size() > 0) {
                                loadInitialCallback.onResult(data.getRows(), 0, data.getRows().size());
                            }
                        } else if (loadRangeCallback != null) {
                            mUserList.addAll(data.getRows());
                            loadRangeCallback.onResult(data.getRows());
                        }

                        // The empty-state view appears whenever mUserList is still empty after the
                        // load, with a hint to adjust the search settings.
                        mBinding.vbNoStranger.setMessage2(getString(R.string.adjust_settings));
                        mBinding.vbNoStranger.setVisibility(mUserList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);

                        Log.e(TAG, message);

                        // Every failure is logged, but only code 303 shows the server's message to
                        // the user.
                        if (code == 303) {
                            showToast(message);
                        }

                        mBinding.srlRefresh.setRefreshing(false);

                        mBinding.vbNoStranger.setMessage2(getString(R.string.net_issue));

                        // A failed initial load clears mUserList and reports an empty first page
                        // with total 0, so the empty-state view shows the network message. A
                        // failed range load reports an empty page and leaves the rows already
                        // loaded in place.
                        if (loadInitialCallback != null) {
                            mUserList.clear();
                            loadInitialCallback.onResult(new ArrayList<>(), 0, 0);
                            mBinding.vbNoStranger.setVisibility(View.VISIBLE);
                        } else if (loadRangeCallback != null) {
                            loadRangeCallback.onResult(new ArrayList<>());
                        }
                    }
                });
    }

    /**
     * Registers the network receiver, builds the adapter once, and starts observing the paged list
     * that loadData fills.
     */
    private void init() {
        registerBroadcastReceiver();

        if (mPagingRecyclerViewAdapter == null) {
            mPagingRecyclerViewAdapter = new PagingRecyclerViewAdapter<User>(mDiffCallback, this, R.layout.layout_list_user_item
                    , 64, 60, "VIEW_LIST", 0, 0, null, null);
            mPagingRecyclerViewAdapter.setOnItemListener(new PagingRecyclerViewAdapter.OnItemListener() {
                @Override
                public void onItemClick(ViewDataBinding binding, int position) {
                    // Adapter positions count a header view as row 0, so one is subtracted to
                    // reach the mUserList index; with a header, tapping position 3 opens
                    // mUserList.get(2).
                    int position1 = position;
                    if (mPagingRecyclerViewAdapter.getHeaderView() != null) {
                        position1 = position - 1;
                    }

                    Intent intent = new Intent(getActivity(), FriendProfileActivity.class);
                    intent.putExtra("userId", mUserList.get(position1).getId());
                    intent.putExtra("from", StrangerListFragment.class.getSimpleName());
                    // Request code 8 makes onActivityResult take back the edited User from the
                    // profile screen.
                    startActivityForResult(intent, 8);
                }

                @Override
                public void onLongItemClick(ViewDataBinding binding, int position) {

                }
            });
        }

        // Observed with the fragment as lifecycle owner; every new PagedList produced after an
        // invalidate replaces the adapter's list, and mDiffCallback works out which rows changed.
        new LivePagedListBuilder<>(new MyDataSourceFactory(), config).build().observe(this, userPagedList -> {
            mPagingRecyclerViewAdapter.submitList(userPagedList);
        });

        Log.i(TAG, "onCreate-->init");
    }

    /**
     * Request code 4: a RESULT_OK return reloads the list from the first page.
     */
    public void editFilterClick() {
        startActivityForResult(new Intent(getActivity(), EditFilterActivity.class), 4);
    }

    @Override
    public void itemClick1(View view) {
        // The row view's tag carries the user id; the first matching user in mUserList gets a
        // private chat, and an unknown id does nothing.
        String id = (String) view.getTag();
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(id)) {
                Map<String, String> params = new HashMap<>();
                params.put("targetId", mUserList.get(i).getId());
                params.put("title", mUserList.get(i).getShowName());
                params.put("from", StrangerListFragment.class.getSimpleName());
                ImTool.startPrivateChat(getActivity(), params);
                break;
            }
        }
    }

    @Override
    public void itemClick2(View view) {
        // Toggles friendship for the user whose id is in the view's tag, removing if already a
        // friend and adding otherwise; an id not found in mUserList is ignored.
        String id = view.getTag().toString();
        int modifyIndex = -1;
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(id)) {
                modifyIndex = i;
                break;
            }
        }

        if (modifyIndex < 0) return;

        if (mUserList.get(modifyIndex).isWhetherFriend()) {
            // The user's index is looked up again by id when the server answers.
            int finalModifyIndex = modifyIndex;
            new FriendManager().removeFriend(id, new ManagerCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    int index = indexOfUser(id);
                    if (index < 0) return;
                    mUserList.get(index).setWhetherFriend(false);

                    // The row is redrawn with the user as payload, shifted by one when a header
                    // view occupies position 0.
                    if (mPagingRecyclerViewAdapter.getHeaderView() == null) {
                        mPagingRecyclerViewAdapter.notifyItemChanged(index, mUserList.get(index));
                    } else {
                        mPagingRecyclerViewAdapter.notifyItemChanged(index + 1, mUserList.get(index));
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);

                    showToast(message);
                }
            });
        } else {
            int finalModifyIndex = modifyIndex;
            new FriendManager().addFriend(id, new ManagerCallBack<BasicManager.AddFriendReturn>() {
                @Override
                public void onSuccess(BasicManager.AddFriendReturn data) {
                    super.onSuccess(data);
                    int index = indexOfUser(id);
                    if (index < 0) return;
                    mUserList.get(index).setWhetherFriend(true);

                    if (mPagingRecyclerViewAdapter.getHeaderView() == null) {
                        mPagingRecyclerViewAdapter.notifyItemChanged(index, mUserList.get(index));
                    } else {
                        mPagingRecyclerViewAdapter.notifyItemChanged(index + 1, mUserList.get(index));
                    }

                    // When the server reports a match the match dialog opens for that user;
                    // otherwise the valuation dialog appears only if the reply asks for it.
                    if (data.getData()) {
                        showDialogMatch(index);
                    } else if (data.isShowValuationDialog()) {
                        ((BasicActivity) getActivity()).showValuationDialog();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);

                    showToast(message);
                }
            });
        }
    }

    /**
     * Scans mUserList in order and returns the first index with this id, or -1 when none matches.
     */
    private int indexOfUser(String id) {
        for (int i = 0; i < mUserList.size(); i++) {
            if (mUserList.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /**
     * position is an mUserList index. The dialog shows both users' head photos; starting a
     * conversation closes it and opens a private chat marked with the fromMatchDialog extra, while
     * the later button only closes it.
     */
    private void showDialogMatch(int position) {
        DialogMatch dialogMatch = new DialogMatch(getActivity())
                .setPhotos(MyApplication.mUser.getApHeadPhotoPath(), mUserList.get(position).getApHeadPhotoPath())
                .setStartConversationBtnOnClickListener((v) -> {
                    ((BasicActivity) getActivity()).cancelDialogAlert();
                    Map<String, String> params = new HashMap<>();
                    params.put("fromMatchDialog", "fromMatchDialog");
                    params.put("targetId", mUserList.get(position).getId());
                    params.put("title", mUserList.get(position).getShowName());
                    params.put("from", StrangerListFragment.class.getSimpleName());
                    ImTool.startPrivateChat(getActivity(), params);
                }).setLaterBtnOnClickListener((v) -> ((BasicActivity) getActivity()).cancelDialogAlert());
        ((BasicActivity) getActivity()).showCenterDialogAlert(dialogMatch, true, true);
    }

    /**
     * Rows are the same item when their ids are equal, and unchanged when their toString outputs
     * are equal, so a change counts only if User.toString reflects it.
     */
    DiffUtil.ItemCallback<User> mDiffCallback = new DiffUtil.ItemCallback<User>() {
        @Override
        public boolean areItemsTheSame(@NonNull User oldItem, @NonNull User newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull User oldItem, @NonNull User newItem) {
            return oldItem.toString().equals(newItem.toString());
        }
    };

    /**
     * Invalidating makes the factory create a new source, which calls loadInitial and fetches
     * again from order value 0.
     */
    @Override
    public void onRefresh() {
        mMyDataSource.invalidate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    mMyDataSource.invalidate();
                    break;
                case 8:
                    // Every entry with the returned user's id is replaced and its row redrawn; the
                    // loop keeps scanning after a match.
                    User user = (User) data.getSerializableExtra("user");

                    if (user != null) {
                        for (int i = 0; i < mUserList.size(); i++) {
                            if (user.getId().equals(mUserList.get(i).getId())) {
                                mUserList.set(i, user);

                                if (mPagingRecyclerViewAdapter.getHeaderView() == null) {
                                    mPagingRecyclerViewAdapter.notifyItemChanged(i, user);
                                } else {
                                    mPagingRecyclerViewAdapter.notifyItemChanged(i + 1, user);
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any subscriptions added to mDisposable when the fragment is destroyed.
        mDisposable.clear();
        unRegisterBroadcastReceiver();
    }

    private MyBroadcastReceiver mMyBroadcastReceiver;

    /**
     * A NET_WORK_AVAILABLE broadcast reloads the list from the first page; NET_WORK_UNAVAILABLE is
     * received but changes nothing.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "NET_WORK_AVAILABLE":
                    mMyDataSource.invalidate();
                    break;
                case "NET_WORK_UNAVAILABLE":
                    break;
            }
        }
    }

    /**
     * Registers once against the hosting activity; onDestroy unregisters through the same
     * activity, so both calls need the fragment to be attached.
     */
    private void registerBroadcastReceiver() {
        if (mMyBroadcastReceiver == null) {
            mMyBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("NET_WORK_AVAILABLE");
            filter.addAction("NET_WORK_UNAVAILABLE");
            getActivity().registerReceiver(mMyBroadcastReceiver, filter);
        }
    }

    private void unRegisterBroadcastReceiver() {
        if (mMyBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mMyBroadcastReceiver);
        }
    }
}
