/*
 * Combines the monitor's connectivity flow with the isOnline state. When the network reports
 * connected while isOnline is false, it sets isOnline and emits ResumedEvent. hasConnection is
 * recomputed on every combined value.
 */
package app.webview

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import netmonitor.isConnected
import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Мониторинг сети - проверка, есть ли доступ к интернету
 *
 * @receiver WebViewModel
 */
suspend fun WebViewModel.monitorNetworkConnection() {
    networkMonitor.isConnected
        .combine(isOnline) { isConnected, isOnline ->
            if (isConnected == true && !isOnline) {
                this.isOnline.value = true
                events.emit(WebEvent.ResumedEvent)
            }

            hasConnection.value = isConnected!! or isOnline
        }.collect()
}
