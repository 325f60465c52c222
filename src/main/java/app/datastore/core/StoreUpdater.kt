package app.datastore.core

import kotlinx.coroutines.flow.FlowCollector

internal class StoreUpdater<T : Any>(
    private val store: StoreCore<T>,
) {
    suspend fun update(collector: FlowCollector<T>) {
        // The state is read before the request is queued, so the request names the state it saw.
        val state = store.stateFlow.value
        // if not in a value state, send a message to read.
        if (state !is ValueState) store.requests.offer(ReadRequest(state))

        val flow = StateUpdate(state, null).let { UpdatedFlow(store.stateFlow, it) }
        StoreFlow(flow)
            .collect(collector)
    }
}
