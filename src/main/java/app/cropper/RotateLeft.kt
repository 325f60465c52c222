package app.cropper

import android.graphics.Bitmap
import app.image.ImageProcessor
import app.ui.binding.PictureCropBinding
import com.td.transdr.ui.album.PictureCropActivity

internal suspend fun PictureCropActivity.rotateLeft(bitmap: Bitmap, binding: PictureCropBinding) {
    showProgressCircle(false, false, 20000L)
    // -90 turns the picture left; the result replaces both the stored bitmap and the view's
    // picture.
    this.bitmap = ImageProcessor.rotateBitmap(bitmap, -90)
    binding.cropView.picture = this.bitmap!!
    cancelProgressCircle()
}
