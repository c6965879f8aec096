/*
 * Coroutine scope that is also AutoCloseable, so use {} cancels its context's Job on exit.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {
   override fun close() = coroutineContext.cancel()
}
