package app.webview

/**
 * SubscribeToViewModelAction collects these from WebViewModel.webEvents and applies them to the
 * WebView.
 */
sealed class WebEvent {
    data class OnWebScriptExecute(val url: String, val channel: String, val queryParams: String) : WebEvent()
    object AvatarChangedEvent : WebEvent()
    object ResumedEvent : WebEvent()
    object ResetEvent : WebEvent()

    companion object {
        /** A script run for a push: the full address, the channel, and the push's own query. */
        fun ScriptExecuteEvent(url: String, channel: String, queryParams: String) = OnWebScriptExecute(url, channel, queryParams)
    }
}
