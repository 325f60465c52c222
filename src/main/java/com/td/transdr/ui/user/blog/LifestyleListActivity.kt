/*
 * Lists the "My Lifestyle" posts in a pull-to-refresh list that can load more. onCreate registers
 * the launcher that brings back the detail screen's answer, then sets up the title bar, the
 * refresh and load-more listeners and the adapter. It then reads the user id from the intent and
 * starts the first load. loadData is the one entry point for loading: while isLoading is set, it
 * drops any new call, and the fetch itself runs in loadLifestyleListCoroutine on the Main
 * dispatcher.
 */
package com.td.transdr.ui.user.blog

import com.td.transdr.ui.main.LifeStyleListAdapter
import androidx.activity.result.contract.ActivityResultContract
import app.cropper.ResultContract
import app.friend.recyclerView
import app.friend.refreshLayout
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.base.BaseBlogActivity
import com.td.transdr.view.MySmartRefreshLayout
import app.ui.binding.ActivityRecyclerviewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifestyle.detail.LifestyleListLambda
import app.lifestyle.detail.LoggerHolder
import app.lifestyle.detail.loadLifestyleListCoroutine

class LifestyleListActivity : BaseBlogActivity() {
    val binding: ActivityRecyclerviewBinding by lazy { ActivityRecyclerviewBinding.inflate(layoutInflater) }

    /** The same binding under the name the list pieces use. */
    val mBinding: ActivityRecyclerviewBinding get() = binding
    lateinit var mLifestyleListAdapter: LifeStyleListAdapter
    @JvmField
    var lifeStyle: LifeStyle? = null
    /**
     * Taken from the "mUserId" extra, and null when the intent has none.
     */
    var userId: String? = null
    var mNoMoreData: Boolean = false
    var mOffset = 0
    var isLoading = false
    var isRefreshing = false
    lateinit var editLauncher: ActivityResultLauncher<LifeStyle>

    fun loadData(
        refresh: Boolean,
        hasLiked: Boolean
    ) {
        // The log line comes before the guard, so dropped calls still show up in the log.
        LoggerHolder.getLogger().log("loadData refresh = $refresh, mLoading = ${isLoading}, mNoMoreData = $mNoMoreData")
        // While a load is running, any refresh, load-more or new-intent call returns here without
        // loading.
        if (isLoading) {
            return
        }
        // Set before the launch, so a call that arrives before the coroutine starts is dropped as
        // well. Nothing in this method clears the flag.
        isLoading = true
        lifecycleScope.launch(Dispatchers.Main) {
            loadLifestyleListCoroutine(refresh, hasLiked)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This must be registered in onCreate, before the activity is started.
        // The detail screen answers 1 when the post was deleted and 2 when it was edited; the
        // contract has already copied the edits into lifeStyle.
        @Suppress("UNCHECKED_CAST")
        editLauncher =
            registerForActivityResult(ResultContract(this, 4) as ActivityResultContract<LifeStyle, Any>) { code ->
                lifeStyle?.let { if (code == 1) mLifestyleListAdapter.removeItem(it) else if (code == 2) mLifestyleListAdapter.updateItem(it) }
            }

        binding.apply {
            val params = this.titleBar.layoutParams as LinearLayoutCompat.LayoutParams
            // Pushes the title bar below the status bar.
            params.topMargin = DisplayUtils.statusBarHeight
            this.titleBar.layoutParams = params

            with(this.titleBar) {
                setCenterText("My Lifestyle", false)
                setLeftClick { LifestyleListLambda(this@LifestyleListActivity, 0).invoke() }
            }

            // A pull-to-refresh passes true for refresh and a load-more passes false, and both go
            // through the isLoading guard.
            val layout: SmartRefreshLayout = this.layoutContent.refreshLayout as MySmartRefreshLayout
            layout.setOnRefreshListener { loadData(true, true) }
            layout.setOnLoadMoreListener { loadData(false, true) }
        }


        // The adapter exists before the first load is started below, so fetched items have
        // somewhere to go.
        mLifestyleListAdapter = LifeStyleListAdapter(this, this)
        (binding.layoutContent.recyclerView as RecyclerView).adapter = mLifestyleListAdapter
        (binding.layoutContent.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(this)

        userId = intent?.getStringExtra("mUserId")
        loadData(true, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent can change the user, so the id is read again and a refreshing load starts.
        // If a load is still running, loadData drops this one.
        userId = intent?.getStringExtra("mUserId")
        loadData(true, false)
    }
}
