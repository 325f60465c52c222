/*
 * Shows a list of other users in one of four kinds, chosen by the intent's "mType" extra, in a
 * RecyclerView inside a pull-to-refresh layout. The screen has a title per kind and an upgrade
 * button. onCreate reads the kind, wires the adapter, title bar, refresh and load-more listeners
 * and the purchase launcher, and registers a blocked-user receiver. It then calls initData, which
 * either starts the paged list or shows only a count banner. loadData serialises loads through the
 * loading flag and runs friendListLoadCoroutine in lifecycleScope. The receiver edits the
 * adapter's list directly and is unregistered in onDestroy.
 */
package com.td.transdr.ui.friend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cropper.ResultContract
import app.friend.recyclerView
import app.friend.refreshLayout
import binding.VipBinding
import coil.transform.RoundedCornersTransformation
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.FileLogger
import util.ViewUtils

class FriendListActivity : BaseActivity() {

    companion object {
        /**
         * Default for getIntExtra when "mType" is missing. It matches no title branch, so the
         * title is empty, and initData treats it like types 1 and 2, where the list depends on the
         * VIP flag.
         */
        private const val UNSET = -1
    }

    /**
     * Lazy, so the first access in onCreate inflates it, and setContentView and every later access
     * share that one instance.
     */
    val binding: VipBinding by lazy { VipBinding.inflate(this) }
    /** The list loader reads the binding under this name. */
    val mBinding: VipBinding get() = binding
    /**
     * Set in onCreate to a rounding of 2 dp converted to pixels; it is public and is not read
     * again in this class.
     */
    lateinit var mRoundedCornersTransformation: RoundedCornersTransformation
    /**
     * Assigned in onCreate before the RecyclerView is wired; the blocked-user receiver removes
     * rows from its users list.
     */
    lateinit var userListAdapter: FriendMultiAdapter
    /** The list loader reads the adapter under this name. */
    val mUserListAdapter: FriendMultiAdapter get() = userListAdapter
    /**
     * Only logged in loadData; nothing in this class changes it.
     */
    var mNoMoreData: Boolean = false
    /** Rows loaded so far; the next page starts here. */
    var mOffset: Int = 0
    /**
     * Re-entrancy guard for loadData. It is set true before the coroutine starts and cleared in
     * its finally, so a pull-to-refresh that arrives during a load-more is dropped rather than
     * queued.
     */
    var loading: Boolean = false
    @JvmField
    var type: Int? = null
    private var userBlockedReceiver: BroadcastReceiver? = null

