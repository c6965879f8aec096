/*
 * Exposes methods to page JavaScript through @JavascriptInterface. Most of them only forward to an
 * optional listener, while copy, share and metric calls act directly through the context or the
 * metric repository. WebView invokes these methods on a background thread, not the main thread.
 * The notification, message-read and promo paths catch every Throwable and log it through Timber,
 * so parse errors or listener failures never propagate back to the page.
 */
package app.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import metrics.MetricRepository
import ru.brametra.android.web.R
import timber.log.Timber

class JsHandler(
    private val context: Context,
    private val metricRepository: MetricRepository
) {
    private val logTag by lazy { JsHandler::class.simpleName }
    /**
     * Set by the owner after construction; while it is null, every forwarding call is silently
     * dropped.
     */
    var listener: JsHandlerListener? = null

    @JavascriptInterface
    fun callNotificationsSettings() {
        listener?.onNotificationsSettings()
    }

    @JavascriptInterface
    fun avatarChange() {
        listener?.onAvatarChange()
    }

    @JavascriptInterface
    fun getInitializedData() {
        listener?.onInitializedData()
    }

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        Log.d(logTag, "copyToClipboard: $text")
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Скопировано в буфер обмена", Toast.LENGTH_LONG).show()
    }

    @JavascriptInterface
    fun sendMetric(type: String) {
        Log.d(logTag, "sendMetric: $type")
        // Returns to the page at once and sends on the IO dispatcher; an empty type is logged but
        // never sent.
        CoroutineScope(Dispatchers.IO).launch {
            if (type.isNotEmpty()) {
                metricRepository.sendMetric(type)
            }
        }
    }


    @JavascriptInterface
    fun onEnterKeyboardPressed() {
        listener?.onEnterKeyboardPressed()
    }
    /**
     * Six-argument overload, chosen when the page passes a notification id. Forwards only when
     * title, channelId and imageUrl are non-empty. A non-numeric id such as "abc" makes toInt
     * throw, so no notification is shown and the error is logged.
     */
    @JavascriptInterface
    fun showNotification(title: String?, body: String?, channelId: String?, imageUrl: String?, deepLink: String?, notificationId: String?) {
        if(!title.isNullOrEmpty() && !channelId.isNullOrEmpty()  && !imageUrl.isNullOrEmpty()){
            try {
                listener?.onShowNotification(title, body, channelId, imageUrl, deepLink, notificationId?.toInt())
            }catch (e: Throwable){
                // simpleName is nullable, so a fixed tag is the fallback.
                val tag = logTag ?: "JsHandler"
                Timber.tag(tag)
                Timber.e(e)
            }

        }
    }
    /**
     * Five-argument overload without an id; same checks, and null is forwarded as the id.
     */
    @JavascriptInterface
    fun showNotification(title: String?, body: String?, channelId: String?, imageUrl: String?, deepLink: String?){
        if(!title.isNullOrEmpty() && !channelId.isNullOrEmpty()  && !imageUrl.isNullOrEmpty()){
            try {
                listener?.onShowNotification(title, body, channelId, imageUrl, deepLink, null)
            }catch (e: Throwable){
                val tag = logTag ?: "JsHandler"
                Timber.tag(tag)
                Timber.e(e)
            }

        }
    }

    @JavascriptInterface
    fun onMessageRead(title: String?, messageId: String?, offerId: String?) {

        try {
            listener?.let {
                // offerId is only checked to be a number, it is not forwarded
                offerId?.toInt()
                // Reached only if offerId parsed or was null. A messageId such as "12a" throws
                // here, and the call is dropped and logged, while a null messageId forwards null.
                it.onMessageRead(messageId?.toInt())
            }
        }catch (e: Throwable){
            val tag = logTag ?: "JsHandler"
            Timber.tag(tag)
            Timber.e(e)
        }
    }

    @JavascriptInterface
    fun onPromoHandle(pei: String) {

        try {
            // pei is passed through unchanged; listener failures are logged, not rethrown.
            listener?.onPromoHandle(pei)
        }catch (e: Throwable){
            val tag = logTag ?: "JsHandler"
            Timber.tag(tag)
            Timber.e(e)
        }
    }

    @JavascriptInterface
    fun disconnectInternet() {
        listener?.onDisconnectInternet()
    }

    @JavascriptInterface
    fun share(text: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val resultIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_link_title))
        // NEW_TASK is required when starting an activity from a context that is not an Activity.
        resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(resultIntent)
    }
}
