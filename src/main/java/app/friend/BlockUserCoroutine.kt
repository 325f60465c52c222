package app.friend

import com.td.transdr.ui.main.MainActivity
import com.td.transdr.viewmodel.BaseUserViewModel.UserState

internal class BlockUserCoroutine(
    private val activity: MainActivity,
    private val state: UserState,
    private val fragment: LifestyleFragment
) {

    suspend fun run() {
        // The list is reloaded only when the block succeeded.
        if (activity.blockUser(state.user)) {
            fragment.loadData(true, true)
        }
    }
}
