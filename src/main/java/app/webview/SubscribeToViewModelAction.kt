/*
 * Collects the view model's web events and applies each one to the fragment's web view. On resume
 * it restores the last URL if the view has no page. On an avatar change it deletes the crop file
 * and notifies the page. On a script event it runs JavaScript chosen by channel. run returns only
 * when the event flow ends or its coroutine is cancelled.
 */
package app.webview

import android.webkit.ValueCallback
import ru.brametra.android.web.ui.web.WebFragment
import ru.brametra.android.web.ui.web.WebViewModel
import scripts.chatConfirmScript
import scripts.searchNotificationConfirmScript

class SubscribeToViewModelAction(private val viewModel: WebViewModel, private val fragment: WebFragment) {
    suspend fun run() {
        viewModel.webEvents.collect {
            when (it) {
                WebEvent.ResumedEvent -> {
                    fragment.binding.webView.let { web ->
                        web.onResume()
                        // An empty url means nothing is loaded; urlEvent is read through content
                        // directly, not getContentIfNotHandled.
                        if (web.url.isNullOrEmpty()) {
                            viewModel.urlEvent
                                .value
                                ?.content
                                ?.let { fragment.initWebView(it) }
                        }
                    }
                }
                WebEvent.ResetEvent -> {
                }

                WebEvent.AvatarChangedEvent -> {
                    // The crop file is deleted and the field cleared before the page is told to
                    // refresh user info.
                    val outputUri = fragment.cropOutputFile
                    if (outputUri != null) {
                        outputUri.delete()
                        fragment.cropOutputFile = null
                    }
                    fragment.binding.webView.evaluateJavascript(
                        "(function() { window.dispatchEvent(window.updateUserInfoAfterMobileAppAvatarUpdate); })();",
                        ValueCallback<String> { })
                }

                is WebEvent.OnWebScriptExecute -> {

                    // subscribe_in_telegram uses a fixed script that wraps a payload in a
                    // createDataNavigate CustomEvent and dispatches it. chat builds from the
                    // stored chat payload, or an empty one when that is null. Any other channel
                    // builds from the full url.
                    val context = when (it.channel) {
                        "subscribe_in_telegram" -> {
                            "\n                            var payload = {\n                                title: \"\",\n                                icon: \"\",\n                                description: \"\",\n                                isFromPush: true,\n                                type: \"telegram-subscription\"\n                            }\n    \n                            window.createDataNavigate = new CustomEvent('createDataNavigate', \n                            { \n                                detail: { notificationData: payload }\n                            }); \n                            (function() { window.dispatchEvent(window.createDataNavigate); })(); \n                            "
                        }
                        "chat" -> {
                            chatConfirmScript(fragment.viewModel.chatPayload.orEmpty())
                        }
                        else -> {
                            searchNotificationConfirmScript(it.url)
                        }
                    }

                    // The callback is null, so the script's result is ignored.
                    fragment.binding.webView.evaluateJavascript(context, null)
                }
            }
        }
    }
}
