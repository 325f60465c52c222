/*
 * Puts two sources behind one Flow type: a flow of store states, or a block that emits values
 * itself. The constructor used sets the kind tag that collect switches on. Kind 0 sends states
 * through StateEmitter so subscribers get plain values, and kind 1 runs the block against a
 * SafeCollector. The file-level suppression is what allows the internal SafeCollector to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * A flow that either unwraps the values of a flow of states or runs a collecting block.
 */
internal class StoreFlow<out T : Any> private constructor(
    private val kind: Int,
    private val source: Any,
) : Flow<T> {

    // Flow of states
    constructor(source: Flow<StoreState<T>>) : this(
        kind = 0,
        source = source,
    )

    // Suspending function
    constructor(block: suspend FlowCollector<T>.() -> Unit) : this(
        kind = 1,
        source = block,
    )


    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val source = this.source as Flow<StoreState<T>>
                source.collect(StateEmitter(collector))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val block = this.source as suspend FlowCollector<T>.() -> Unit

                // SafeCollector checks that each emission comes from the collecting coroutine's
                // context, as the Flow contract requires.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.block()
                } finally {
                    // This runs in finally, so the intercepted continuation is released whether
                    // the block completes, throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
