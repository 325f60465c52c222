/*
 * Rotates the given bitmap by 90 degrees behind a progress circle, stores the result as the
 * activity's bitmap and puts it in the crop view.
 */
package app.cropper

import android.graphics.Bitmap
import app.image.ImageHelpers
import app.ui.binding.PictureCropBinding
import com.td.transdr.ui.album.PictureCropActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun PictureCropActivity.rotateRight(bitmap: Bitmap, binding: PictureCropBinding) {
    showProgressCircle(false, false, 20000L)
    this.bitmap = ImageHelpers.rotateBitmap(bitmap, 90)
    binding.cropView.picture = this.bitmap!!
    cancelProgressCircle()
}

/**
 * The rotation as a coroutine block, for PictureCropClickListener to launch.
 */
class RotateRight(
    private val activity: PictureCropActivity,
    private val bitmap: Bitmap,
    private val binding: PictureCropBinding
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused, and the rotation runs in whichever coroutine invokes this block.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.rotateRight(bitmap, binding)
}
