/*
 * Shows the avatars of users who liked a lifestyle, each item a LifeStyleLike. Each bind sizes the
 * cell and builds a thumbnail URL from headPhotoPath with the small-size suffix. It loads that URL
 * with the activity's shared rounded-corner transformation and a separate error drawable. A tap
 * launches FriendProfileFromDetailOpener in the activity's lifecycleScope, which fetches that user
 * and opens their profile.
 */
package app.lifestyle.detail

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarViewHolder
import coil.load
import com.td.transdr.R
import com.td.transdr.common.AppHelper
import app.ui.binding.LayoutAvatarGridItemBinding
import com.td.transdr.model.bin.LifeStyleLike
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import kotlinx.coroutines.launch
import util.getFileExtension
import java.util.ArrayList

class LifestyleLikeAdapter(private val activity: LifestyleDetailActivity, context: LifestyleDetailActivity?, private val imageHeight: Int) : RecyclerView.Adapter<AvatarViewHolder>() {

    /**
     * The second constructor argument is kept only as a nullable Context. When it is null, binding
     * sizes the cell but loads nothing and sets no click listener.
     */
    private val context: Context? = context

    val items = ArrayList<LifeStyleLike>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AvatarViewHolder, index: Int) {
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            height = imageHeight
        }

        val item = items[index]

        if (context != null) {
            val loader = StringBuilder().apply {
                append("https://server.example/")
                append(item.headPhotoPath)
                // Uses smallImageSize, not the list size. Example: headPhotoPath "u/7.png" with 96
                // appends "u/7.png!t96.png" after the prefix.
                val w = AppHelper.smallImageSize
                if (w != null) {
                    // The thumbnail suffix is only added when the path has an extension
                    val extension = getFileExtension(item.headPhotoPath)
                    if (!extension.isNullOrEmpty()) {
                        append("!t")
                        append(w)
                        append(".")
                        append(extension)
                    }
                }
            }
            with((holder.binding as LayoutAvatarGridItemBinding).acivAvatar) {
                load(loader.toString()) {
                    crossfade(true)
                    placeholder(R.drawable.pic_rect_default)
                    // Failures show the grid avatar default, while loading shows the rectangular
                    // placeholder.
                    error(R.drawable.ic_grid_avatar_default)
                    transformations(activity.mLifeStyleLikeRoundedCornersTransformation)
                }
            }

            holder.itemView.setOnClickListener {
                // A null userId becomes an empty string, which is still passed to
                // getOtherUserInfo.
                activity.lifecycleScope.launch(block = FriendProfileFromDetailOpener(activity, item.userId?.toString().orEmpty()))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AvatarViewHolder(LayoutAvatarGridItemBinding.inflate(activity.layoutInflater, parent))

}
