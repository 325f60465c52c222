package app.friend

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.resources.DrawableIds

/**
 * Puts the VIP icon after a conversation title, sized to the title's text. Made on the main
 * thread, for a title whose peer is VIP.
 */
class VipIconTitleSetter(titleView: TextView, activity: FragmentActivity) {
    init {
        ContextCompat.getDrawable(activity, DrawableIds.ic_vip)?.let { icon ->
            val size = titleView.textSize.toInt()
            icon.setBounds(0, 0, size, size)
            titleView.setCompoundDrawables(null, null, icon, null)
        }
    }
}
