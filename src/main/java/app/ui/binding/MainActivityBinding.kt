package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.resources.Ids
import app.resources.Layouts

/**
 * Binding for the main screen (activity_main): the tab pager above a bottom bar of four tab
 * buttons (cupid = user list, lifestyle, chat, info = profile), the chat tab's unread count and
 * the info tab's new-activity dot.
 */
class MainActivityBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val acivNewInfoMsg: AppCompatImageView,
    @JvmField val acrbChat: AppCompatRadioButton,
    @JvmField val acrbCupid: AppCompatRadioButton,
    @JvmField val acrbInfo: AppCompatRadioButton,
    @JvmField val acrbLifeStyle: AppCompatRadioButton,
    @JvmField val actvUnReadMessageCount: AppCompatTextView,
    @JvmField val vpMain: ViewPager2
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MainActivityBinding =
            bind(inflater.inflate(Layouts.activity_main, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): MainActivityBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return MainActivityBinding(
                root as LinearLayoutCompat,
                find(Ids.acivNewInfoMsg),
                find(Ids.acrbChat),
                find(Ids.acrbCupid),
                find(Ids.acrbInfo),
                find(Ids.acrbLifeStyle),
                find(Ids.actvUnReadMessageCount),
                find(Ids.vpMain)
            )
        }
    }
}
