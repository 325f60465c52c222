/*
 * Gives the chat screen typed access to its root, its fragment container and its title bar.
 * inflate builds the activity_chat tree with no parent and passes it to bind. bind looks up the
 * container and then the title beneath the root. If either is absent it throws a
 * NullPointerException naming that id; otherwise it casts the root to LinearLayoutCompat and wraps
 * the three views.
 */
package app.ui.binding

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
 * Binding for the chat screen (activity_chat): the title bar over the container that holds the
 * conversation fragment.
 */
class ActivityChatBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val flContainer: FrameLayout,
    @JvmField val laiTitle: LayoutActivityTitle
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityChatBinding =
            bind(inflater.inflate(Layouts.activity_chat, null, false))

        @JvmStatic
        fun bind(root: View): ActivityChatBinding {
            // id is overwritten just before each lookup, so when the checks fall through, the
            // message at the end names the view that was not found.
            var id = Ids.flContainer
            val flContainer = ViewBindings.findChildViewById<FrameLayout>(root, id)
            if (flContainer != null) {
                id = Ids.laiTitle
                val laiTitle = ViewBindings.findChildViewById<LayoutActivityTitle>(root, id)
                if (laiTitle != null) {
                    return ActivityChatBinding(root as LinearLayoutCompat, flContainer, laiTitle)
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }
}
