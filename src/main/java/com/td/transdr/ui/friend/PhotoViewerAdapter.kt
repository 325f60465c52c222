/*
 * Pages through a fixed list of photo entities, inflating one photo-viewer item per page. Each
 * entity's image is loaded into its PhotoView with Coil, scaled to fit and crossfaded.
 */
package com.td.transdr.ui.friend

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

import app.adapter.AvatarViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoViewerItemBinding as LayoutPhotoViewerItemBinding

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
        // The cast relies on every holder coming from onCreateViewHolder with this binding type.
        val binding = holder.binding as LayoutPhotoViewerItemBinding

        val imageUrl: String
        val urlString = entity.url

        // An empty or null url falls back to the local path, or to an empty string. A selected
        // entity keeps its url as is. Otherwise the host prefix is added, so "a/b.jpg" becomes the
        // host followed by "a/b.jpg". A null selected counts as not selected.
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

        val imageView = binding.photoView

        // Load the image into the PhotoView
        val imageLoader = Coil.imageLoader(imageView.context)
        val builder = ImageRequest.Builder(imageView.context)
        builder.data(imageUrl)
        builder.target(imageView)
        builder.scale(Scale.FIT)
        builder.crossfade(true)
        val request = builder.build()
        // enqueue returns at once, and the image arrives asynchronously.
        imageLoader.enqueue(request)
    }
}
