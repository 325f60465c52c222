/*
 * Shows a grid photo's thumbnail: it asks for a square thumbnail of the adapter's item size by
 * photo id on the IO dispatcher, and if none comes back, or the context is null, it loads the
 * photo's path instead. Both loads crossfade, fill the cell and keep square corners.
 */
package app.cropper

import android.content.Context
import android.util.Size
import app.image.loadThumbnail
import com.td.transdr.common.image.Photograph
import app.ui.binding.LayoutPhotoGridItemBinding
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPhotoThumbnail(
    context: Context?,
    photo: Photograph,
    adapter: PhotoAdapter,
    binding: LayoutPhotoGridItemBinding,
) {
    val id = photo.id
    // Example: itemSize 300 requests a 300 by 300 thumbnail.
    val size = Size(adapter.itemSize, adapter.itemSize)
    val thumbnail = context?.let { ctx ->
        withContext(Dispatchers.IO) { ctx.loadThumbnail(size, id) }
    }
    if (thumbnail != null) {
        val target = binding.acivThumbnail
        target.load(thumbnail) {
            crossfade(true)
            transformations(RoundedCornersTransformation(0.0f))
            scale(Scale.FILL)
        }
    } else {
        val target = binding.acivThumbnail
        val path = photo.path
        target.load(path) {
            crossfade(true)
            transformations(RoundedCornersTransformation(0.0f))
            scale(Scale.FILL)
        }
    }
}
