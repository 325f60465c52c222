package com.td.transdr.ui.user.edit

import app.cropper.PhotoAdapter
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.edit.EditPhotoResultCallback
import app.profile.edit.PhotoAttachmentHandler
import app.profile.edit.PhotoPickContract
import app.profile.edit.PhotoUploadHandler
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.Attachment
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.base.PhotoBaseActivity
import com.td.transdr.view.MySmartRefreshLayout
import app.ui.binding.ActivityRecyclerviewBinding
import decoration.GridSpacingDecoration
import java.io.File

/**
 * Grid of the current user's photos plus an add cell. Photos are read from
 * DisplayUtils.currentUser, not from the intent.
 */
class EditPhotoActivity : PhotoBaseActivity() {

    // Activity Result Launchers
    lateinit var takePhotoLauncher: ActivityResultLauncher<Any?>
    lateinit var pickImageLauncher: ActivityResultLauncher<Any?>
    lateinit var cropImageLauncher: ActivityResultLauncher<Any?>

    val binding: ActivityRecyclerviewBinding by lazy {
        ActivityRecyclerviewBinding.inflate(layoutInflater)
    }
    val permissionPlugin: PermissionPlugin = PermissionPlugin(this)

    private val photoList = mutableListOf<Attachment>()
    var photoAdapter: PhotoAdapter? = null

    // Captured photo file
    var photoFile: File? = null

    // Photo spacing setting
    private var photoSpacing: Int = 0

    companion object {
        const val EMPTY_FLAG = 0
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Initialize Activity Result Launchers: the camera and the album both lead to the crop
        // screen, whose result is uploaded. Each launcher passes the same kind to its contract and
        // its callback.
        takePhotoLauncher = registerForActivityResult(PhotoPickContract(this, 0), EditPhotoResultCallback(this, 0))
        pickImageLauncher = registerForActivityResult(PhotoPickContract(this, 1), EditPhotoResultCallback(this, 1))
        cropImageLauncher = registerForActivityResult(PhotoPickContract(this, 2), EditPhotoResultCallback(this, 2))

        // Handle status bar
        val params = binding.titleBar.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight
        binding.titleBar.layoutParams = params

        binding.titleBar.setCenterText("Photos", false)
        binding.titleBar.setLeftClick {
            finish()
        }

        // Disable refresh and load more
        val mySmartRefreshLayout = (binding.layoutContent.root as MySmartRefreshLayout)
        // The list is built locally, so pull-to-refresh and load-more are turned off.
        mySmartRefreshLayout.setEnableRefresh(false)
        mySmartRefreshLayout.setEnableLoadMore(false)

        val userViewModel = mUserViewModel
        // Added and deleted photos update the grid.
        userViewModel.removePhotoResult.observe(this, PhotoAttachmentHandler(this)::invoke)

        // Calculate photo spacing & columns
        val screenWidth = DisplayUtils.screenWidth
        // Large and extra-large screens get 4 columns, all others 3. The >= check relies on the
        // size constants rising from small to extra-large.
        val columnSize = if ((resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE) 4 else 3

        // Converts 8dp to pixels and truncates. For example, density 2.0 gives 16 px.
        photoSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()

        // Calculate photo width to ensure full screen usage
        val photoWidth = getGridItemWidth(screenWidth, columnSize, photoSpacing)

        // Initialize photo adapter
        photoAdapter = PhotoAdapter(this, photoWidth).apply {
            // A photo's delete button removes it; the add cell opens the camera/album dialog.
            onItemClick = PhotoUploadHandler(this@EditPhotoActivity)
        }
        val recyclerView = binding.layoutContent.listView as RecyclerView
        recyclerView.adapter = photoAdapter
        recyclerView.addItemDecoration(GridSpacingDecoration(columnSize, photoSpacing))
        recyclerView.layoutManager = GridLayoutManager(this, columnSize)

        // The list is cleared first, so a rebuild does not duplicate photos.
        photoList.clear()
        val userData = DisplayUtils.currentUser
        userData?.let { user ->
            user.photoList?.let { photos ->
                photoList.addAll(photos)
            }
        }

        // Add the add-photo cell if less than 12 photos
        if (photoList.size < 12) {
            val addPhoto = Attachment(isAddBtn = true)
            photoList.add(addPhoto)
        }
        photoAdapter?.setItems(photoList)
    }
}
