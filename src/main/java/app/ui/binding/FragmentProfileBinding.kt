/*
 * Gives the profile tab typed fields for its many views. inflate builds fragment_mine detached and
 * passes it to bind. bind casts the root to SmartRefreshLayout and then resolves every other view
 * through a local find helper as it builds the constructor arguments. The arguments are
 * positional, so their order must follow the constructor. Kotlin evaluates them left to right, so
 * the first missing id in that order ends the binding with a NullPointerException naming it.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.resources.Ids
import app.resources.Layouts
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.td.transdr.view.LayoutFriendsMenu

/**
 * Binding for the profile ("mine") tab, fragment_mine: a pull-to-refresh page with the own
 * photos pager, name/age/location, VIP and verify rows, the four friend-list menus and the
 * seeking / about me / my story / lifestyle sections.
 */
class FragmentProfileBinding(
    private val rootView: SmartRefreshLayout,
    @JvmField val acivVerified: AppCompatImageView,
    @JvmField val acivVip: AppCompatImageView,
    @JvmField val actvAboutMeContent: AppCompatTextView,
    @JvmField val actvAgeGender: AppCompatTextView,
    @JvmField val actvLocation: AppCompatTextView,
    @JvmField val pendingTip: AppCompatTextView,
    @JvmField val actvSeekingForContent: AppCompatTextView,
    @JvmField val actvTitle: AppCompatTextView,
    @JvmField val actvUpgrade: AppCompatTextView,
    @JvmField val actvUsername: AppCompatTextView,
    @JvmField val actvMyTransStoryContent: AppCompatTextView,
    @JvmField val clAboutMe: ConstraintLayout,
    @JvmField val clMyTransStory: ConstraintLayout,
    @JvmField val clSeekingFor: ConstraintLayout,
    @JvmField val clTitle: ConstraintLayout,
    @JvmField val clUserInfo: ConstraintLayout,
    @JvmField val friendMeMenu: LayoutFriendsMenu,
    @JvmField val friendsMenu: LayoutFriendsMenu,
    @JvmField val matchMenu: LayoutFriendsMenu,
    @JvmField val viewedMeMenu: LayoutFriendsMenu,
    @JvmField val llUploadPhotos: LinearLayoutCompat,
    @JvmField val llcLifestyle: LinearLayoutCompat,
    @JvmField val llcVerify: LinearLayoutCompat,
    @JvmField val refreshLayout: SmartRefreshLayout,
    @JvmField val rgIndex: RadioGroup,
    @JvmField val rlContainer: RelativeLayout,
    @JvmField val rlLeft: RelativeLayout,
    @JvmField val rlRight: RelativeLayout,
    @JvmField val rlUpgrade: RelativeLayout,
    @JvmField val vpPhoto: ViewPager2
) : ViewBinding {

    // Returns the SmartRefreshLayout that bind also stored as refreshLayout.
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentProfileBinding =
            bind(inflater.inflate(Layouts.fragment_mine, null, false))

        /** The first missing view is named in the exception. */
        @JvmStatic
        fun bind(root: View): FragmentProfileBinding {
            // T is inferred from the constructor parameter each call fills, so one helper serves
            // image views, text views, layouts and the pager. A null result becomes the
            // NullPointerException carrying the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The cast happens before any lookup, so a root of another type fails with
            // ClassCastException even if all children exist. The same object is passed as both
            // rootView and refreshLayout, so refreshLayout needs no lookup by id.
            val refresh = root as SmartRefreshLayout
            // Some ids differ from the parameter they fill. actvPending fills pendingTip, and
            // actvactvMyTransStoryContent fills actvMyTransStoryContent. The four lfm ids fill
            // friendMeMenu, friendsMenu, matchMenu and viewedMeMenu, in that order.
            return FragmentProfileBinding(
                refresh,
                find(Ids.acivVerified), find(Ids.acivVip),
                find(Ids.actvAboutMeContent), find(Ids.actvAgeGender), find(Ids.actvLocation),
                find(Ids.actvPending), find(Ids.actvSeekingForContent), find(Ids.actvTitle),
                find(Ids.actvUpgrade), find(Ids.actvUsername), find(Ids.actvactvMyTransStoryContent),
                find(Ids.clAboutMe), find(Ids.clMyTransStory), find(Ids.clSeekingFor), find(Ids.clTitle),
                find(Ids.clUserInfo),
                find(Ids.lfmFriendedMe), find(Ids.lfmFriends), find(Ids.lfmMatches), find(Ids.lfmViewedMe),
                find(Ids.llUploadPhotos), find(Ids.llcLifestyle), find(Ids.llcVerify),
                refresh,
                find(Ids.rgIndex), find(Ids.rlContainer), find(Ids.rlLeft), find(Ids.rlRight),
                find(Ids.rlUpgrade), find(Ids.vpPhoto)
            )
        }
    }
}
