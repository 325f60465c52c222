package com.td.transdr.ui.friend

import adapter.AvatarViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.td.transdr.databinding.LayoutPhotoViewerItemBinding

/**
 * Adapter that shows photos in zoomable PhotoViews
 */
class PhotoViewerAdapter(
    private val activity: PhotoViewerActivity,
    private val photoEntities: List<PhotoViewerActivity.PhotoEntity>
) : RecyclerView.Adapter<AvatarViewHolder>() {

    override fun getItemCount(): Int {
        return photoEntities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = LayoutPhotoViewerItemBinding
            .inflate(activity.getLayoutInflater(), parent)
        return AvatarViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val entity = photoEntities[position]
        // This cast holds because onCreateViewHolder always builds the holder from
        // LayoutPhotoViewerItemBinding.
        val binding = holder.binding as LayoutPhotoViewerItemBinding

        val imageUrl: String
        val urlString = entity.url

        // A null or empty URL falls back to the local path.
        if (urlString == null || urlString.isEmpty()) {
            imageUrl = entity.path ?: ""
        } else if (entity.selected == true) {
            // Use URL directly if selected
            imageUrl = urlString
        } else {
            // Prepend host for relative URLs
            val sb = StringBuilder("https://app-host.example/")
            sb.append(urlString)
            imageUrl = sb.toString()
        }

        val imageView = binding.pvPhoto

        // Load the image into the PhotoView
        val imageLoader = i2.a_2.z(imageView.context)
        val builder = t2.g_2(imageView.context)
        builder.c = imageUrl
        builder.e(imageView)
        builder.N = 2
        builder.b()
        val request = builder.a()
        (imageLoader as i2.p).b(request)
    }
}
