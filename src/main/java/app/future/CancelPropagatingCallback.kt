/*
 * Completes a CallbackToFutureAdapter completer from a finished Deferred, turning its result,
 * cancellation or failure into the matching completer call.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

// Passes the deferred's result, failure or cancellation on to the completer.
internal class CancelPropagatingCallback(
    private val future: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {
    /**
     * getCompleted is read only when the cause is null. CancellationException is matched before
     * the general branch, so cancellation marks the future cancelled rather than failed.
     */
    override fun invoke(throwable: Throwable?) {
        when (throwable) {
            null -> future.set(deferred.getCompleted())
            is CancellationException -> future.setCancelled()
            else -> future.setException(throwable)
        }
    }
}
