/*
 * Shows a grid of users with paged loading, pull-to-refresh, a search filter and a verification
 * header. The loading flag stops loadUsers requests from overlapping. Refresh, a saved filter and
 * a user-blocked broadcast reload from the first page, and scrolling to the bottom fetches the
 * next page. showPendingStatus sets the header, and BadgeRefreshAction also calls it when the
 * user's row changes. The three Shown flags keep a state from reappearing until the verification
 * screen returns. The binding lives as long as the fragment, so onViewCreated removes old
 * decorations and receivers before adding new ones.
 */
package app.friend

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserListBinding
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.User
import com.td.transdr.ui.base.PhotoBaseFragment
import com.td.transdr.viewmodel.UserViewModel
import decoration.GridSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.contract.ActivityResultContract
import app.cropper.ClickHandler
import app.cropper.ResultContract
import com.td.transdr.ui.user.verify.VerifyActivity as IdentityAuthActivity
import util.ViewUtils.dpToPx
import logging.FileLogger

class UserListFragment : PhotoBaseFragment() {

    /**
     * Lazy and held by the fragment, so a recreated view gets the same view tree, and
     * onViewCreated may run on it again.
     */
    val mBinding by lazy { UserListBinding.inflate(layoutInflater) }

    val viewModel: UserViewModel by viewModels()

    /** Paging cursor: the orderValue of the last user loaded; 0 starts again. */
    var mOrderValue: Long = 0

    /** Set when the last page was shorter than a full page. */
    var mNoMoreData = false

    companion object {
        const val defaultState: Int = 0
    }

    /**
     * Assigned in onViewCreated only when activity is non-null.
     */
    lateinit var mUserListAdapter: UserListAdapter

    private var userBlockedReceiver: BroadcastReceiver? = null

    /**
     * Gap between columns in pixels, converted from 8dp in onViewCreated.
     */
    private var pixelSpacing: Int = 0

    private var lastUpdateTime: Long = 0L

    private var hasLoadedFromNet: Boolean = false

    // Prevents a second request while one is still running
    var loading: Boolean = false


    /// 当前显示的状态头部（已认证/审核中/未认证等）
    /// 记录已显示过的状态，防止重复弹出
    var verifiedShown: Boolean = false
    var pendingShown: Boolean = false
    var unverifiedShown: Boolean = false

    /**
     * Returns at once while a load is running, so a burst of scroll events near the bottom starts
     * one request. The flag is set before the launch, so a second call in the same frame is
     * already blocked.
     */
    fun loadUsers(isLoadMore: Boolean, isFirstLoad: Boolean) {
        if (loading) return
        loading = true

        lifecycleScope.launch(Dispatchers.Main) {
            // The first argument restarts from the first page; the second keeps the rows and the
            // loading animation. The loader stops the refresh spinner and clears loading.
            loadUsersData(isLoadMore, isFirstLoad)
            loading = false
            // Set only here, once a load has finished.
            hasLoadedFromNet = true
        }
    }

    // Shows the verification header unless the user is VIP or the state was already shown
    fun showPendingStatus(user: User?) {
        userListLogger.d("showPendingStatus ${user?.isTrueVip}, ${user?.verifiedStatus}")
        // The cases are checked in order, so a null or VIP user always hides the header, whatever
        // their status. Each status shows its text only while its Shown flag is false, and any
        // other status hides the header. For example, a pending user with pendingShown false gets
        // header_pending; once pendingShown is true, the same call hides the header.
        val headerText = when {
            user == null || user.isTrueVip -> null

            user.verifiedStatus == "verified" -> {
                if (!verifiedShown) {
                    getText(R.string.header_verified).toString()
                } else null
            }

            user.verifiedStatus == "pending" -> {
                if (!pendingShown) {
                    getText(R.string.header_pending).toString()
                } else null
            }

            // This is one condition, unlike the two cases above, but it has the same effect: once
            // shown, unverified falls through to else.
            user.verifiedStatus == "unverified" && !unverifiedShown -> {
                getText(R.string.header_unverified).toString()
            }

            else -> null
        }

        // Null text hides the whole header, so old text never stays visible.
        if (headerText != null) {
            mBinding.tvHeader.text = headerText
            mBinding.layoutHeader.visibility = View.VISIBLE
        } else {
            mBinding.layoutHeader.visibility = View.GONE
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, // 布局视图的填充器
        container: ViewGroup?, // 布局视图的父容器
        savedInstanceState: Bundle? // 保存的视图状态的 Bundle 实例
    ): View {
        // Each call returns the same root because the binding is lazy.
        return mBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()

        // 注销 BroadcastReceiver
        userBlockedReceiver?.let {
            // The receiver was registered on the activity, so it is unregistered there too.
            activity?.unregisterReceiver(it)
        }
        userBlockedReceiver = null
    }


    /**
     * Assigned in onViewCreated after the header click listeners are set. Those listeners read it
     * only when clicked, and by then it has a value.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /** The search filter screen; a saved filter reloads the list from the first page. */
    @Suppress("UNCHECKED_CAST")
    private val filterLauncher = registerForActivityResult(ResultContract(this, 2) as ActivityResultContract<Unit, Any>) {
        // The contract's output is cast to Boolean, and any other type throws. false leaves the
        // list unchanged.
        if (it as Boolean) loadUsers(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.layoutTitle.run {
            (layoutParams as LinearLayoutCompat.LayoutParams).topMargin = DisplayUtils.statusBarHeight
            layoutParams = layoutParams
            setRightClick {
                filterLauncher.launch(Unit)
            }
        }

        mBinding.layoutContent.run {
            refreshLayout.setOnRefreshListener {
                // Pull-to-refresh reloads from the first page.
                loadUsers(true, false)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // dy > 0 ignores upward scrolls and layout passes. canScrollVertically(1) is
                    // false once the last row is fully in view, and that fetches the next page.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadUsers(false, false)
                    }
                }
            })
        }

