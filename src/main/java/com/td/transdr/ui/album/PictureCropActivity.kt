/*
 * Lets the user crop a picture, whose path comes in the intent, to a square and save it. Each
 * incoming intent sets the path and a fresh temp JPEG file. The picture itself is loaded by
 * loadCropPicture only the first time the window gets focus, and the square frame's bounds are
 * captured by a one-shot layout listener. The confirm button does nothing until bitmap is set, and
 * then saves through launchCropSave in a coroutine.
 */
package com.td.transdr.ui.album

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.DateFormats
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.base.BaseActivity
import app.ui.binding.PictureCropBinding
import app.cropper.loadCropPicture
import app.cropper.launchCropSave
import app.cropper.LayoutListenerDispatch
import kotlin.jvm.internal.Ref
import app.cropper.SharedLazyHolder
import logging.FileLogger
import app.cropper.PictureCropClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date

class PictureCropActivity : BaseActivity() {
    val binding by lazy {
        PictureCropBinding.inflate(layoutInflater)
    }

    companion object {
        const val NO_OFFSET = 0
    }

    /** Logger of the crop screen and its pieces (app.cropper). */
    @Suppress("UNCHECKED_CAST")
    val logger = SharedLazyHolder.lazyValue as Lazy<FileLogger>

    /**
     * Set on the first focus gain and never cleared, so loadCropPicture runs at most once per
     * instance, even after onNewIntent.
     */
    var hasStartedCrop = false
    var picturePath: String? = null
    @JvmField var bitmap: Bitmap?=null
    @JvmField var tempFile: File?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)

        val intent = getIntent()
        readPictureFromIntent(intent)

        binding.titleBar.let { title ->
            val lp = title.layoutParams as LinearLayoutCompat.LayoutParams
            lp.topMargin = DisplayUtils.statusBarHeight
            title.layoutParams = lp

            title.setLeftClick {
                onBackClick()
            }
        }

        // Both buttons share one listener class. The third argument picks the action: 0 turns the
        // picture left, 1 turns it right.
        binding.cutSquare.setOnClickListener(PictureCropClickListener(this, binding, 0))
        binding.savePicture.setOnClickListener(PictureCropClickListener(this, binding, 1))
        // OK crops the square, saves and compresses it, then returns its path.
        binding.choosePicture.setOnClickListener {
            // Before the picture has loaded there is no bitmap and the click is ignored.
            val picture = bitmap ?: return@setOnClickListener
            showProgressCircle(false, false)
            lifecycleScope.launch(Dispatchers.Main) { launchCropSave(picture) }
        }

        // After the first layout the square frame's bounds become the crop rectangle (kind 0 of
        // LayoutListenerDispatch), and the listener removes itself through the holder.
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener>()
        // The holder is filled after the listener receives it, so by the time the layout callback
        // runs its element is this same listener.
        layoutListener.element = LayoutListenerDispatch(binding, layoutListener, 0)
        binding.cropFrame.viewTreeObserver.addOnGlobalLayoutListener(layoutListener.element)

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readPictureFromIntent(intent)
    }

    override fun onBackClick() {
        super.onBackClick()
        finish()
    }

    /**
     * Launches on the main dispatcher so it can be called from any thread; nothing is shown once
     * the lifecycle is destroyed.
     */
    fun showMessage(message: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(this@PictureCropActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun readPictureFromIntent(intent: Intent){
        picturePath = intent.getStringExtra("PARAM_PICTURE_PATH")

        val format = DateFormats.fileNameDateFormat
        // Each call makes a new file named CROP_<date>_<random>.jpg in the app's external pictures
        // folder; if that folder is unavailable and null is passed, the system temp folder is
        // used.
        tempFile = File.createTempFile(
            "CROP_${format.format(Date())}_",
            ".jpg",
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
        if(tempFile==null){
            showMessage("Create temp file error.")
            return
        }

        // A missing path only shows a message; the activity stays open and the crop load in
        // onWindowFocusChanged is skipped.
        if(picturePath.isNullOrEmpty()){
            showMessage("The picture does not exist.")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Waiting for focus means the window has been laid out before the picture loads.
        if(hasFocus && !hasStartedCrop){
            hasStartedCrop = true
            if(!picturePath.isNullOrEmpty()){
                lifecycleScope.launch(Dispatchers.Main) {
                    loadCropPicture()
                }
            }
        }
    }

}
