package app.lifestyle.detail

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.td.transdr.common.DisplayUtils
import com.td.transdr.ui.user.blog.LifestyleDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Clicks of a post's detail screen: kind 0 the author's avatar (opens the author's profile, not
 * for one's own post), kind 1 the send button (posts the typed comment, then reloads the
 * comments), kind 2 the comment icon (puts the cursor in the comment input).
 */
class LifestyleDetailClickListener(
    private val activity: LifestyleDetailActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val lifeStyle = activity.lifeStyle ?: return
        when (kind) {
            0 -> {
                val userId = lifeStyle.userId
                if (userId.isNullOrEmpty() || userId == DisplayUtils.currentUser?.id) return
                activity.lifecycleScope.launch(block = FriendProfileFromDetailOpener(activity, userId))
            }
            1 -> {
                val input = activity.binding.acetInput
                val content = input.text?.toString()?.trim().orEmpty()
                if (content.isEmpty()) return
                activity.hideKeyboard(input)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    val result = activity.mLifestyleViewModel.commentLifeStyle(lifeStyle.id, content)
                    if (result.isSuccess) {
                        input.setText("")
                        lifeStyle.commentsTotal++
                        // The list screen that opened this one updates the row on return.
                        activity.isDataChanged = true
                        LoadCommentsAction(activity, lifeStyle)()
                    } else {
                        result.msg?.let { with(activity) { it.toast() } }
                    }
                }
            }
            else -> {
                val input = activity.binding.acetInput
                input.requestFocus()
                activity.showKeyboard(input)
            }
        }
    }
}
