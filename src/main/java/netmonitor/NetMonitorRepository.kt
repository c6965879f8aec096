package netmonitor

import kotlinx.coroutines.flow.Flow

/**
 * Whether the device has a network connection; the current value comes first, then every change.
 */
interface NetMonitorRepository {
    fun isConnected(): Flow<Boolean>
}
