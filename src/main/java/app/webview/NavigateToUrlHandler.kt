/*
 * Loads a URL event into the fragment's web view once; already-handled, null or empty URLs are
 * ignored without loading anything.
 */
package app.webview

import app.support.Event
import ru.brametra.android.web.ui.web.WebFragment

class NavigateToUrlHandler(private val fragment: WebFragment) : (Event<String?>) -> Unit{
    override fun invoke(webEvent: Event<String?>) {
        when (val content = webEvent.getContentIfNotHandled()) {
            null -> {}
            else -> {
                if (content.isNotEmpty()) {
                    fragment.initWebView(content)
                }
            }
        }
    }
}
