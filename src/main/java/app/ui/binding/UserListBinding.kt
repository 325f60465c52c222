package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the user list tab (fragment_cupid): the title bar, the verification banner
 * (layoutHeader with its text tvHeader) and the paged grid with its loading and empty views.
 */
class UserListBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val layoutTitle: LayoutActivityTitle,
    @JvmField val layoutHeader: LinearLayoutCompat,
    @JvmField val tvHeader: AppCompatTextView,
    @JvmField val layoutContent: LoadingListBinding
) : ViewBinding {

    /** The banner under the name the header click handler uses. */
    val verifyBanner: LinearLayoutCompat get() = layoutHeader

    /** The list part under the name of its view id. */
    val layoutId: LoadingListBinding get() = layoutContent

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): UserListBinding =
            bind(inflater.inflate(Layouts.fragment_cupid, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): UserListBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return UserListBinding(
                root as LinearLayoutCompat,
                find(Ids.laiTitle),
                find(Ids.llcPendingStatus),
                find(Ids.actvPendingText),
                LoadingListBinding.bind(find(Ids.layoutId))
            )
        }
    }
}
