package app.friend

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import com.td.transdr.databinding.LayoutAvatarGridItemBinding
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.PhotoClickListener
import util.getFileExtension
import viewholder.AvatarViewHolder

/**
 * Adapter for the photos of a life style post
 */
class LifestyleAdapter(
    private val fragment: LifestyleFragment,
    private val lifestyle: LifeStyle,
    private val context: Context?,
    private val imageHeight: Int
) : RecyclerView.Adapter<AvatarViewHolder>() {
    /**
     * Item count follows this list; each entry is a path appended to the base URL.
     */
    private val avatars = arrayListOf<String>()

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        val binding = holder.binding
        // Every cell is given the same height, whatever the image size.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = imageHeight
        holder.itemView.layoutParams = layoutParams
        val avatar = avatars[position]
        (binding as LayoutAvatarGridItemBinding).let {
            // With a context, the remote image loads and the cell becomes clickable; without one,
            // only the default picture is set and no click listener is attached.
            context?.run {
                val url = StringBuilder("https://app.example/")
                url.append(avatar)
                val imageStyle = AppHelper.imageStyle
                if (imageStyle != null) {
                    val extension = getFileExtension(avatar)
                    if (!extension.isNullOrEmpty()) {
                        // Thumbnail variant of the image
                        url.append("!t").append(imageStyle).append(".").append(extension)
                    }
                }
                val imageLoader = i2.a_2.z(it.acivAvatar.context)
                val requestBuilder = t2.g_2(it.acivAvatar.context)
                requestBuilder.c = url.toString()
                requestBuilder.e(it.acivAvatar)
                requestBuilder.d(R.drawable.pic_rect_default)
                requestBuilder.c(R.drawable.pic_rect_default)
                requestBuilder.b()
                (imageLoader as i2.p).b(requestBuilder.a())
                holder.itemView.setOnClickListener(
                    PhotoClickListener(
                        avatar, this@LifestyleAdapter,
                        fragment, 2
                    )
                )
            } ?: run {
                val imageLoader = i2.a_2.z(it.acivAvatar.context)
                val requestBuilder = t2.g_2(it.acivAvatar.context)
                requestBuilder.c = R.drawable.pic_rect_default
                requestBuilder.e(it.acivAvatar)
                requestBuilder.d(R.drawable.pic_rect_default)
                requestBuilder.c(R.drawable.pic_rect_default)
                requestBuilder.b()
                (imageLoader as i2.p).b(requestBuilder.a())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return AvatarViewHolder(LayoutAvatarGridItemBinding.inflate(fragment.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return avatars.size
    }
}
