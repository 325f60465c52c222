/*
 * Unwraps store states for a collector of plain values, so a failed read or a final error reaches
 * the collecting coroutine as a thrown exception.
 */
package app.datastore.core

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value of each data state and throws for every other state.
 */
internal class StateEmitter<in T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<StoreState<T>> {
    override suspend fun emit(value: StoreState<T>) {
        // The when covers every state type, and a StateConstants value here is reported through
        // error(), which throws IllegalStateException.
        when (value) {
            is ValueState -> downstream.emit(value.value)
            is StateConstants -> error(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542",
            )
            is ReadingState<*> -> throw value.exception
            is ErrorState -> throw value.exception
        }
    }
}
