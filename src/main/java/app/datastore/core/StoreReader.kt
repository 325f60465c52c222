package app.datastore.core

/**
 * Handles a queued read or update request against the store.
 */
internal class StoreReader<T : Any>(
    private val store: StoreCore<T>,
    private val item: StoreRequest,
) {

    /**
     * Read requests act on the current state; write requests go straight to store.write.
     */
    suspend fun read() {
        if (item is ReadRequest) {
            val state = store.stateFlow.value

            when {
                state == StateConstants -> {
                    store.read()
                }
                // A value is already loaded, so the read request is dropped.
                state is ValueState -> {
                    return
                }
                state is ErrorState -> {
                    // ErrorState is final, so a read here throws instead of retrying.
                    throw IllegalStateException("Can't read in final state.")
                }
                state is ReadingState<*> -> {
                    // Only retry the read if the failed state is still the one the request saw.
                    if (item.expected === state) {
                        store.read()
                    }
                }
            }
        } else if (item is WriteRequest<*, *>) {
            // Generic arguments are erased, so this cast can't be checked at runtime.
            @Suppress("UNCHECKED_CAST")
            store.write(item as WriteRequest<T, *>)
        }
    }
}
