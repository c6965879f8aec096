/*
 * Bridges an Android OutcomeReceiver callback into a coroutine Continuation, so the continuation
 * is resumed once with either the result or the error.
 */
package app.coroutines.bridge

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ContinuationOutcomeReceiver<R : Any, E : Throwable>(
	val continuation: Continuation<R>,
) : OutcomeReceiver<R, E>, AtomicBoolean(false) {

	override fun onResult(result: R) {
		// The flag flips from false to true only once, so any later callback of either kind is
		// ignored instead of resuming the continuation a second time.
		if (compareAndSet(false, true)) {
			continuation.resume(result)
		}
	}

	override fun onError(error: E) {
		if (compareAndSet(false, true)) {
			continuation.resumeWithException(error)
		}
	}

	override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
