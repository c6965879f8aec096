package app.webview

import ru.brametra.android.web.ui.web.WebViewModel

/**
 * Отправка внешнего скрипта в вебвью
 *
 * @receiver WebViewModel
 * @param url String
 * @param channel String
 */
suspend fun WebViewModel.executeWebScript(
    url: String,
    channel: String
) {
    // The access token goes first in the query, and url is appended after it.
    val fullUrl = "https://app.example/mobile-app?accessToken=${userRepository.getToken()}&$url"
    scriptRunner.runScript(fullUrl)

    // Emitted only after runScript returns, carrying both the full and raw url.
    events.emit(WebEvent.ScriptExecuteEvent(fullUrl, channel, url))
}
