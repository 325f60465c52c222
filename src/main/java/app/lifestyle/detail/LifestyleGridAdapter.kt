/*
 * Shows the images list as a grid of cells that all have the same height. For each bound cell it
 * builds an image URL from the file name and has Coil load that URL into the avatar view. The
 * default drawable shows while loading and on error, and a click on the cell opens the photo.
 * Callers fill images, and the item count follows its size.
 */
package app.lifestyle.detail

import util.getFileExtension
import coil.Coil
import coil.request.ImageRequest

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarViewHolder
import app.resources.DrawableIds
import com.td.transdr.common.AppHelper
import app.ui.binding.LayoutAvatarGridItemBinding
import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.ui.friend.PhotoClickListener
import com.td.transdr.ui.user.blog.LifestyleListActivity

class LifestyleGridAdapter(val activity: LifestyleListActivity, val style: LifeStyle, val context: Context?, val itemHeight: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val images: ArrayList<String> = ArrayList()

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as AvatarViewHolder).let {
			// Sets every cell to itemHeight, whatever height the inflated layout gave it.
			it.itemView.layoutParams = it.itemView.layoutParams.apply { height = itemHeight }
			val name = images[position]
			// With no context, the cell only gets its height: no image request and no click
			// listener.
			if (context != null) {
				val cachedG = AppHelper.listImageSize
				val builder = StringBuilder().apply {
					append("https://images.example/")
					append(name)
					if (cachedG != null) {
						val ext = getFileExtension(name)
						if (ext != null && ext.isNotEmpty()) {
							append("!t", cachedG, ".", ext)
						}
					}
				}
				val avatar = (it.binding as LayoutAvatarGridItemBinding).acivAvatar
				val url = builder.toString()
				val imageLoader = Coil.imageLoader(avatar.context)
				val request = ImageRequest.Builder(avatar.context).run {
					data(url)
					target(avatar)
					placeholder(DrawableIds.pic_rect_default)
					error(DrawableIds.pic_rect_default)
					crossfade(true)
					build()
				}
				imageLoader.enqueue(request)
				it.itemView.setOnClickListener(PhotoClickListener(name, this@LifestyleGridAdapter, activity, 6))
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AvatarViewHolder(LayoutAvatarGridItemBinding.inflate(activity.layoutInflater, parent))

	override fun getItemCount(): Int = images.size
}
