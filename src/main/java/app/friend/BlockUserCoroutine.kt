/*
 * Asks the main activity to block the user held in the given state and, only when that succeeds,
 * has the lifestyle fragment reload its data.
 */
package app.friend

import com.td.transdr.ui.main.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.td.transdr.viewmodel.BaseUserViewModel.UserState

internal class BlockUserCoroutine(
    private val activity: MainActivity,
    private val state: UserState,
    private val fragment: LifestyleFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Comparing with true means any other result skips the reload.
        if (activity.blockUser(state.user) == true) {
            fragment.loadData(true, true)
        }
    }
}
