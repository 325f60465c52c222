/*
 * Holds the comment row's avatar, name, text and time views as Java-visible fields, found once by
 * bind. inflate always creates the row detached and then optionally adds it, and bind can also
 * wrap a row inflated elsewhere.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts

/**
 * Binding for one comment row of a lifestyle post (layout_comment_list_item): avatar, name, text and time.
 */
class LayoutCommentListItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val acivAvatar: AppCompatImageView,
    @JvmField val actvUsername: AppCompatTextView,
    @JvmField val actvComment: AppCompatTextView,
    @JvmField val actvCommentTime: AppCompatTextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): LayoutCommentListItemBinding {
            val root = inflater.inflate(Layouts.layout_comment_list_item, parent, false)
            // The safe call means a null parent with attachToParent true leaves the row unattached
            // instead of throwing.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): LayoutCommentListItemBinding {
            // T is inferred from each constructor parameter, so a view of another class fails with
            // ClassCastException during bind, while an absent one throws NullPointerException
            // naming its id.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments run left to right, so the root cast is checked before any view lookup.
            return LayoutCommentListItemBinding(
                root as ConstraintLayout,
                find(Ids.acivAvatar),
                find(Ids.actvUsername),
                find(Ids.actvComment),
                find(Ids.actvCommentTime)
            )
        }
    }
}
