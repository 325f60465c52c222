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
 * Binding for one VIP user cell of the user list grid (layout_user_grid_item3_vip): the user's photo in the VIP frame.
 */
class LayoutUserGridItem3VipBinding(
    private val rootView: RelativeLayout,
    @JvmField val acivAvatar: AppCompatImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): LayoutUserGridItem3VipBinding {
            val root = inflater.inflate(Layouts.layout_user_grid_item3_vip, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): LayoutUserGridItem3VipBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return LayoutUserGridItem3VipBinding(
                root as RelativeLayout,
                find(Ids.acivAvatar)
            )
        }
    }
}
