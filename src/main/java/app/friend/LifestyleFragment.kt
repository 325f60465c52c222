/*
 * Shows lifestyle posts in a pull-to-refresh, paged list. The fragment holds the paging state
 * (page number, loading and no-more-data flags) and the pixel sizes and decorations the list
 * pieces read. loadData refuses to overlap loads and hands the work to LifestyleListLoadCoroutine
 * on the main dispatcher. The two activity-result launchers and the refresh and load-more
 * listeners all go through LifeStyleCallbacks, told apart by kinds 0 to 3. onViewCreated registers
 * these and builds the list before its first loadData(true, false).
 */
package app.friend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentLifestyleBinding
import androidx.activity.result.contract.ActivityResultContract
import coil.transform.RoundedCornersTransformation
import com.td.transdr.ui.main.LifeStyleListAdapter
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import decoration.GridSpacingDecoration
import util.ViewUtils as CoroutineLauncher
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.base.PhotoBaseFragment
import com.td.transdr.view.MySmartRefreshLayout
import com.td.transdr.viewmodel.FriendViewModel
import com.td.transdr.viewmodel.LifestyleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.FileLogger

class LifestyleFragment : PhotoBaseFragment() {

    val lifestyleViewModel: LifestyleViewModel by viewModels()
    /**
     * Scoped to this fragment. The menu and profile coroutines reach it through the fragment to
     * fetch other users' info.
     */
    val friendViewModel: FriendViewModel by viewModels()
    /**
     * Width of one cell in a three-column layout with 8 dp dividers, set in onViewCreated. It
     * stays 0 when no activity is attached then.
     */
    var gridItemWidth = 0
    @JvmField
    var hasLoadedOnce = false
    /**
     * Only loadData sets this here. Until something clears it, every later loadData call returns
     * without loading.
     */
    var loading = false
    var noMoreData = false

    /**
     * Starts at INITIAL_PAGE (0).
     */
    var pageNumber = INITIAL_PAGE
    lateinit var itemDecoration: RoundedCornersTransformation
    lateinit var lifestyleAdapter: LifeStyleListAdapter

    /** The adapter under the name the list pieces use. */
    val mLifestyleListAdapter: LifeStyleListAdapter get() = lifestyleAdapter
    @JvmField
    var selectedLifeStyle: LifeStyle? = null
    /**
     * This launcher takes no input and uses callback kind 0. secondResultLauncher below takes a
     * LifeStyle and uses kind 1.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Unit>
    lateinit var secondResultLauncher: ActivityResultLauncher<LifeStyle>
    /**
     * The four spacings are pixel values converted from dp in onViewCreated. They stay 0 without
     * an activity.
     */
    var spacingFirst = 0
    var spacingSecond = 0
    var rowSpacingThird = 0
    var rowSpacingFourth = 0
    lateinit var gridDecoration: GridSpacingDecoration
    val binding by lazy { FragmentLifestyleBinding.inflate(layoutInflater) }

    /** The same binding under the name the list pieces use. */
    val mBinding: FragmentLifestyleBinding get() = binding

    /**
     * Both flags pass unchanged to the load coroutine. For example, two quick pull-to-refreshes
     * start one load, because the second call sees loading already true.
     */
    fun loadData(loadFromStart: Boolean, isOnlyLoading: Boolean) {
        FileLogger.debug(
            lifestyleLogger,
            "loadData refresh = $loadFromStart, mLoading = $loading, mNoMoreData = $noMoreData"
        )
        if (loading) return
        loading = true
        // lifecycleScope cancels the load when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            LifestyleListLoadCoroutine(loadFromStart, this@LifestyleFragment, isOnlyLoading).run()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each contract is paired with the callback of the same kind. The casts fit the contracts
        // to the launchers' declared input types.
        @Suppress("UNCHECKED_CAST")
        resultLauncher = registerForActivityResult(LifestyleActivityContract(this, 0) as ActivityResultContract<Unit, Any>, LifeStyleCallbacks(this, 0))
        @Suppress("UNCHECKED_CAST")
        secondResultLauncher = registerForActivityResult(LifestyleActivityContract(this, 1) as ActivityResultContract<LifeStyle, Any>, LifeStyleCallbacks(this, 1))
        val binding = this.binding
        val layoutParams = binding.titleBar.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.topMargin = DisplayUtils.statusBarHeight
        binding.titleBar.layoutParams = layoutParams
        // The lifestyle title has no right-hand action.
        binding.titleBar.setRightClick {}
        binding.addButton.setOnClickListener {
            // A new post reloads the list (LifeStyleCallbacks kind 0).
            resultLauncher.launch(Unit)
        }
        // Callback kind 2 handles pull-to-refresh and kind 3 handles load-more.
        val boundedLaunch = binding.contentBinding.refreshLayout as MySmartRefreshLayout
        boundedLaunch.setOnRefreshListener(LifeStyleCallbacks(this, 2))
        boundedLaunch.setOnLoadMoreListener(LifeStyleCallbacks(this, 3))
        // Every size, decoration and the adapter need the activity as a context. With no activity
        // attached, all of them are skipped.
        val style = activity
        if (style != null) {
            // Image corners are rounded by 2 dp, converted to pixels.
            itemDecoration = RoundedCornersTransformation(CoroutineLauncher.dpToPx(style, 2F))
            spacingFirst = CoroutineLauncher.dpToPx(style, 19.88F).toInt()
            spacingSecond = CoroutineLauncher.dpToPx(style, 16F).toInt()
            rowSpacingThird = CoroutineLauncher.dpToPx(style, 20.2F).toInt()
            rowSpacingFourth = CoroutineLauncher.dpToPx(style, 16F).toInt()
            val dividerLength = CoroutineLauncher.dpToPx(style, 8F).toInt()
            // The cell width is derived from the full screen width, three columns and the 8 dp
            // divider in pixels.
            gridItemWidth = getGridItemWidth(DisplayUtils.screenWidth, 3, dividerLength)
            gridDecoration = GridSpacingDecoration(3, dividerLength)
            // The adapter gets this fragment so it can read the sizes, decorations and launchers
            // set above.
            lifestyleAdapter = LifeStyleListAdapter(this, style)
            val recyclerView = binding.contentBinding.recyclerView as RecyclerView
            recyclerView.setAdapter(lifestyleAdapter)
            recyclerView.setLayoutManager(LinearLayoutManager(null))
        }
        // Each view creation loads from the start, with isOnlyLoading false.
        loadData(true, false)
    }

    companion object {
        /**
         * Index of the first page requested.
         */
        const val INITIAL_PAGE = 0
    }
}
