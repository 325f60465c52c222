package com.td.transdr.ui.user.blog

import adapter.LifeStyleListAdapter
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
import lifestyle.LifestyleListAction
import app.lifestyle.detail.LifestyleListLambda
import lifestyle.lifestyleLogger
import app.lifestyle.detail.LifestyleDetailMenuAction

class LifestyleListActivity : BaseBlogActivity() {
    val binding: ActivityRecyclerviewBinding by lazy { ActivityRecyclerviewBinding.inflate(layoutInflater) }
    lateinit var mLifestyleListAdapter: LifeStyleListAdapter
    var lifeStyle: LifeStyle? = null
    var userId: String? = null
    var noMoreData: Boolean = false
    var pageIndex = 0
    var isLoading = false
    var isRefreshing = false
    lateinit var editLauncher: ActivityResultLauncher<Intent>

    fun loadData(
        refresh: Boolean,
        hasLiked: Boolean
    ) {
        lifestyleLogger.log("loadData refresh = $refresh, mLoading = ${isLoading}, mNoMoreData = $noMoreData")
        // Calls made while a load is in flight are dropped, not queued. Later loads run only after
        // isLoading is cleared again.
        if (isLoading) {
            return
        }
        isLoading = true
        lifecycleScope.launch(Dispatchers.Main) {
            loadLifestyleListCoroutine(refresh, this@LifestyleListActivity, hasLiked)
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
        editLauncher =
            registerForActivityResult(LifestyleDetailMenuAction(this, 4), LifestyleListLambda(this))

        binding.apply {
            val params = this.title.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.STATUS_BAR_HEIGHT
            this.title.layoutParams = params

            with(this.title) {
                setTitleText("My Lifestyle", false)
                setLeftClick(LifestyleListAction(this@LifestyleListActivity, 0))
            }

            val layout: SmartRefreshLayout = this.base.refreshLayout as MySmartRefreshLayout
            layout.o0 = LifestyleListLambda(this@LifestyleListActivity)
            layout.u(LifestyleListLambda(this@LifestyleListActivity))
        }


        mLifestyleListAdapter = LifeStyleListAdapter(this, this)
        (binding.base.recyclerView as RecyclerView).adapter = mLifestyleListAdapter
        (binding.base.recyclerView as RecyclerView).layoutManager = LinearLayoutManager()

        // mUserId may be absent, in which case userId is null.
        userId = intent?.getStringExtra("mUserId")
        loadData(true, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent restarts loading from a refresh, but the reload is skipped if an earlier
        // load is still running.
        userId = intent?.getStringExtra("mUserId")
        loadData(true, false)
    }
}
