/*
 * Turns the system's default-network callbacks into a Flow of connectivity. Each collector
 * registers its own callback, gets the current state first and then updates, and unregisters when
 * collection ends. Repeated equal values are dropped, so collectors see only changes.
 */
package netmonitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class NetMonitorRepositoryImpl(private val context: Context) : NetMonitorRepository {

    /**
     * Looked up on every read; isConnected() reads it once per collection and the callback keeps
     * that manager.
     */
    private val connectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun isConnected(): Flow<Boolean> = callbackFlow {
        val manager = connectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(true)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // The internet capability decides: a network that is up without it yields false.
                trySend(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }

            // Another network may still be up when one is lost.
            override fun onLost(network: Network) {
                trySend(manager.isOnline())
            }
        }
        // Sent before registering, so the first value is the current state rather than whatever
        // callback comes first.
        trySend(manager.isOnline())
        manager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open until the collector cancels, then unregisters this collection's
        // callback.
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    /** The active network's capabilities decide; without them, its state. */
    @Suppress("DEPRECATION")
    private fun ConnectivityManager.isOnline() =
        activeNetwork?.let { getNetworkCapabilities(it) }?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ?: (activeNetworkInfo?.isConnected == true)
}
