package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.lifestyle.detail.LifestyleBuildAction
import com.td.transdr.ui.user.blog.BuildLifestyleActivity
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the new / edited lifestyle post screen (activity_build_lifestyle): the title bar,
 * the text with its character count and the photo grid. The screen's code also reads the views
 * as title, editContent, recyclerView and rootLayout.
 */
class ActivityBuildLifestyleBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val acetContent: AppCompatEditText,
    @JvmField val actvTextCount: AppCompatTextView,
    @JvmField val laiTitle: LayoutActivityTitle,
    @JvmField val rvList: RecyclerView
) : ViewBinding {

    val title: LayoutActivityTitle get() = laiTitle
    val editContent: AppCompatEditText get() = acetContent
    val recyclerView: RecyclerView get() = rvList
    @JvmField
    val rootLayout: LinearLayoutCompat = rootView

    override fun getRoot(): View = rootView

    companion object {
        /** LifestyleBuildAction kind 5 does the inflating and the view lookups. */
        @JvmStatic
        fun inflate(activity: BuildLifestyleActivity): ActivityBuildLifestyleBinding =
            LifestyleBuildAction(activity, 5).invoke() as ActivityBuildLifestyleBinding
    }
}