        mBinding.layoutHeader.run {
            setOnClickListener {
                // Only the unverified state opens the verification screen from the header
                // background; other states ignore the click.
                if (unverifiedShown){
                    activityResultLauncher.launch(Intent(requireContext(), IdentityAuthActivity::class.java))
                }
            }
        }
        // The header's text marks the state as shown, opens the verification for an unverified
        // user and hides the header (ClickHandler kind 2).
        mBinding.tvHeader.setOnClickListener(ClickHandler(2, mBinding, this))

        // Whatever the verification screen returns, all three flags are reset, so the next
        // showPendingStatus can show the header again.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            pendingShown = false
            unverifiedShown = false
            verifiedShown = false
        }

        activity?.let { activity ->
            // 根据屏幕宽度动态调整列数
            val smallest = (activity.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            // Large and extra-large screen buckets get 5 columns; normal and small screens get 3.
            val spanCount = if (smallest >= Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 3
            val spacingDp = 8f      // 列间距（dp）
            pixelSpacing = dpToPx(activity, spacingDp).toInt()
            val itemWidth = getGridItemWidth(DisplayUtils.screenWidth, spanCount, pixelSpacing)

            mUserListAdapter = UserListAdapter(this, activity, spanCount, itemWidth)
            mBinding.layoutContent.recyclerView.adapter = mUserListAdapter
            // Removes decorations left by an earlier onViewCreated on the same RecyclerView;
            // otherwise each pass would add another spacing decoration and the gaps would grow.
            while (mBinding.layoutContent.recyclerView.itemDecorationCount > 0) {
                mBinding.layoutContent.recyclerView.removeItemDecorationAt(0)
            }
            mBinding.layoutContent.recyclerView.addItemDecoration(
                GridSpacingDecoration(spanCount, pixelSpacing))
            // Uses the same spanCount as the adapter's item width and the decoration, so columns
            // and gaps line up.
            mBinding.layoutContent.recyclerView.layoutManager = GridLayoutManager(activity, spanCount)
        }

        // Unregisters a receiver left by an earlier view creation before a new one is made, so one
        // broadcast causes only one reload.
        userBlockedReceiver?.let {
            activity?.unregisterReceiver(it)
        }

        // 初始化 BroadcastReceiver
        userBlockedReceiver = object : BroadcastReceiver() {
            // Any matching broadcast reloads from the first page; the intent's contents are not
            // read.
            override fun onReceive(context: Context?, intent: Intent?) {
                loadUsers(true, false)
            }
        }

        // 注册 BroadcastReceiver
        val intentFilter = IntentFilter().apply {
            addAction("com.td.transdr.USER_BLOCKED")
        }

        // From Android 13 on, a receiver registered at runtime must state whether it is exported;
        // NOT_EXPORTED stops other apps from delivering this action to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(userBlockedReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(userBlockedReceiver, intentFilter)
        }

        // The first page is fetched each time the view is created.
        loadUsers(true, false)

        val user = DisplayUtils.currentUser
        // The header is set from the cached user right away, and BadgeRefreshAction updates it
        // when the user's row changes.
        if (user!=null) {
            showPendingStatus(user)
        }
    }
}

/** The user list tab's file logger. */
internal val userListLogger: FileLogger by lazy { FileLogger("UserListFragment") }
