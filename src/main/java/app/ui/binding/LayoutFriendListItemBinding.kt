/*
 * Keeps a friend row's avatar, unread marker, name, details line and chat container as fields,
 * looked up once by bind. inflate builds the row detached, attaches it only when asked and a
 * parent exists, then calls bind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts

/**
 * Binding for one row of a friend list (layout_friend_list_item): avatar, unread dot, name, age and place, and the chat button.
 */
class LayoutFriendListItemBinding(
    private val rootView: RelativeLayout,
    @JvmField val acivAvatar: AppCompatImageView,
    @JvmField val acivUnread: AppCompatImageView,
    @JvmField val actvUsername: AppCompatTextView,
    @JvmField val actvUserInfo: AppCompatTextView,
    @JvmField val rlChat: RelativeLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): LayoutFriendListItemBinding {
            val root = inflater.inflate(Layouts.layout_friend_list_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): LayoutFriendListItemBinding {
            // Each lookup is typed by the constructor slot it fills, so rlChat must be a
            // RelativeLayout in the layout; the root cast, being the first argument, is checked
            // before any lookup.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Views are found in argument order, so when several are absent only the earliest
            // missing one, starting from acivAvatar, is named.
            return LayoutFriendListItemBinding(
                root as RelativeLayout,
                find(Ids.acivAvatar),
                find(Ids.acivUnread),
                find(Ids.actvUsername),
                find(Ids.actvUserInfo),
                find(Ids.rlChat)
            )
        }
    }
}
