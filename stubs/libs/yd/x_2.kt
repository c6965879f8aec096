// Stand-in for kotlinx-coroutines' internal ThreadContextKt, R8-renamed (b = threadContextElements).
package yd

import kotlin.coroutines.CoroutineContext

object x_2 {
    /**
     * Always 0 here, whatever the context holds, while the real one counts the context's
     * thread-context elements.
     */
    fun b(context: CoroutineContext): Any = 0
}
