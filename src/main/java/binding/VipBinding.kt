package binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding.LoadingListBinding
import com.td.transdr.ui.friend.FriendListActivity
import com.td.transdr.ui.friend.VipLayoutBinder
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for the friend lists (activity_vip_recyclerview): the title bar, the upgrade banner with
 * its message and button, and the paged list (layoutId). The screen's pieces also read the banner
 * as upgradeLayout, its message as actvUpgradeTip and the list as listLayout.
 */
class VipBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val actvMsg: AppCompatTextView,
    @JvmField val actvUpgrade: AppCompatTextView,
    @JvmField val laiTitle: LayoutActivityTitle,
    @JvmField val layoutId: LoadingListBinding,
    @JvmField val llcUpgrade: LinearLayoutCompat
) : ViewBinding {

    @JvmField
    val upgradeLayout: LinearLayoutCompat = llcUpgrade
    @JvmField
    val actvUpgradeTip: AppCompatTextView = actvMsg
    @JvmField
    val listLayout: LoadingListBinding = layoutId

    override fun getRoot(): View = rootView

    companion object {
        /** VipLayoutBinder key 1 inflates activity_vip_recyclerview and looks the views up. */
        @JvmStatic
        fun inflate(activity: FriendListActivity): VipBinding = VipLayoutBinder(activity, 1).invoke() as VipBinding
    }
}
