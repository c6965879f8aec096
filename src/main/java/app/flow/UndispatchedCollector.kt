/*
 * Forwards each emitted value to the downstream collector through withContextUndispatched in the
 * given context.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import yd.x_2

class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {

    /**
     * Derived once here and reused on every emit.
     */
    private val contextData = x_2.b(context)
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }
    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextData, emitRef)
    }

}
