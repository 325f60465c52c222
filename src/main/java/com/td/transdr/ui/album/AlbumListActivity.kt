/*
 * Shows a grid screen that, once photo read access is granted, runs click action kind 2 with a
 * progress circle shown, and returns the photos picked further along to whoever opened it.
 * onCreate sets up the title bar, a non-refreshing container, a grid whose column count follows
 * the screen size class, and the result launcher. It then asks for the read permission that fits
 * the OS version. Results from the launcher flow into attachPhotos, which wraps them in a nested
 * Bundle and finishes with RESULT_OK.
 */
package com.td.transdr.ui.album

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import android.content.Intent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.base.PhotoBaseActivity
import app.ui.binding.ActivityRecyclerviewBinding
import decoration.GridSpacingDecoration
import app.cropper.PhotoAdapter
import app.cropper.ResultContract
import app.cropper.AlbumListClickAction

class AlbumListActivity : PhotoBaseActivity() {

    private val binding by lazy {
        ActivityRecyclerviewBinding.inflate(layoutInflater)
    }

    lateinit var mAlbumListAdapter: PhotoAdapter
    var spacingPx = 0
    lateinit var pickImageLauncher: ActivityResultLauncher<Any>
    val permissionPlugin = PermissionPlugin(this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.titleBar.let { title ->
            val lp = title.layoutParams as LinearLayoutCompat.LayoutParams
            // Pushes the title bar down by the status bar height so it does not sit under it.
            lp.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = lp
            title.setCenterText("Album", false)

            title.setLeftClick(AlbumListClickAction(this, 0)::invoke)
        }

        (binding.layoutContent.container as SmartRefreshLayout).apply {
            // Both pull gestures are switched off, so the layout only hosts the list.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }

        // Registered inside onCreate, since AndroidX requires registration before the activity is
        // started; each result is treated as a list and handed to attachPhotos.
        pickImageLauncher = registerForActivityResult(ResultContract(this, 0)) { event ->
            attachPhotos(event as List<*>)
        }

        //用于适配平板模式
        var spanCount = run {
            val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Size classes UNDEFINED, SMALL and NORMAL give 2 columns; LARGE and anything else,
            // including XLARGE, give 3.
            val columnNum = when (screenSize) {
                Configuration.SCREENLAYOUT_SIZE_UNDEFINED, Configuration.SCREENLAYOUT_SIZE_SMALL, Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
                Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
                else -> 3
            }

            columnNum
        }

        // 8dp in pixels for the current density, e.g. 22 px at density 2.75; the same value feeds
        // both the item width and the grid decoration so they agree.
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

        mAlbumListAdapter = PhotoAdapter(this, this, itemWidth)

        (binding.layoutContent.listView as RecyclerView).let {
            it.adapter = mAlbumListAdapter
            it.addItemDecoration(GridSpacingDecoration(spanCount, spacingPx))
            it.layoutManager = GridLayoutManager(this, spanCount)
        }

        // From API 33 image reads need READ_MEDIA_IMAGES, so the older storage permission is asked
        // for only below it.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        permissionPlugin.requestPermission(
            this,
            requiredPermissions,
            "Photos Access",
            "photos",
            "You can choose a photo from library for your avatar",
            {
                // The callback checks every requested permission again itself; only if all are
                // granted does it show the progress circle and run click action kind 2, otherwise
                // it shows a short toast.
                if (requiredPermissions.all { p -> ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED }) {
                    showProgressCircle()
                    AlbumListClickAction(this, 2).invoke()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.label_no_permission_to_access_photos),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

    }

    /**
     * The photos picked in PhotoListActivity go back to the screen that opened the picker, under
     * "photographList"; nothing picked leaves the picker open.
     */
    private fun attachPhotos(photos: List<*>) {
        // Anything in the result that is not a Photograph is dropped; the copy is an ArrayList
        // because putParcelableArrayList needs one.
        val picked = ArrayList(photos.filterIsInstance<com.td.transdr.common.image.Photograph>())
        if (picked.isEmpty()) return
        val args = Bundle()
        args.putParcelableArrayList("photographList", picked)
        // The list travels inside a Bundle stored under the same key, so the receiver must read
        // the Bundle extra first and then the list from it.
        setResult(RESULT_OK, Intent().putExtra("photographList", args))
        finish()
    }
}
