package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.resources.Ids
import app.resources.Layouts
import com.td.transdr.view.LayoutActivityTitle

/**
 * Binding for a lifestyle post's detail screen (activity_lifestyle_detail): the author, the text,
 * one photo or a photo grid, the like button and likers, the comments and the comment input. The
 * screen's code also reads the views under shorter names (title, camera, userName ...), given
 * below as getters.
 */
class LifestyleDetailBinding(
    private val rootView: LinearLayoutCompat,
    @JvmField val acetInput: AppCompatEditText,
    @JvmField val acivAvatar: AppCompatImageView,
    @JvmField val acivLifestylePhoto: AppCompatImageView,
    @JvmField val acivLike: AppCompatImageView,
    @JvmField val actvAge: AppCompatTextView,
    @JvmField val actvLifestyleContent: AppCompatTextView,
    @JvmField val actvSend: AppCompatTextView,
    @JvmField val actvUsername: AppCompatTextView,
    @JvmField val flPhoto: FrameLayout,
    @JvmField val gComment: Group,
    @JvmField val laiTitle: LayoutActivityTitle,
    @JvmField val rlLike: RelativeLayout,
    @JvmField val rvCommentList: RecyclerView,
    @JvmField val rvLikeList: RecyclerView,
    @JvmField val rvPhotoList: RecyclerView
) : ViewBinding {

    val title: LayoutActivityTitle get() = laiTitle
    val camera: AppCompatImageView get() = acivAvatar
    val userName: AppCompatTextView get() = actvUsername
    val subText: AppCompatTextView get() = actvAge
    val tagText: AppCompatTextView get() = actvLifestyleContent
    val photoLayout: FrameLayout get() = flPhoto
    val photo: AppCompatImageView get() = acivLifestylePhoto
    val rv: RecyclerView get() = rvPhotoList
    val like: AppCompatImageView get() = acivLike
    val sendButton: AppCompatTextView get() = actvSend
    val layoutComment: Group get() = gComment

    /** The comment icon, which puts the cursor in the comment input. */
    val reply: AppCompatImageView get() = rootView.findViewById(Ids.acivComment)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LifestyleDetailBinding =
            bind(inflater.inflate(Layouts.activity_lifestyle_detail, null, false))

        /** The first missing view is named in the exception; llcLike, acivComment and vLine must exist too. */
        @JvmStatic
        fun bind(root: View): LifestyleDetailBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            find<View>(Ids.acivComment)
            find<View>(Ids.llcLike)
            find<View>(Ids.vLine)
            return LifestyleDetailBinding(
                root as LinearLayoutCompat,
                find(Ids.acetInput), find(Ids.acivAvatar), find(Ids.acivLifestylePhoto), find(Ids.acivLike),
                find(Ids.actvAge), find(Ids.actvLifestyleContent), find(Ids.actvSend), find(Ids.actvUsername),
                find(Ids.flPhoto), find(Ids.gComment), find(Ids.laiTitle), find(Ids.rlLike),
                find(Ids.rvCommentList), find(Ids.rvLikeList), find(Ids.rvPhotoList)
            )
        }
    }
}
