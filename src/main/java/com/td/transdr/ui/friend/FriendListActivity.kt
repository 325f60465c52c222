package com.td.transdr.ui.friend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import com.td.transdr.view.MySmartRefreshLayout
import contract.BeautifulProfilePreviewActivityContract
import databinding.ActivityFriendListBinding
import image.CornerTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ViewUtils

/**
 * Shows a paged list of users, 20 per page. The list is picked by the "mType" extra: 1 viewed me,
 * 2 friended me, 3 friends, 4 matches.
 */
class FriendListActivity : BaseActivity() {

    companion object {
        /**
         * Default for a missing "mType". It matches no branch, so the title is empty and loadData
         * gets a null list.
         */
        private const val UNSET = -1
    }

    private val binding: ActivityFriendListBinding by lazy { ActivityFriendListBinding.inflate(layoutInflater) }
    var cornerTransform: CornerTransform? = null
    private lateinit var userListAdapter: FriendMultiAdapter
    /**
     * Set once a page comes back with fewer than 20 items. After that, load-more stops at once
     * until a refresh clears it.
     */
    private var noMoreData: Boolean = false
    private var pageNumber: Int = 0
    /**
     * True while a request is in flight, so overlapping refresh and load-more calls are dropped.
     */
    private var loading: Boolean = false
    /**
     * Null only when the intent itself is null; a missing extra gives UNSET.
     */
    private var type: Int? = null
    private var userBlockedReceiver: BroadcastReceiver? = null

    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the title and initData, since both branch on type.
        readIntentType(intent)
        cornerTransform = CornerTransform(ViewUtils.dpToPx(this, 2.0f))
        userListAdapter = FriendMultiAdapter(this@FriendListActivity)
        binding.layoutList.rvUserList.apply {
            adapter = userListAdapter
            val llLayoutManager = LinearLayoutManager(this@FriendListActivity)
            llLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = llLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    llLayoutManager.orientation
                )
            )
        }
        (binding.layoutTop.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            topMargin = DisplayUtils.statusBarHeight
        }.also {
            binding.layoutTop.layoutParams = it
        }
        binding.layoutTop.apply {
            val centerText = when(type) {
                1 -> {
                    this@FriendListActivity.getString(R.string.viewed_me)
                }
                2 -> {
                    this@FriendListActivity.getString(R.string.friended_me)
                }
                3 -> {
                    this@FriendListActivity.getString(R.string.friends)
                }
                4 -> {
                    this@FriendListActivity.getString(R.string.matches)
                }
                else -> ""
            }
            setCenterText(centerText, false)
            setLeftClick {
                finish()
            }
        }
        (binding.layoutList.refreshLayout as MySmartRefreshLayout).setOnRefreshListener {
            pageNumber = 0
            loadData(true, false)
        }
        (binding.layoutList.refreshLayout as MySmartRefreshLayout).setOnLoadMoreListener {
            loadData(false, false)
        }
        // Toggles select mode and clears every selection, so no item stays checked across modes.
        binding.ivEdit.setOnClickListener {
            userListAdapter.apply {
                isSelectMode = editFlag.not()
                editFlag = editFlag.not()
                for (i in mData) {
                    i.selectedFlag = false
                }
                notifyDataSetChanged()
            }
        }
        registerBroadcastReceiver()
        initData()
    }

    private fun initData() {
        // VIP users get the paged list for every type; others get it only for types 3 and 4.
        // Otherwise refresh and load-more are disabled and only the counts in the bottom bar are
        // shown.
        if (DisplayUtils.getCurrentUser()?.vipFlag == true
            || type == 3
            || type == 4) {
            (binding.layoutList.refreshLayout as MySmartRefreshLayout).setEnableRefresh(true)
            (binding.layoutList.refreshLayout as MySmartRefreshLayout).setEnableLoadMore(true)
            binding.llBottom.visibility = View.GONE
            loadData(true, false)
        } else {
            (binding.layoutList.refreshLayout as MySmartRefreshLayout).setEnableRefresh(false)
            (binding.layoutList.refreshLayout as MySmartRefreshLayout).setEnableLoadMore(false)
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    withContext(Dispatchers.IO) {
                        // The async block is empty; the loader is run on IO and its counts are
                        // read back on Main below.
                        getFriendLoader()?.async {

                        }?.invoke()
                    }
                    binding.tvProtectedNum.text = "${getFriendLoader()?.hiddenNum?.value}"
                    binding.tvPv.text = "${getFriendLoader()?.viewed?.value}"

                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // The bottom bar is shown even when fetching the counts failed.
                    binding.llBottom.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun readIntentType(intent: Intent?) {
        type = intent?.getIntExtra("mType", UNSET)
        // A result launcher exists only for types 1 and 2. A successful preview result reloads
        // from the first page.
        if (type == 1 || type == 2) {
            activityResultLauncher = registerForActivityResult(
                BeautifulProfilePreviewActivityContract(this)
            ) { isSuccess ->
                if (isSuccess == true) {
                    loadData(true, false)
                }
            }
        }
    }

    /**
     * refresh restarts at page 0 and replaces the list; otherwise the next page is appended. With
     * reloadAfterUnfriend the current empty view is kept, and the empty layout is set only if the
     * adapter ends up empty after a failure.
     */
    private fun loadData(refresh: Boolean, reloadAfterUnfriend: Boolean) {
        logger.debug("loadData refresh = $refresh, mLoading = $loading, mNoMoreData = $noMoreData")
        if (loading) {
            return
        }
        // Set before launching, so a second call before the coroutine starts returns early.
        loading = true
        lifecycleScope.launch(Dispatchers.Main) {
            if (refresh) {
                pageNumber = 0
                noMoreData = false
            } else {
                // The early return must clear loading itself, since it skips the finally below.
                if (noMoreData) {
                    (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore()
                    loading = false
                    return@launch
                }
            }
            if (reloadAfterUnfriend.not()) {
                userListAdapter.setEmptyView(R.layout.layout_empty)
            }
            try {
                val list = when(type) {
                    1 -> {
                        val chatListData = HttpUtils.getApi()
                            .viewedMePaging(pageNumber++, 20)
                            .awaitWithoutErrorHandler()
                        if (chatListData.isSuccess()) {
                            // Records without userDetails are dropped before display.
                            chatListData.data?.records?.filter{ it.userDetails != null }
                        } else {
                            if (reloadAfterUnfriend) {
                                if (userListAdapter.data.isEmpty()) {
                                    userListAdapter.setEmptyView(R.layout.layout_empty)
                                }
                            }
                            throw ResponseThrowable(
                                chatListData.code,
                                this@FriendListActivity,
                                chatListData.msg ?: "",
                                chatListData.data
                            )
                        }
                    }
                    2 -> {
                        val friendData = HttpUtils.getApi()
                            .friendedMePaging(pageNumber++, 20)
                            .awaitWithoutErrorHandler()
                        if (friendData.isSuccess()) {
                            friendData.data?.records
                        } else {
                            if (reloadAfterUnfriend) {
                                if (userListAdapter.data.isEmpty()) {
                                    userListAdapter.setEmptyView(R.layout.layout_empty)
                                }
                            }
                            throw ResponseThrowable(
                                friendData.code,
                                this@FriendListActivity,
                                friendData.msg ?: "",
                                friendData.data
                            )
                        }
                    }
                    3, 4 -> {
                        val clientData = HttpUtils.getApi()
                            .featuresUsersList(pageNumber++, 20, type)
                            .awaitWithoutErrorHandler()
                        if (clientData.isSuccess()) {
                            clientData.data?.records
                        } else {
                            if (reloadAfterUnfriend) {
                                if (userListAdapter.data.isEmpty()) {
                                    userListAdapter.setEmptyView(R.layout.layout_empty)
                                }
                            }
                            throw ResponseThrowable(
                                code = clientData.code,
                                context = this@FriendListActivity,
                                msg = clientData.msg ?: "",
                                obj = clientData.data
                            )
                        }
                    }
                    else -> {
                        null
                    }
                }
                // Null means an unknown type or a response without data. Both spinners stop as
                // failed.
                if (list == null) {
                    (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishRefresh(false)
                    (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore(false)
                    if (reloadAfterUnfriend) {
                        if (userListAdapter.data.isEmpty()) {
                            userListAdapter.setEmptyView(R.layout.layout_empty)
                        }
                    }
                    return@launch
                }
                // An empty first page clears the list and marks the end.
                if (refresh && list.isEmpty()) {
                    noMoreData = true
                    userListAdapter.setList(null)
                } else if (refresh) {
                    if (list.size < 20) {
                        noMoreData = true
                    }
                    // A null entry in the page closes the activity instead of being shown.
                    if (list.contains(null)) {
                        (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishRefresh(false)
                        (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore(false)
                        onBackClick()
                        return@launch
                    }
                    userListAdapter.setList(list)
                } else {
                    if (list.size < 20) {
                        noMoreData = true
                    }
                    if (list.contains(null)) {
                        (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishRefresh(false)
                        (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore(false)
                        onBackClick()
                        return@launch
                    }
                    userListAdapter.addData(list)
                }
                // The footer shows the end state when no more pages remain; otherwise load-more
                // stays enabled.
                if (noMoreData) {
                    (binding.layoutList.refreshLayout as MySmartRefreshLayout)
                        .finishLoadMoreWithNoMoreData()
                } else {
                    (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore(true)
                }
                (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishRefresh(true)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // ResponseThrowable thrown for unsuccessful responses above lands here too.
                ThrowableHandler(this@FriendListActivity).handleThrowable(throwable)
                (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishRefresh(false)
                (binding.layoutList.refreshLayout as MySmartRefreshLayout).finishLoadMore(false)
                if (reloadAfterUnfriend) {
                    if (userListAdapter.data.isEmpty()) {
                        userListAdapter.setEmptyView(R.layout.layout_empty)
                    }
                }
            } finally {
                // Runs on every path that reaches the try, including the early returns inside it.
                loading = false
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the type is re-read. The title and list keep their state until the next load.
        readIntentType(intent)
    }

    fun registerBroadcastReceiver() {
        userBlockedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // A missing userId is passed to removeAt as an empty string.
                if (intent.action == "com.td.transdr.USER_BLOCKED") {
                    val blockedUserId = intent.getStringExtra("userId")
                    userListAdapter.removeAt(blockedUserId ?: "")
                    userListAdapter.notifyDataSetChanged()
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.td.transdr.USER_BLOCKED")
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            this@FriendListActivity.registerReceiver(
                userBlockedReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            this@FriendListActivity.registerReceiver(userBlockedReceiver, intentFilter)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here because it was registered in onCreate.
        userBlockedReceiver?.let {
            unregisterReceiver(it)
        }
    }

}
