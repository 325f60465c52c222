package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts
import app.ui.binding.LoadingListBinding
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the lifestyle tab (fragment_life_style): the title bar, the paged list with its
 * loading and empty views (contentBinding, also called layoutId after its view id) and the
 * add-post button.
 */
class FragmentLifestyleBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val titleBar: LayoutActivityTitle,
    @JvmField val contentBinding: LoadingListBinding,
    @JvmField val addButton: LinearLayoutCompat
) : ViewBinding {

    /** The list part under the name of its view id. */
    val layoutId: LoadingListBinding get() = contentBinding

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentLifestyleBinding =
            bind(inflater.inflate(Layouts.fragment_life_style, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): FragmentLifestyleBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val title: LayoutActivityTitle = find(Ids.laiTitle)
            val content = LoadingListBinding.bind(find(Ids.layoutId))
            return FragmentLifestyleBinding(root as LinearLayoutCompat, title, content, find(Ids.llcBuildLifestyle))
        }
    }
}
