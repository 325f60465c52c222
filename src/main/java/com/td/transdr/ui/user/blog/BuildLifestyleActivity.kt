package com.td.transdr.ui.user.blog

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import b8.q_2
import callback.ActivityCallbackHolder
import com.google.android.material.textfield.w_2
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.base.PhotoBaseActivity
import com.td.transdr.viewmodel.LifestyleViewModel
import databinding.ActivityBuildLifestyleBinding
import decoration.GridSpacingDecoration
import ext.getSerializable
import helper.ActivityHelper
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifestyle.detail.CameraAlbumContract
import app.lifestyle.detail.LifestyleBuildAction
import app.lifestyle.detail.PhotoResultCallback
import app.datastore.core.SwitchedCallback
import support.ContentLayoutListener
import app.cropper.PhotoAdapter

/**
 * The photo grid starts with a single "ADD_BUTTON" entry, and any photos from the launching intent
 * are added to the adapter after it.
 */
class BuildLifestyleActivity : PhotoBaseActivity() {
    val binding: ActivityBuildLifestyleBinding by lazy { ActivityBuildLifestyleBinding.inflate(layoutInflater) }

    var spacingPx: Int = 0
    var adapter: PhotoAdapter? = null
    var photoFile: File? = null
    val photoList: ArrayList<String> = ArrayList()
    val permissionPlugin = PermissionPlugin(this)
    lateinit var galleryLauncher: ActivityResultLauncher<Intent>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>
    var lifeStyle: LifeStyle? = null
    val viewModel: LifestyleViewModel by viewModels()

    fun uploadPhoto(filePath: String) {
        // The progress indicator is shown on the calling thread before the upload moves to the IO
        // dispatcher.
        showProgressCircle(false, false)
        lifecycleScope.launch(Dispatchers.IO) {
            uploadFile(File(filePath))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both launchers must be registered during onCreate, because registerForActivityResult may
        // not be called once the activity is started. The gallery and camera launchers differ only
        // in the mode argument, 0 or 1.
        galleryLauncher =
            registerForActivityResult(CameraAlbumContract(this, 0), PhotoResultCallback(this, 0))

        cameraLauncher =
            registerForActivityResult(
                CameraAlbumContract(
                    this,
                    1
                ),
                PhotoResultCallback(this, 1)
            )

        binding.apply {
            val params = title.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.STATUS_BAR_HEIGHT
            title.layoutParams = params
            title.setLeftClick(LifestyleBuildAction(this@BuildLifestyleActivity, 3))
            title.setRightClick(LifestyleBuildAction(this@BuildLifestyleActivity, 4))

            val textWatcher = w_2(this, 2)
            editContent.addTextChangedListener(textWatcher)
        }

        // The listener is handed the holder that refers to it.
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // element is set before the listener is registered, so the holder is never empty when the
        // listener runs.
        layoutListener.element = ContentLayoutListener(this, layoutListener, 7)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        ActivityHelper(this, ActivityCallbackHolder(this, 7))

        // The mask test is true for large and xlarge screens, which get 4 columns. Every other
        // screen size gets 3.
        val span = if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) 4 else 3
        // For example, 8dp is 24 px at density 3.0.
        spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()
        val gridSpan = getGridItemWidth(DisplayUtils.DEVICE_WIDTH, span, spacingPx)
        adapter = PhotoAdapter(this@BuildLifestyleActivity, gridSpan).also {
            it.onItemClick = SwitchedCallback(this, 13)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(span, spacingPx))
        binding.recyclerView.layoutManager = GridLayoutManager(span)
        val list = mutableListOf("ADD_BUTTON")
        adapter?.setItems(list)

        // This must run after the adapter exists, because photos are added through adapter?, which
        // silently drops them while the adapter is null.
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        intent?.let {
            lifeStyle = intent.getSerializable("mLifestyle", LifeStyle::class.java) as LifeStyle?
            lifeStyle?.let { item ->
                binding.editContent.setText(item.lifeStyleContent)
                val photoStr = item.lifeStylePhotos
                photoStr?.let { photos ->
                    (q_2.F1(photos.split(",")) as List<String>).forEach { photo ->
                        if (photo.isNotEmpty()) {
                            adapter?.addPhoto(photo)
                        }
                    }
                }
            }
        }
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
