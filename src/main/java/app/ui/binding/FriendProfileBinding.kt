package app.ui.binding

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.td.transdr.ui.friend.FriendProfileActivity
import com.td.transdr.ui.friend.FriendProfileFunction
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for another user's profile (activity_friend_profile): the title bar, the square photo
 * pager with its page dots or the no-photo box, name, VIP and verified marks, age and gender,
 * location, about me, story, and the lifestyle / chat / friend (star) buttons. The screen's pieces
 * also read the star as starButton and the root as rootLayout.
 */
class FriendProfileBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val acivStar: AppCompatImageView,
    @JvmField val acivVerified: AppCompatImageView,
    @JvmField val acivVip: AppCompatImageView,
    @JvmField val actvAboutMeContent: AppCompatTextView,
    @JvmField val actvAgeGender: AppCompatTextView,
    @JvmField val actvLocation: AppCompatTextView,
    @JvmField val actvUsername: AppCompatTextView,
    @JvmField val actvactvMyTransStoryContent: AppCompatTextView,
    @JvmField val laiTitle: LayoutActivityTitle,
    @JvmField val llUploadPhotos: LinearLayoutCompat,
    @JvmField val llcChat: LinearLayoutCompat,
    @JvmField val llcLifestyle: LinearLayoutCompat,
    @JvmField val llcStar: LinearLayoutCompat,
    @JvmField val rgIndex: RadioGroup,
    @JvmField val vpPhoto: ViewPager2
) : ViewBinding {

    @JvmField
    val starButton: AppCompatImageView = acivStar
    @JvmField
    val rootLayout: LinearLayoutCompat = rootView

    override fun getRoot(): View = rootView

    companion object {
        /** FriendProfileFunction kind 2 inflates activity_friend_profile and looks the views up. */
        @JvmStatic
        fun inflate(activity: FriendProfileActivity): FriendProfileBinding =
            FriendProfileFunction(activity, 2).invoke() as FriendProfileBinding
    }
}
