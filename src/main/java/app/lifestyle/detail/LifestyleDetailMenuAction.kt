/*
 * One callable whose behaviour is fixed by the index given at construction. Index 2 inflates
 * activity_lifestyle_detail and assembles its binding by hand, looking up each view by id. Every
 * other index runs a UI action on the activity: going back, building the owner or visitor menu,
 * dismissing a dialog, or launching LifestyleDeleter in the activity's lifecycleScope. The return
 * type is Any because only index 2 yields a value, so callers must cast it.
 */
package app.lifestyle.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.td.transdr.R
import com.td.transdr.common.DisplayUtils
import app.ui.binding.LifestyleDetailBinding as ActivityLifestyleDetailBinding
import com.td.transdr.ui.friend.FriendDialogAction as MenuItemAction
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import com.td.transdr.view.LayoutActivityTitle
import kotlinx.coroutines.launch
import java.util.ArrayList

class LifestyleDetailMenuAction(private val activity: LifestyleDetailActivity, private val index: Int) : () -> Any {

    // Index 2 inflates the activity layout; every other index runs a UI action
    override fun invoke(): Any {
        // Checked before runAction, so the when in runAction never sees index 2.
        if (index == 2) {
            return inflateBinding()
        }
        runAction()
        return Unit
    }

    private fun inflateBinding(): ActivityLifestyleDetailBinding {
        // Inflated without a parent. The root must be a LinearLayoutCompat, or the cast when
        // building the binding throws.
        val rootView = activity.layoutInflater.inflate(R.layout.activity_lifestyle_detail, null, false)
        // id always holds the view currently being looked up, so a failed lookup can report which
        // view is missing.
        var id = R.id.acetInput
        // Any null lookup returns from this labelled block and falls through to the throw. Only
        // when every view is found does the return inside leave the function.
        run bind@{
            val acetInput = ViewBindings.findChildViewById<AppCompatEditText>(rootView, id) ?: return@bind
            id = R.id.acivAvatar
            val acivAvatar = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@bind
            id = R.id.acivComment
            // acivComment, llcLike and vLine must exist but are not handed to the binding.
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@bind
            id = R.id.acivLifestylePhoto
            val acivLifestylePhoto = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@bind
            id = R.id.acivLike
            val acivLike = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return@bind
            id = R.id.actvAge
            val actvAge = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@bind
            id = R.id.actvLifestyleContent
            val actvLifestyleContent = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@bind
            id = R.id.actvSend
            val actvSend = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@bind
            id = R.id.actvUsername
            val actvUsername = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: return@bind
            id = R.id.flPhoto
            val flPhoto = ViewBindings.findChildViewById<FrameLayout>(rootView, id) ?: return@bind
            id = R.id.gComment
            val gComment = ViewBindings.findChildViewById<Group>(rootView, id) ?: return@bind
            id = R.id.laiTitle
            val laiTitle = ViewBindings.findChildViewById<LayoutActivityTitle>(rootView, id) ?: return@bind
            id = R.id.llcLike
            ViewBindings.findChildViewById<LinearLayoutCompat>(rootView, id) ?: return@bind
            id = R.id.rlLike
            val rlLike = ViewBindings.findChildViewById<RelativeLayout>(rootView, id) ?: return@bind
            id = R.id.rvCommentList
            val rvCommentList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@bind
            id = R.id.rvLikeList
            val rvLikeList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@bind
            id = R.id.rvPhotoList
            val rvPhotoList = ViewBindings.findChildViewById<RecyclerView>(rootView, id) ?: return@bind
            id = R.id.vLine
            ViewBindings.findChildViewById<View>(rootView, id) ?: return@bind
            // The views are passed by position, so this order must match the binding constructor's
            // parameter order.
            return ActivityLifestyleDetailBinding(rootView as LinearLayoutCompat, acetInput, acivAvatar, acivLifestylePhoto, acivLike, actvAge, actvLifestyleContent, actvSend, actvUsername, flPhoto, gComment, laiTitle, rlLike, rvCommentList, rvLikeList, rvPhotoList)
        }
        // Example: if rvLikeList is absent, id still equals R.id.rvLikeList and its resource name
        // appears in the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    private fun runAction() {
        when (index) {
            0 -> activity.onBackClick()
            1 -> {
                val edit = activity.getString(R.string.edit)
                val delete = activity.getString(R.string.delete)
                val report = activity.getString(R.string.report)
                val itemList: ArrayList<String> = arrayListOf()

                // Kotlin's nullable equals treats two nulls as equal, so a missing lifestyle
                // together with a missing current user id also takes the edit/delete branch.
                if (activity.lifeStyle?.userId.equals(DisplayUtils.currentUser?.id)) {
                    itemList.add(edit)
                    itemList.add(delete)
                } else {
                    itemList.add(report)
                }

                // The same list and label strings go to MenuItemAction, so the labels shown and
                // the labels it receives stay identical. The unchecked cast adapts it to the (Int)
                // -> Unit that showMenuDialog takes.
                @Suppress("UNCHECKED_CAST")
                activity.showMenuDialog(itemList, MenuItemAction(itemList, edit, activity, delete, report, 2) as (Int) -> Unit)
            }
            3 -> activity.cancelDialog()
            else -> {
                // This branch catches every index other than 0, 1, 2 and 3. Deletion runs in
                // lifecycleScope, so it is cancelled when the activity is destroyed. Without a
                // loaded lifestyle it only closes the dialog.
                val lifeStyle = activity.lifeStyle
                if (lifeStyle != null) {
                    activity.lifecycleScope.launch(block = LifestyleDeleter(activity, lifeStyle.id))
                } else {
                    activity.cancelDialog()
                }
            }
        }
    }
}
