/*
 * Hosts a WebView screen. onCreateView inflates the binding. onViewCreated then configures the
 * WebView, wipes stored browsing data, wires the JavaScript bridge and clients, and loads the view
 * model's current URL. It also hands the WebView to the hosting MainActivity and starts a
 * view-model subscription tied to the view lifecycle.
 */
package ru.brametra.android.web.ui.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.WebViewBinding
import browser.BrowserJsBridge
import browser.BrowserViewModel
import browser.BrowserWebViewClient
import browser.SubscribeToViewModelCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.brametra.android.web.ui.MainActivity
import app.webview.JsHandler

@AndroidEntryPoint
class BrowserFragment : browser.BaseBrowserFragment() {

    val viewModel : BrowserViewModel by viewModels()
    /**
     * Assigned only in onCreateView, so onViewCreated depends on that call order; earlier reads
     * throw UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewBinding
    @Inject
    lateinit var jsHandler: JsHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
       binding.webView.run {
           settings.run{
               javaScriptEnabled = true
               domStorageEnabled = true
               databaseEnabled = true
               mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
           }

           // CookieManager is a process-wide singleton, so this clears cookies for every WebView
           // in the app; flush writes the emptied store to disk.
           CookieManager.getInstance().run{
               removeAllCookies(null)
               flush()
           }

           clearFormData()
           clearHistory()
           clearSslPreferences()

           webChromeClient = WebChromeClient()
           // The listener is attached before the handler is exposed and the page loads, so script
           // calls from the first page find it already set.
           jsHandler.listener = BrowserJsBridge(this@BrowserFragment)
           webViewClient = BrowserWebViewClient(this@BrowserFragment)
           addJavascriptInterface(jsHandler, "androidJsHandler")

           loadUrl(viewModel.state.value.url)
       }

        (requireActivity() as MainActivity).webView = binding.webView
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SubscribeToViewModelCoroutine(this))
    }

}
