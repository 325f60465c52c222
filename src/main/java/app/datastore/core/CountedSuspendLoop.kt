/*
 * Runs the state's block on each item received from its source until the counter, which must start
 * above zero, drops to zero or the scope is cancelled.
 */
package app.datastore.core

import app.datastore.actor.LoopState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun CoroutineScope.countedSuspendLoop(state: LoopState) {
    check(state.counter.get() > 0)
    while (true) {
        state.scope.coroutineContext.ensureActive()
        val data = state.source.receive()
        state.block(data)
        if (state.counter.decrementAndGet() == 0) break
    }
}
