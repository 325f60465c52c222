package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts

/**
 * Binding for one square picture cell of a grid (layout_avatar_grid_item): a user's photo, a lifestyle post's photo or a liker's avatar.
 */
class LayoutAvatarGridItemBinding(
    private val rootView: RelativeLayout,
    @JvmField val acivAvatar: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): LayoutAvatarGridItemBinding {
            val root = inflater.inflate(Layouts.layout_avatar_grid_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): LayoutAvatarGridItemBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return LayoutAvatarGridItemBinding(
                root as RelativeLayout,
                find(Ids.acivAvatar)
            )
        }
    }
}
