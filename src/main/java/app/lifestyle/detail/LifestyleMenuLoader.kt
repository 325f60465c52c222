/*
 * Builds the list screen's per-user menu inside a coroutine. It first checks the local database
 * for a block record, then fetches the user's info. Only if that fetch succeeds does it show a
 * dialog wired to LifestyleListMenuAction, which is given the fetched state and the lifestyle.
 */
package app.lifestyle.detail

import com.td.transdr.model.bin.LifeStyle
import com.td.transdr.model.db.AppDatabase
import com.td.transdr.ui.user.blog.LifestyleListActivity
import kotlinx.coroutines.CoroutineScope

class LifestyleMenuLoader(private val database: AppDatabase?, private val userId: String, private val activity: LifestyleListActivity, private val profileLabel: String, private val reportLabel: String, private val unblockLabel: String, private val blockLabel: String, private val style: LifeStyle?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no database, or no DAO, blockedUser is null, so the user counts as not blocked and
        // the block label is offered.
        val blockedUser = database?.productDao()?.getBlockedUser(userId)
        // Runs only after the database check finishes; a failed fetch shows no menu at all.
        val state = activity.mFriendViewModel.getOtherUserInfo(userId)
        if (state.isSuccess) {
            // Order is fixed as profile, report, then one block label. LifestyleListMenuAction
            // receives the same list and labels to map a choice back.
            val itemList = arrayListOf(profileLabel, reportLabel).apply {

                if (blockedUser != null) add(unblockLabel)
                else add(blockLabel)

            }
            activity.showMenuDialog(itemList, LifestyleListMenuAction(itemList, profileLabel, activity, reportLabel, unblockLabel, blockLabel, state, style))
        }
    }

}
