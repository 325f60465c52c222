/*
 * Shows the photos of one album in a grid titled with the album's name. onCreate builds the same
 * kind of title bar, non-refreshing container and grid as the album screen, with more columns, and
 * then loadAlbum reads the album from the launching intent. onNewIntent runs loadAlbum again, so a
 * reused instance switches to the new album with the same adapter. The photo list is filled by
 * loadPhotoList in a coroutine tied to the activity lifecycle.
 */
package com.td.transdr.ui.album

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.td.transdr.common.DisplayUtils
import com.td.transdr.common.image.Album
import com.td.transdr.ui.base.PhotoBaseActivity
import app.ui.binding.ActivityRecyclerviewBinding
import decoration.GridSpacingDecoration
import app.common.DaoRunner
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.cropper.PhotoAdapter
import app.cropper.loadPhotoList
import app.cropper.PhotoListBackAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoListActivity : PhotoBaseActivity() {
    val mBinding by lazy {
        ActivityRecyclerviewBinding.inflate(layoutInflater)
    }

    var spacingPx = 0
    lateinit var mPhotoListAdapter: PhotoAdapter

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)

        mBinding.titleBar.let { title ->
            val lp = title.layoutParams as LinearLayoutCompat.LayoutParams
            lp.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = lp
            // Left empty until loadAlbum knows the album's name.
            title.setCenterText("", false)

            title.setLeftClick(PhotoListBackAction(this, 0)::invoke)
        }

        (mBinding.layoutContent.container as SmartRefreshLayout).apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        //用于适配平板模式
        val spanCount = run {
            val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Small and normal screens get 3 columns, large and xlarge get 4, and undefined falls
            // back to 3.
            val columnNum = when (screenSize) {
                Configuration.SCREENLAYOUT_SIZE_SMALL, Configuration.SCREENLAYOUT_SIZE_NORMAL -> 3
                Configuration.SCREENLAYOUT_SIZE_LARGE, Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
                else -> 3
            }

            columnNum
        }

        spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()

        val itemWidth = getGridItemWidth(
            DisplayUtils.screenWidth,
            spanCount,
            spacingPx
        )

        mPhotoListAdapter = PhotoAdapter(this, this, itemWidth)

        (mBinding.layoutContent.listView as RecyclerView).let {
            it.adapter = mPhotoListAdapter
            it.addItemDecoration(GridSpacingDecoration(spanCount, spacingPx))
            it.layoutManager = GridLayoutManager(this, spanCount)
        }

        loadAlbum(intent)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadAlbum(intent)
    }

    fun loadAlbum(intent: Intent?){
        // A null intent or a missing "album" extra skips the block and closes the screen through
        // onBackClick; a null album name shows an empty title.
        intent?.let { DaoRunner.getExtra(it, "album", Album::class.java) }?.let { album ->
            mBinding.titleBar.setCenterText(album.name ?: "", false)
            // lifecycleScope cancels the load if the activity is destroyed before it finishes.
            lifecycleScope.launch(Dispatchers.Main) {
                loadPhotoList(this@PhotoListActivity, album)
            }
        } ?: onBackClick()
    }

}
