/*
 * Binds a grid of image paths, held in avatars, to RecyclerView cells for one LifeStyle post. Each
 * cell is inflated from the grid-item layout, forced to imageHeight, and loaded asynchronously
 * through Coil. When a Context is available, the image comes from a URL built from the path;
 * otherwise the default rectangle drawable is shown. Tapping a loaded cell hands the path, this
 * adapter and the fragment to PhotoClickListener with mode 2. Callers fill avatars, and the item
 * count follows its size.
 */
package app.friend

import coil.Coil
import coil.request.ImageRequest

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import app.ui.binding.LayoutAvatarGridItemBinding
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.PhotoClickListener
import util.getFileExtension
import app.adapter.AvatarViewHolder

/**
 * Adapter for the photos of a life style post
 */
class LifestyleAdapter(
    private val fragment: LifestyleFragment,
    val lifestyle: LifeStyle,
    private val context: Context?,
    private val imageHeight: Int
) : RecyclerView.Adapter<AvatarViewHolder>() {
    /**
     * Relative image paths, one per cell, filled from outside; cell order and count follow this
     * list as it stands when each cell is bound.
     */
    val avatars = arrayListOf<String>()

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val binding = holder.binding
        val layoutParams = holder.itemView.layoutParams
        // Height is reset on every bind, so each cell takes imageHeight whatever its layout params
        // held before; width is left as the layout sets it.
        layoutParams.height = imageHeight
        holder.itemView.layoutParams = layoutParams
        val avatar = avatars[position]
        (binding as LayoutAvatarGridItemBinding).let {
            context?.run {
                val url = StringBuilder("https://app.example/")
                url.append(avatar)
                // The suffix is added only when listImageSize is set and the path has a non-empty
                // extension. For a path a/b.jpg with style S, the URL ends in a/b.jpg!tS.jpg;
                // otherwise the plain path is requested.
                val imageStyle = AppHelper.listImageSize
                if (imageStyle != null) {
                    val extension = getFileExtension(avatar)
                    if (!extension.isNullOrEmpty()) {
                        // Thumbnail variant of the image
                        url.append("!t").append(imageStyle).append(".").append(extension)
                    }
                }
                // Loader and builder use the image view's own context, so both branches work
                // alike; the default drawable serves as both the placeholder and the error image.
                val imageLoader = Coil.imageLoader(it.acivAvatar.context)
                val requestBuilder = ImageRequest.Builder(it.acivAvatar.context)
                requestBuilder.data(url.toString())
                requestBuilder.target(it.acivAvatar)
                requestBuilder.placeholder(R.drawable.pic_rect_default)
                requestBuilder.error(R.drawable.pic_rect_default)
                requestBuilder.crossfade(true)
                imageLoader.enqueue(requestBuilder.build())
                holder.itemView.setOnClickListener(
                    PhotoClickListener(
                        avatar, this@LifestyleAdapter,
                        fragment, 2
                    )
                )
            } ?: run {
                // Reached only when context is null: the cell shows the default drawable and no
                // click listener is set here.
                val imageLoader = Coil.imageLoader(it.acivAvatar.context)
                val requestBuilder = ImageRequest.Builder(it.acivAvatar.context)
                requestBuilder.data(R.drawable.pic_rect_default)
                requestBuilder.target(it.acivAvatar)
                requestBuilder.placeholder(R.drawable.pic_rect_default)
                requestBuilder.error(R.drawable.pic_rect_default)
                requestBuilder.crossfade(true)
                imageLoader.enqueue(requestBuilder.build())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(LayoutAvatarGridItemBinding.inflate(fragment.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return avatars.size
    }
}
