/*
 * Runs the crop-and-save task on the IO dispatcher, keeping its bitmap work off the calling
 * thread.
 */
package app.cropper

import android.graphics.Bitmap
import com.td.transdr.ui.album.PictureCropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PictureCropActivity.launchCropSave(bitmap: Bitmap) {
    withContext(Dispatchers.IO) {
        cropAndSaveTask(bitmap)
    }
}
