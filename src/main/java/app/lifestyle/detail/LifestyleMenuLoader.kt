package app.lifestyle.detail

import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.user.blog.LifestyleListActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the menu for a lifestyle's author. The user lookup must succeed before any menu is shown.
 */
class LifestyleMenuLoader(private val database: AppDatabase?, private val userId: String, private val activity: LifestyleListActivity, private val editLabel: String, private val deleteLabel: String, private val blockLabel: String, private val unblockLabel: String, private val style: LifeStyle?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val blockedUser = database?.productDao()?.getBlockedUser(userId)
        val state = activity.mFriendViewModel.getOtherUserInfo(userId)
        if (state.isSuccess) {
            // Order is fixed as edit, delete, then one block label. LifestyleListMenuAction
            // receives the same list and labels to map a choice back.
            val itemList = arrayListOf(editLabel, deleteLabel).apply {

                if (blockedUser != null) add(blockLabel)
                else add(unblockLabel)

            }
            activity.showMenuDialog(itemList, LifestyleListMenuAction(itemList, editLabel, activity, deleteLabel, blockLabel, unblockLabel, state, style))
        }
    }

}