    /**
     * Kept so the upgrade button can launch it later; registration happens in onCreate because the
     * result API requires registering before the activity is started.
     */
    private var activityResultLauncher: ActivityResultLauncher<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the title is chosen and before initData, since both branch on type.
        readIntentType(intent)
        // The subscription screen (ResultContract 1); a purchase marks the user VIP and reloads
        // (FriendListListeners).
        @Suppress("UNCHECKED_CAST")
        activityResultLauncher = registerForActivityResult(
            ResultContract(this, 1) as ActivityResultContract<Unit, Any?>,
            FriendListListeners(this) as ActivityResultCallback<Any?>
        )
        mRoundedCornersTransformation = RoundedCornersTransformation(ViewUtils.dpToPx(this, 2.0f))
        userListAdapter = FriendMultiAdapter(this@FriendListActivity)
        binding.layoutId.recyclerView.apply {
            adapter = userListAdapter
            val llLayoutManager = LinearLayoutManager(this@FriendListActivity)
            llLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = llLayoutManager
            // The divider uses the same vertical orientation as the layout manager, so a line is
            // drawn between rows.
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    llLayoutManager.orientation
                )
            )
        }
        (binding.laiTitle.layoutParams as LinearLayoutCompat.LayoutParams).apply {
            // Offsets the title bar by the status bar height. The params are assigned back on the
            // next statement so the view takes the new margin.
            topMargin = DisplayUtils.statusBarHeight
        }.also {
            binding.laiTitle.layoutParams = it
        }
        binding.laiTitle.apply {
            // Types 1–4 pick a title string; any other value, including UNSET and null, gives an
            // empty centre text.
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
                VipLayoutBinder(this@FriendListActivity, 0).invoke()
            }
        }
        // One listener object serves both pull-to-refresh and load-more.
        val listeners = FriendListListeners(this)
        binding.layoutId.refreshLayout.setOnRefreshListener(listeners)
        binding.layoutId.refreshLayout.setOnLoadMoreListener(listeners)
        // The contract takes Unit as input; the safe call means nothing happens if the launcher
        // was never registered.
        binding.actvUpgrade.setOnClickListener {
            activityResultLauncher?.launch(Unit)
        }
        registerBroadcastReceiver()
        initData()
    }

    /**
     * Chooses between the paged list and the count-only view from the current user's vipFlag and
     * the type. It is public, so it can be run again after the VIP state changes.
     */
    fun initData() {
        // VIP users get the paged list for every type; others get it only for types 3 and 4.
        // Otherwise refresh and load-more are disabled and only the count banner is shown.
        if (DisplayUtils.currentUser?.vipFlag == true
            || type == 3
            || type == 4) {
            binding.layoutId.refreshLayout.setEnableRefresh(true)
            binding.layoutId.refreshLayout.setEnableLoadMore(true)
            binding.llcUpgrade.visibility = View.GONE
            binding.layoutId.recyclerView.visibility = View.VISIBLE
            loadData(true, false)
        } else {
            binding.layoutId.refreshLayout.setEnableRefresh(false)
            binding.layoutId.refreshLayout.setEnableLoadMore(false)
            // showFriendCount is suspended on the main thread inside lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                showFriendCount(this@FriendListActivity)
            }
        }
    }

    private fun readIntentType(intent: Intent?) {
        // A null intent gives null, and a missing extra gives UNSET. Either way the type matches
        // none of 1–4.
        type = intent?.getIntExtra("mType", UNSET)
    }

    /**
     * isRefresh restarts at offset 0 and replaces the list; otherwise the next page is appended.
     * With showLoading false the loading animation covers the list while it loads (a pull to
     * refresh shows its own header instead).
     */
    fun loadData(isRefresh: Boolean, showLoading: Boolean) {
        // Logged before the guard, so calls dropped because a load is in flight still appear in
        // the log.
        friendListLogger.d("loadData refresh = $isRefresh, mLoading = $loading, mNoMoreData = $mNoMoreData")
        if (loading) {
            return
        }
        // Set synchronously on the caller's thread before launching, so a second call made before
        // the coroutine starts is already rejected.
        loading = true
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                friendListLoadCoroutine(isRefresh, showLoading)
            } finally {
                // Also cleared when the loader returns early or fails.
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
        // Only the type is updated. The title and list keep their old state until initData or
        // loadData runs again.
        readIntentType(intent)
    }

    fun registerBroadcastReceiver() {
        userBlockedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // A blocked user's row leaves the list.
                if (intent.action == "com.td.transdr.USER_BLOCKED") {
                    val blockedUserId = intent.getStringExtra("userId")
                    // Matches by equality with the extra. If "userId" is missing (null), only rows
                    // whose id is also null are removed.
                    userListAdapter.users.removeAll { it.id == blockedUserId }
                    // removeAll changes the backing list without telling the adapter, so a full
                    // rebind is needed; the removed positions are not tracked.
                    userListAdapter.notifyDataSetChanged()
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.td.transdr.USER_BLOCKED")
        // From API 33 the export flag is passed, so only broadcasts from this app or the system
        // reach the receiver; older versions take no flag.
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
        // Unregisters only when a receiver was created, which registerBroadcastReceiver does
        // during onCreate.
        userBlockedReceiver?.let {
            unregisterReceiver(it)
        }
    }

}

/** The friend lists' file logger (held by LazyDefaultHolder). */
internal val friendListLogger: FileLogger get() = LazyDefaultHolder.lazyValue.value as FileLogger
