/*
 * Cuts the crop rectangle out of the bitmap, saves it to the temp file and compresses that file
 * with Luban; a failed save is logged and reported.
 */
package app.cropper

import android.graphics.Bitmap
import android.os.Environment
import app.image.ImageHelpers
import com.td.transdr.ui.album.PictureCropActivity
import top.zibin.luban.Luban
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PictureCropActivity.cropAndSaveTask(bitmap: Bitmap) {
    // No selection rectangle means there is nothing to crop, so the task ends here.
    val mRectF = binding.cropView.rectF ?: return
    val left = mRectF.left
    val top = mRectF.top
    // Sizes are truncated float spans, so a left of 10.0 and a right of 210.7 give 200 pixels.
    val width = (mRectF.right - left).toInt()
    val height = (mRectF.bottom - top).toInt()

    val output = Bitmap.createBitmap(bitmap, left.toInt(), top.toInt(), width, height)
    if (ImageHelpers.saveBitmap(output, tempFile!!.absolutePath)) {
        Luban.with(this)
            .load(tempFile!!)
            .ignoreBy(100)
            .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath)
            .setCompressListener(PictureCompressCallback(this))
            .launch()
    } else {
        logger.value.error("Save bitmap failed", true)

        withContext(Dispatchers.Main) {
            showMessage("Save picture failed.")
        }

        cancelProgressCircle()
    }
}
