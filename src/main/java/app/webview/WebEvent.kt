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
}
