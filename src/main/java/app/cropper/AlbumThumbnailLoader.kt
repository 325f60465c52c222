package app.cropper

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import app.image.ThumbnailBitmapLoader
import app.ui.binding.SqlQuery
import com.td.transdr.common.image.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows an album's cover in binding.acivThumbnail, sized to the picker's grid cell.
 */
class AlbumThumbnailLoader(
    val context: Context?,
    val album: Album,
    val picker: PhotoAdapter,
    val binding: SqlQuery
) {
    suspend fun load() {
        val coverMediaId = album.coverMediaId
        val itemSize = picker.itemSize
        // The thumbnail is square, so an itemSize of 200 asks for 200x200.
        val size = Size(itemSize, itemSize)
        // A null context skips decoding and falls through to the cover path.
        val bitmap: Bitmap? = if (context != null) {
            // Decoding runs on IO. withContext resumes on the caller's dispatcher, so the view
            // work below runs where load was called.
            withContext(Dispatchers.IO, ThumbnailBitmapLoader(context, size, coverMediaId, null))
        } else {
            null
        }
        // Prefer the decoded media thumbnail, fall back to the album's cover path.
        if (bitmap != null) {
            val thumbnail = binding.acivThumbnail
            val imageLoader = i2.a_2.z(thumbnail.context)
            val requestBuilder = t2.g_2(thumbnail.context)
            requestBuilder.c = bitmap
            requestBuilder.e(thumbnail)
            requestBuilder.b()
            requestBuilder.f(w2.b_2(0.0f))
            requestBuilder.N = 1
            val request = requestBuilder.a()
            (imageLoader as i2.p).b(request)
        } else {
            val thumbnail = binding.acivThumbnail
            val coverPath = album.coverPath
            val imageLoader = i2.a_2.z(thumbnail.context)
            val requestBuilder = t2.g_2(thumbnail.context)
            requestBuilder.c = coverPath
            requestBuilder.e(thumbnail)
            requestBuilder.b()
            requestBuilder.f(w2.b_2(0.0f))
            requestBuilder.N = 1
            val request = requestBuilder.a()
            (imageLoader as i2.p).b(request)
        }
    }
}
