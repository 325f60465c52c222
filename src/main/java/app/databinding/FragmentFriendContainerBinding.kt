package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the chats tab (fragment_chat): the title bar and the container that holds the
 * conversation list fragment.
 */
class FragmentFriendContainerBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val titleBar: LayoutActivityTitle,
    @JvmField val flContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentFriendContainerBinding =
            bind(inflater.inflate(Layouts.fragment_chat, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): FragmentFriendContainerBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentFriendContainerBinding(root as LinearLayoutCompat, find(Ids.laiTitle), find(Ids.flContainer))
        }
    }
}
