/*
 * Watches connectivity for the error view model and requests navigation up on each report that the
 * network is available; reports of no network are ignored.
 */
package error

import kotlinx.coroutines.flow.FlowCollector
import netmonitor.connectivity

// Asks the screen to navigate up once the network becomes available.
suspend fun ViewStartSubscription(viewModel: ErrorViewModel): Unit = viewModel.netMonitorRepository.connectivity().collect(ConnectivityCollector(viewModel))

private class ConnectivityCollector(private val viewModel: ErrorViewModel): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        when (value) {
            true -> with(viewModel) {
                actions.emit(ErrorAction.NavigateUp)
            }
            else -> {}
        }
    }
}
