/*
 * Collects the Telegram link from the resource provider and emits it as a LinkTelegram navigation
 * event; other results are ignored.
 */
package app.mainflow

import app.auth.Result
import kotlinx.coroutines.flow.catch

suspend fun MainActivityViewModel.createTelegramLinkEvent() {

    resourceProvider.telegramLinkFlow().catch {
        it.printStackTrace()
    }.collect { result ->
        when (result) {

            is Result.Loading -> Unit

            is Result.Error -> Unit

            is Result.Empty -> Unit

            is Result.Success -> {
                // The safe cast makes a null or non-String payload emit nothing.
                val telegramLink = result.payload as? String
                if (telegramLink != null) {
                    navEventFlow.emit(NavEvent.LinkTelegram(telegramLink))
                }
            }
        }
    }
}
