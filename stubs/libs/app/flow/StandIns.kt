// Stand-ins for kotlinx-coroutines internals: SharedFlowImpl (Kotlin-internal class) and withContextUndispatched
// (internal function of kotlinx.coroutines.flow.internal).
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

open class SharedFlowImpl<T>(replay: Int, bufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    MutableSharedFlow<T> by MutableSharedFlow(replay, bufferCapacity, onBufferOverflow) {
    protected val lastReplayedLocked: T get() = replayCache.last()
}

/**
 * Ignores newContext and countOrElement; kotlinx.coroutines runs block in newContext.
 */
suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T,
): T = block(value)
