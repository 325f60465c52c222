/*
 * Loads an album's cover image into an item binding's thumbnail view. It decodes a square
 * thumbnail of the cover media off the main thread, sized to the picker's item size, then passes
 * it to Coil with crossfade, fill scaling and zero-radius corners. If there is no context, or
 * decoding yields null, Coil loads the album's cover path instead.
 */
package app.cropper

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import app.image.loadThumbnail
import app.ui.binding.LayoutAlbumItemBinding
import com.td.transdr.common.image.Album
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlbumThumbnailLoader(
    val context: Context?,
    val album: Album,
    val picker: PhotoAdapter,
    val binding: LayoutAlbumItemBinding
) {
    /**
     * Must run in a coroutine; the view update after withContext resumes on the caller's
     * dispatcher. Example: itemSize 300 requests a 300x300 thumbnail.
     */
    suspend fun load() {
        val coverMediaId = album.coverMediaId
        val itemSize = picker.itemSize
        val size = Size(itemSize, itemSize)
        val bitmap: Bitmap? = if (context != null) {
            withContext(Dispatchers.IO) { context.loadThumbnail(size, coverMediaId) }
        } else {
            null
        }
        // Prefer the decoded media thumbnail, fall back to the album's cover path.
        if (bitmap != null) {
            val thumbnail = binding.acivThumbnail
            thumbnail.load(bitmap) {
                crossfade(true)
                transformations(RoundedCornersTransformation(0.0f))
                scale(Scale.FILL)
            }
        } else {
            val thumbnail = binding.acivThumbnail
            val coverPath = album.coverPath
            thumbnail.load(coverPath) {
                crossfade(true)
                transformations(RoundedCornersTransformation(0.0f))
                scale(Scale.FILL)
            }
        }
    }
}
