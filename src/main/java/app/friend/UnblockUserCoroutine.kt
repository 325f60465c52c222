package app.friend

import com.td.transdr.ui.main.MainActivity
import com.td.transdr.viewmodel.BaseUserViewModel.UserState

internal class UnblockUserCoroutine(
    private val activity: MainActivity,
    private val state: UserState,
    private val fragment: LifestyleFragment
) {

    suspend fun run() {
        // The list is reloaded only when the unblock succeeded.
        if (activity.unBlockUser(state.user)) {
            fragment.loadData(true, true)
        }
    }
}
