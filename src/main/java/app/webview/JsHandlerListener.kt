/*
 * Callbacks the JavaScript bridge forwards to; non-null strings were checked non-empty, and
 * numbers are already parsed.
 */
package app.webview

interface JsHandlerListener {
    fun onNotificationsSettings()
    fun onAvatarChange()
    fun onInitializedData()
    fun onEnterKeyboardPressed()
    fun onShowNotification(title: String, body: String?, channelId: String, imageUrl: String, link: String?, notificationId: Int?)
    fun onMessageRead(messageId: Int?)
    fun onPromoHandle(pei: String)
    fun onDisconnectInternet()
}
