/*
 * Declares the connectivity stream and offers it again as a property and as connectivity(), all
 * returning the same isConnected() flow.
 */
package netmonitor

import kotlinx.coroutines.flow.Flow

/**
 * Whether the device has a network connection; the current value comes first, then every change.
 */
interface NetMonitorRepository {
    fun isConnected(): Flow<Boolean>
}

/** The same connection state under the names the web and error screens read it by. */
val NetMonitorRepository.isConnected: Flow<Boolean> get() = isConnected()

fun NetMonitorRepository.connectivity() = isConnected()
