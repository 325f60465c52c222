package binding

import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.td.transdr.ui.friend.PhotoViewerActions
import com.td.transdr.ui.friend.PhotoViewerActivity
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the full-screen photo viewer (activity_photo_viewer): the title bar, the square
 * photo pager and its page dots.
 */
class PhotoViewerBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val laiTitle: LayoutActivityTitle,
    @JvmField val rgIndex: RadioGroup,
    @JvmField val rlContainer: RelativeLayout,
    @JvmField val vpPhoto: ViewPager2
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /** PhotoViewerActions key 1 inflates activity_photo_viewer and looks the views up. */
        @JvmStatic
        fun inflate(activity: PhotoViewerActivity): PhotoViewerBinding =
            PhotoViewerActions(activity, 1).invoke() as PhotoViewerBinding
    }
}
