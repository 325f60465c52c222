/*
 * Lets the user write a lifestyle post with a grid of photos, either from scratch or prefilled
 * from a LifeStyle passed in the intent. onCreate registers the camera and album launchers and
 * wires the title buttons and the character counter. It then sizes the photo grid and seeds the
 * adapter with an ADD_BUTTON entry, and only after that does handleIntent add any photos the post
 * already has. Photos come back through the PhotoResultCallback instances registered with the
 * launchers. uploadPhoto shows a progress circle and hands the file path to CompressPhotoCoroutine
 * on the IO dispatcher.
 */
package com.td.transdr.ui.user.blog

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.widget.doAfterTextChanged
import app.startup.ActivityCallback as ActivityCallbackHolder
import com.td.transdr.common.DisplayUtils
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.base.PermissionPlugin
import com.td.transdr.ui.base.PhotoBaseActivity
import com.td.transdr.viewmodel.LifestyleViewModel
import app.ui.binding.ActivityBuildLifestyleBinding
import decoration.GridSpacingDecoration
import helpers.KeyboardWatcher as ActivityHelper
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifestyle.detail.CameraAlbumContract
import app.lifestyle.detail.CompressPhotoCoroutine
import kotlinx.coroutines.CoroutineScope
import app.lifestyle.detail.LifestyleBuildAction
import app.lifestyle.detail.PhotoResultCallback
import app.dispatch.SwitchedCallback
import app.cropper.LayoutListenerDispatch as ContentLayoutListener
import app.cropper.PhotoAdapter

class BuildLifestyleActivity : PhotoBaseActivity() {
    val binding: ActivityBuildLifestyleBinding by lazy { ActivityBuildLifestyleBinding.inflate(this) }

    /**
     * Gap between grid cells in pixels, set in onCreate from 8dp. It goes both into the item width
     * calculation and into GridSpacingDecoration, so the cell size and the drawn gaps use the same
     * value.
     */
    var spacingPx: Int = 0
    @JvmField
    var adapter: PhotoAdapter? = null
    @JvmField
    var photoFile: File? = null
    @JvmField
    val photoList: ArrayList<String> = ArrayList()
    @JvmField
    val permissionPlugin = PermissionPlugin(this)
    /**
     * Both launchers are assigned only in onCreate; launching either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectPhotoLauncher: ActivityResultLauncher<Unit>
    lateinit var takePhotoLauncher: ActivityResultLauncher<Unit>
    @JvmField
    var lifeStyle: LifeStyle? = null
    val viewModel: LifestyleViewModel by viewModels()

    fun uploadPhoto(filePath: String) {
        // The progress circle is shown on the main thread before the work starts. The compression
        // runs on the IO dispatcher in lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        showProgressCircle(false, false)
        // The picked photo is compressed before it joins the grid (LubanCompressListener kind 0).
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = CompressPhotoCoroutine(this, filePath, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lazy, so this first access is what inflates the layout.
        setContentView(binding.root)

        // Both launchers must be registered during onCreate, because registerForActivityResult may
        // not be called once the activity is started. The gallery and camera launchers differ only
        // in the mode argument, 0 or 1.
        // Kind 0 takes a picture with the camera, kind 1 picks one from the albums.
        @Suppress("UNCHECKED_CAST")
        takePhotoLauncher =
            registerForActivityResult(CameraAlbumContract(this, 0) as ActivityResultContract<Unit, Any>, PhotoResultCallback(this, 0))

        @Suppress("UNCHECKED_CAST")
        selectPhotoLauncher =
            registerForActivityResult(
                CameraAlbumContract(
                    this,
                    1
                ) as ActivityResultContract<Unit, Any>,
                PhotoResultCallback(this, 1)
            )

        binding.apply {
            // Pushes the title below the status bar by setting its top margin to the status bar
            // height. The params are assigned back so the view picks up the change.
            val params = title.layoutParams as LinearLayoutCompat.LayoutParams
            params.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = params
            title.setLeftClick { LifestyleBuildAction(this@BuildLifestyleActivity, 3).invoke() }
            title.setRightClick { LifestyleBuildAction(this@BuildLifestyleActivity, 4).invoke() }

            // The count under the text follows every change.
            editContent.doAfterTextChanged { actvTextCount.text = "${it?.length ?: 0}/3000" }
        }

        // The listener is handed the holder that refers to it.
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // The holder is filled before the listener is registered, so the listener and the view
        // tree observer refer to the same instance.
        layoutListener.element = ContentLayoutListener(this, layoutListener, 7)
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener.element)

        ActivityHelper(this, ActivityCallbackHolder(this, 7))

        // The mask keeps only the size bits of screenLayout. Large and extra-large screens get 4
        // columns; small and normal screens get 3.
        val span = if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK)
            >= Configuration.SCREENLAYOUT_SIZE_LARGE
        ) 4 else 3
        // 8dp converted for this display's density and truncated by toInt; at density 2.75 this
        // gives 22px.
        spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            resources.displayMetrics
        ).toInt()
        // The cell size comes from the screen width, the column count and the gap, and is handed
        // to PhotoAdapter.
        val gridSpan = getGridItemWidth(DisplayUtils.screenWidth, span, spacingPx)
        adapter = PhotoAdapter(this@BuildLifestyleActivity, gridSpan).also {
            it.onItemClick = SwitchedCallback(this, 13)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpacingDecoration(span, spacingPx))
        binding.recyclerView.layoutManager = GridLayoutManager(this, span)
        // The grid starts with the ADD_BUTTON entry alone; existing photos are added to it
        // afterwards by handleIntent.
        val list = mutableListOf("ADD_BUTTON")
        adapter?.setItems(list)

        // This has to run last: handleIntent fills the adapter, which is null until the lines
        // above create it, and any earlier addPhoto calls would do nothing.
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        intent?.let {
            // A missing "mLifestyle" extra leaves lifeStyle null, and nothing is prefilled.
            lifeStyle = intent.getParcelableExtra("mLifestyle") as LifeStyle?
            lifeStyle?.let { item ->
                binding.editContent.setText(item.lifeStyleContent)
                // The stored photos are one comma-separated string, and empty pieces are skipped.
                // For example, "a.jpg,,b.jpg" adds two photos and "" adds none.
                val photoStr = item.lifeStylePhotos
                photoStr?.let { photos ->
                    photos.split(",").toMutableList().forEach { photo ->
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
