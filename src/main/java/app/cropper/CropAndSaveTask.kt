package app.cropper

import android.graphics.Bitmap
import android.os.Environment
import app.image.ImageProcessor
import com.td.transdr.ui.album.PictureCropActivity
import compress.PictureCompressBuilder
import compress.PictureCompressEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PictureCropActivity.cropAndSaveTask(bitmap: Bitmap) {
    // Without a crop rectangle the function returns without saving and shows no message.
    val mRectF = binding.cropView.rectF ?: return
    val left = mRectF.left
    val top = mRectF.top
    // Edges are truncated separately: left 10.7, right 110.2 give x 10, width 99. The rectangle
    // must fit inside the bitmap.
    val width = (mRectF.right - left).toInt()
    val height = (mRectF.bottom - top).toInt()

    val output = Bitmap.createBitmap(bitmap, left.toInt(), top.toInt(), width, height)
    if (ImageProcessor.saveBitmap(output, tempFile!!.absolutePath)) {
        PictureCompressBuilder(this)
            .also {
                it.files.add(PictureCompressEntry(tempFile, 0))
                it.quality = 100
                it.outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
                it.callback = PictureCompressCallback(this);
            }
            .execute()
    } else {
        logger.value.error("Save bitmap failed", true)

        // This runs on Dispatchers.IO from launchCropSave, so the failure message is shown on
        // Main.
        withContext(Dispatchers.Main) {
            showSaveFailure()
        }

        cancelProgressCircle()
    }
}
