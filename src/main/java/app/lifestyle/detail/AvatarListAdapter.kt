/*
 * Shows a grid of lifestyle photo thumbnails, where each item is a relative image path. Every bind
 * forces the cell height to imageHeight and builds an image URL from a fixed host prefix plus the
 * path, with an optional size suffix. It then loads that URL with Coil, using one default drawable
 * as both placeholder and error image, and attaches a PhotoClickListener for that path. The caller
 * fills the public items list directly, and this adapter never notifies itself of changes.
 */
package app.lifestyle.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarViewHolder
import coil.load
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import app.ui.binding.LayoutAvatarGridItemBinding
import com.td.transdr.ui.friend.PhotoClickListener
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import util.getFileExtension
import java.util.ArrayList

class AvatarListAdapter(private val activity: LifestyleDetailActivity, private val context: Context?, private val imageHeight: Int) : RecyclerView.Adapter<AvatarViewHolder>() {

    val items = ArrayList<String>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AvatarViewHolder, index: Int) {
        // Set on every bind so recycled cells also take imageHeight, whatever height the item
        // layout declares.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = imageHeight
        }

        val item = items[index]

        // With a null context the cell is still sized, but it gets no image request and no click
        // listener.
        if (context != null) {
            val loader = StringBuilder().apply {
                append("https://server.example/")
                append(item)
                // Example: item "p/1.jpg" with listImageSize 300 gives the prefix followed by
                // "p/1.jpg!t300.jpg". A null size leaves the bare path.
                val z = AppHelper.listImageSize
                if (z != null) {
                    // The thumbnail suffix is only added when the path has an extension
                    val extension = getFileExtension(item)
                    if (!extension.isNullOrEmpty()) {
                        append("!t")
                        append(z)
                        append(".")
                        append(extension)
                    }
                }
            }
            // The cast holds because onCreateViewHolder always builds holders from
            // LayoutAvatarGridItemBinding.
            with((holder.binding as LayoutAvatarGridItemBinding).acivAvatar) {
                load(loader.toString()) {
                    crossfade(true)
                    placeholder(R.drawable.pic_rect_default)
                    error(R.drawable.pic_rect_default)
                }
            }

            // Here this is the adapter itself. The listener captures the path bound at this
            // position.
            holder.itemView.setOnClickListener(PhotoClickListener(item, this, activity, 3))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarViewHolder(LayoutAvatarGridItemBinding.inflate(activity.layoutInflater, parent))

}
