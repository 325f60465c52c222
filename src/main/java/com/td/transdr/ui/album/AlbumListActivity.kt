package com.td.transdr.ui.album

import android.Manifest
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.base.PhotoBaseActivity
import app.ui.binding.ActivityRecyclerviewBinding
import decoration.GridSpacingDecoration
import app.cropper.PhotoAdapter
import app.cropper.ResultContract

class AlbumListActivity : PhotoBaseActivity() {

    private val binding by lazy {
        ActivityRecyclerviewBinding.inflate(layoutInflater)
    }

    lateinit var mAlbumListAdapter: PhotoAdapter
    var spacingPx = 0
    lateinit var pickImageLauncher: ActivityResultLauncher<*>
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
        binding.laiTitle.let { title ->
            val lp = title.layoutParams as LinearLayoutCompat.LayoutParams
            lp.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = lp
            title.setCenterText("Album", false)

            title.setLeftClick {
                onBackClick()
            }
        }

        binding.layoutContent.srlLayout.apply {
            Q = false
            s(false)
        }

        // registerForActivityResult must run before the activity reaches STARTED, so it stays in
        // onCreate.
        pickImageLauncher = registerForActivityResult(ResultContract(this)) { event ->
            attachFragment(event)
        }

        //用于适配平板模式
        var spanCount = run {
            // Masking keeps only the screen size bucket; the other screenLayout bits (long screen,
            // layout direction) would otherwise make every case miss.
            val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            val columnNum = when (screenSize) {
                // Undefined, small and normal screens get 2 columns. Large and anything bigger,
                // such as xlarge, get 3.
                Configuration.SCREENLAYOUT_SIZE_UNDEFINED, Configuration.SCREENLAYOUT_SIZE_SMALL, Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
                Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
                else -> 3
            }

            columnNum
        }

        // 8 dp converted to pixels and truncated. At density 2.75 this is 22 px.
        spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()

        // The item width, the spacing decoration and the layout manager must use the same
        // spanCount and spacingPx, or items will not fit the row.
        val itemWidth = getGridItemWidth(
            DisplayUtils.screenWidth,
            spanCount,
            spacingPx
        )

        mAlbumListAdapter = PhotoAdapter(this, this, itemWidth)

        binding.layoutContent.rvContent.let {
            it.adapter = mAlbumListAdapter
            it.addItemDecoration(GridSpacingDecoration(spanCount, spacingPx))
            it.layoutManager = GridLayoutManager(this, spanCount)
        }

        // From API 33 image reads need READ_MEDIA_IMAGES. Older releases use
        // READ_EXTERNAL_STORAGE.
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
                // Albums load only after the permission is granted. On denial the grid stays empty
                // and only a toast is shown.
                if (it) {
                    LoadAlbumListUseCase(this).execute()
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
}
