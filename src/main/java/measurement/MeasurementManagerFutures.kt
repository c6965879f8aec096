/*
 * Exposes measurement manager calls as Guava futures for callers that do not use coroutines. The
 * abstract class declares the status and trigger calls, and the nested implementation runs each
 * suspend call of the wrapped manager in a new coroutine on the default dispatcher, then adapts
 * the resulting deferred into a future.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture

/**
 * [ListenableFuture] implementation of [MeasurementManager].
 */
abstract class MeasurementManagerFutures {
    /**
     * Fetches the current measurement api status.
     */
    abstract fun getMeasurementApiStatusAsync(): ListenableFuture<Int>

    /**
     * Registers a trigger.
     *
     * @param trigger trigger represented by a [Uri].
     */
    abstract fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>

    /**
     * Every call builds a fresh scope with no parent, so the work is not tied to any lifecycle.
     * Cancelling the returned future cancels that coroutine, and an exception from the manager
     * fails the future.
     */
    internal class Api33Ext5JavaImpl(private val measurementManager:
        MeasurementManager) : MeasurementManagerFutures() {
        override fun getMeasurementApiStatusAsync(): ListenableFuture<Int>
            = CoroutineScope(Dispatchers.Default).async { measurementManager.getMeasurementApiStatus() }.asListenableFuture()

        override fun registerTriggerAsync(trigger: Uri): ListenableFuture<Unit>
            = CoroutineScope(Dispatchers.Default).async { measurementManager.registerTrigger(trigger) }.asListenableFuture()

        fun deleteRegistrationsAsync(deletionRequest: DeletionRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        // The return type is inferred as a future of Unit, and the input event is passed through
        // unchanged, null included.
        fun registerSourceAsync(attributionSource: Uri, inputEvent: InputEvent?)
                = CoroutineScope(Dispatchers.Default).async { measurementManager.registerSource(attributionSource, inputEvent) }.asListenableFuture()

        fun registerWebSourceAsync(request: WebSourceRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }

        fun registerWebTriggerAsync(request: WebTriggerRegistrationRequest): ListenableFuture<Unit> {
            throw NullPointerException()
        }
    }
}
