package app.cropper

import android.content.Context
import android.util.Size
import app.image.loadThumbnail
import com.td.transdr.common.image.Photograph
import com.td.transdr.databinding.LayoutPhotoGridItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With a null context nothing is decoded, and the image loads from photo.path. Decoding runs on
 * IO, and the request is built on the caller's dispatcher, which is Main when PhotoAdapter
 * launches it.
 */
suspend fun loadPhotoThumbnail(
    context: Context?,
    photo: Photograph,
    adapter: PhotoAdapter,
    binding: LayoutPhotoGridItemBinding,
) {
    val id = photo.id
    val size = Size(adapter.itemSize, adapter.itemSize)
    val thumbnail = context?.let { ctx ->
        withContext(Dispatchers.IO) { ctx.loadThumbnail(size, id) }
    }
    if (thumbnail != null) {
        val target = binding.acivThumbnail
        val loader = i2.a_2.z(target.getContext())
        val builder = t2.g_2(target.getContext())
        builder.c = thumbnail
        builder.e(target)
        builder.b()
        builder.f(w2.b_2(0.0f))
        builder.N = 1
        val request = builder.a()
        (loader as i2.p).b(request)
    } else {
        val target = binding.acivThumbnail
        val path = photo.path
        val loader = i2.a_2.z(target.getContext())
        val builder = t2.g_2(target.getContext())
        builder.c = path
        builder.e(target)
        builder.b()
        builder.f(w2.b_2(0.0f))
        builder.N = 1
        val request = builder.a()
        (loader as i2.p).b(request)
    }
}
