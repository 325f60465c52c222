package com.td.transdr.ui.user.edit

import app.cropper.PhotoAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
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
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    private val binding: ActivityRecyclerviewBinding by lazy {
        ActivityRecyclerviewBinding.inflate(layoutInflater)
    }
    private val permissionPlugin: PermissionPlugin = PermissionPlugin(this)

    private val photoList = mutableListOf<Attachment>()
    private var photoAdapter: PhotoAdapter? = null

    // Captured photo file
    private var photoFile: File? = null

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

        // Initialize Activity Result Launchers
        takePhotoLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Boolean>() {
            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
        }) { success ->
            if (success) {
                // Uploads only when photoFile is non-null.
                photoFile?.let { getMUserViewModel().uploadPhoto(it) }
            }
        }

        // A successful pick is forwarded to the crop intent. A cancelled pick yields null, so
        // nothing happens.
        pickImageLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Intent?>() {
            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): Intent? =
                if (resultCode == Activity.RESULT_OK) intent else null
        }) { data ->
            data?.data?.let { uri ->
                cropImageLauncher.launch(Intent("com.android.camera.action.CROP").setDataAndType(uri, "image/*"))
            }
        }

        // pickImageLauncher's callback uses this launcher. That works because the callback only
        // runs after onCreate has assigned it.
        cropImageLauncher = registerForActivityResult(object : ActivityResultContract<Intent, Boolean>() {
            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
                resultCode == Activity.RESULT_OK
        }) { success ->
            if (success) {
                photoFile?.let { getMUserViewModel().uploadPhoto(it) }
            }
        }

        // Handle status bar
        val params = binding.titleBar.layoutParams as LinearLayoutCompat.LayoutParams
        params.topMargin = DisplayUtils.statusBarHeight
        binding.titleBar.layoutParams = params

        binding.titleBar.setCenterText("Photos", false)
        binding.titleBar.setLeftClick {
            finish()
        }

        // Disable refresh and load more
        val mySmartRefreshLayout = (binding.srlLayout.root as MySmartRefreshLayout)
        // The list is built locally, so pull-to-refresh and load-more are turned off.
        mySmartRefreshLayout.setEnableRefresh(false)
        mySmartRefreshLayout.setEnableLoadMore(false)

        val userViewModel = getMUserViewModel()
        userViewModel.removePhotoResult.observe(this) {
            // This redraws the adapter's current items; photoList is not rebuilt here.
            photoAdapter?.notifyDataSetChanged()
        }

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
            // Only the add cell responds. Taps on existing photos do nothing here.
            chooseCallback = { attachment: Attachment ->
                if (attachment.addPhoto) {
                    pickImageLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
                }
            }
        }
        binding.srlLayout.recyclerView.adapter = photoAdapter
        binding.srlLayout.recyclerView.addItemDecoration(GridSpacingDecoration(columnSize, photoSpacing))
        binding.srlLayout.recyclerView.layoutManager = GridLayoutManager(this, columnSize)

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
            val addPhoto = Attachment(addPhoto = true)
            photoList.add(addPhoto)
        }
        photoAdapter?.setItems(photoList)
    }
}
