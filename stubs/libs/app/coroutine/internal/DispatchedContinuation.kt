// Stand-ins for kotlinx-coroutines internals: DispatchedContinuation (its reusable-continuation slot and updater)
// and the REUSABLE_CLAIMED marker (both internal to kotlinx.coroutines.internal).
package app.coroutine.internal

import app.coroutine.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/**
 * Resumes straight through continuation, never via dispatcher, unlike kotlinx.coroutines, which
 * dispatches when needed.
 */
class DispatchedContinuation<T>(val dispatcher: CoroutineDispatcher, val continuation: Continuation<T>) :
    Continuation<T> by continuation {
    @Volatile
    @JvmField
    var reusable: Any? = null
    val reusableCancellableContinuation: Child? get() = null

    interface Child {
        fun detachChild()
    }

    companion object {
        val reusableContinuationUpdater: AtomicReferenceFieldUpdater<DispatchedContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(DispatchedContinuation::class.java, Any::class.java, "reusable")
    }
}

val REUSABLE_CLAIMED = Any()
