/*
 * Intercepts page navigation in the browser web view. Each URL is checked against the view model's
 * handler list. When a rule matches, the load is stopped and the rule's target becomes a
 * BrowserAction emitted on the view model's channel for the fragment to carry out. URLs that no
 * rule matches load normally.
 */
package browser

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import app.links.intercept.LinkAction
import app.links.intercept.LinkRequestContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.brametra.android.web.ui.browser.BrowserFragment

class BrowserWebViewClient(private val fragment: BrowserFragment) : WebViewClient() {

    private val viewModel: BrowserViewModel
        get() = fragment.viewModel

    override fun onPageFinished(view: WebView?, url: String?) {
        // Hides the loading indicator once a page finishes loading.
        fragment.binding.progressBar.visibility = View.GONE
        super.onPageFinished(view, url)
    }


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val internalUrl = request?.url
        // With a null request this becomes the string "null", which is still passed to the rules.
        val urlLoading = internalUrl.toString()
        // find returns the first rule that matches, so the order of the handler list decides which
        // rule wins.
        val rule = viewModel.handlers.find {
            it.matches(request, urlLoading, LinkRequestContext.URL_LOADING)
        }

        if (rule != null) {
            // The emit runs in a separate IO coroutine, so stopLoading and returning true happen
            // at once, without waiting for the fragment to handle the action.
            viewModel.viewModelScope.launch(Dispatchers.IO) {

                // Targets other than the four listed emit nothing, yet the load is still cancelled
                // below.
                when (rule.target) {
                    // Strips the scheme so the payload is only the part after it; for example,
                    // "mailto:x" becomes "x".
                    LinkAction.EMAIL -> {
                        viewModel.channel.emit(
                            BrowserAction.OnAction(
                                action = LinkAction.EMAIL,
                                payload = urlLoading.removePrefix("mailto:")
                            )
                        )
                    }

                    LinkAction.TELEGRAM -> {
                        viewModel.channel.emit(
                            BrowserAction.OnAction(
                                action = LinkAction.TELEGRAM,
                                payload = urlLoading
                            )
                        );
                    }

                    LinkAction.DIAL -> {
                        viewModel.channel.emit(
                            BrowserAction.OnAction(
                                action = LinkAction.DIAL,
                                payload = urlLoading
                            )
                        );
                    }

                    LinkAction.EXTERNAL_LINK -> {
                        viewModel.channel.emit(
                            BrowserAction.OnAction(
                                action = LinkAction.EXTERNAL_LINK,
                                payload = urlLoading
                            )
                        )
                    }
                    else -> {}
                }
            }
            view?.stopLoading()
            return true
        } else {
            // Falls back to the default behavior, which lets the web view load the URL itself.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
