/*
 * Unblocks the state's user and, only on a true result, reloads the list from its start.
 */
package app.lifestyle.detail

import com.td.transdr.ui.user.blog.LifestyleListActivity
import com.td.transdr.viewmodel.BaseUserViewModel

suspend fun LifestyleListActivity.unblockUserCoroutine(ut: BaseUserViewModel.UserState) {
    if (unBlockUser(ut.user) == true) {
        loadData(true, true)
    }
}
