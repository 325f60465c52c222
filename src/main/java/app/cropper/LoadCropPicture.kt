package app.cropper

import app.image.ImageHelpers
import com.td.transdr.ui.album.PictureCropActivity

internal suspend fun PictureCropActivity.loadCropPicture() {
    showProgressCircle(false, false, 20000L)

    // The picture is loaded square, sized to the larger side of the crop view
    val size = if (this.binding.cropView.width > this.binding.cropView.height) this.binding.cropView.width else this.binding.cropView.height
    bitmap = ImageHelpers.loadRotatedBitmap(picturePath!!, size, size)

    cancelProgressCircle()

    // A null bitmap means loading failed; the progress circle is cancelled before the message
    // appears.
    bitmap?.let { binding.cropView.picture = it }
        ?: showMessage("Invalid picture error.")

}
