/*
 * A coroutine-context element that also acts as the continuation interceptor, found under the
 * ContinuationInterceptor key. interceptContinuation wraps each continuation in a
 * DispatchedContinuation that carries this dispatcher. Running work is left to subclasses through
 * dispatchTask, which dispatch forwards to by default. releaseInterceptedContinuation waits while
 * the continuation's reusable slot holds REUSABLE_CLAIMED, then detaches its reusable cancellable
 * continuation.
 */
package app.coroutine

import app.coroutine.internal.DispatchedContinuation
import app.coroutine.internal.REUSABLE_CLAIMED
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

@OptIn(ExperimentalStdlibApi::class)
abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /**
     * Lets context[CoroutineDispatcher] find the interceptor element; the safe cast yields null
     * when that interceptor is not a CoroutineDispatcher.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
        ContinuationInterceptor,
        { it as? CoroutineDispatcher })

    /**
     * Polymorphic keys, such as this Key or subclass keys built on it, go through
     * getPolymorphicElement; a plain key matches only the ContinuationInterceptor key itself,
     * compared by identity.
     */
    @Suppress("UNCHECKED_CAST")
    final override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractCoroutineContextKey<*, *>) {
            getPolymorphicElement(key)
        } else {
            if (ContinuationInterceptor === key)
                this as E
                else null
        }

    /**
     * Mirrors get: removing ContinuationInterceptor or a matching polymorphic key yields
     * EmptyCoroutineContext, and any other key leaves this element in place.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
            return if (key is AbstractCoroutineContextKey<*, *>) {
                minusPolymorphicKey(key)
            } else {
                if (ContinuationInterceptor === key) EmptyCoroutineContext
                    else this
            }
        }

   /**
    * Final, so every continuation intercepted here is a DispatchedContinuation, which the
    * unchecked cast in releaseInterceptedContinuation relies on.
    */
   final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        DispatchedContinuation(this, continuation)

   open fun isDispatchNeeded(context: CoroutineContext): Boolean {
       return this !is Unconfined
    }

    /**
     * Defaults to dispatchTask, so a subclass only has to implement that one method.
     */
    open fun dispatch(context: CoroutineContext, block: Runnable) =
        dispatchTask(context, block)

    abstract fun dispatchTask(context: CoroutineContext, block: Runnable)

    /**
     * A subclass named Main prints as "Main@" followed by hexAddress.
     */
    override fun toString(): String = "${javaClass.simpleName}@${hexAddress}"

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        val dispatched = continuation as DispatchedContinuation<*>
        // spin until a concurrent reuse of the continuation releases its claim
        while (DispatchedContinuation.reusableContinuationUpdater.get(dispatched) === REUSABLE_CLAIMED) {
        }
        dispatched.reusableCancellableContinuation?.detachChild()
    }


}
