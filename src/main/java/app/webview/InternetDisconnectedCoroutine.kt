package app.webview

import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Обработка потери соединения с сетью
 *
 * @receiver WebViewModel
 */
fun WebViewModel.internetDisconnected() {
    // Only isOnline is cleared; monitorNetworkConnection restores it when the monitor reconnects.
    isOnline.value = false
}
