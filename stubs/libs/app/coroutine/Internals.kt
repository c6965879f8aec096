// Stand-ins for kotlinx-coroutines internals: the Unconfined dispatcher object and the hexAddress helper.
package app.coroutine

import kotlin.coroutines.CoroutineContext

object Unconfined : CoroutineDispatcher() {
    override fun dispatchTask(context: CoroutineContext, block: Runnable) {}
}

val Any.hexAddress: String get() = Integer.toHexString(System.identityHashCode(this))
