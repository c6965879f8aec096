/*
 * Exposes a shared flow of Ints as a StateFlow whose value is the latest replayed element.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.StateFlow

class IntStateBuffer(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(
    replay, bufferCapacity, onBufferOverflow
), StateFlow<Int> {

    // The most recently replayed element is the current value
    override val value: Int
        get() = synchronized(this) {
            lastReplayedLocked
        }


    /**
     * Reading and emitting under one lock serializes concurrent increments; with value 3,
     * increment(2) emits 5.
     */
    fun increment(increment: Int) {
        synchronized(this) {
            val newValue = lastReplayedLocked
            tryEmit(newValue + increment)

        }
    }


}
