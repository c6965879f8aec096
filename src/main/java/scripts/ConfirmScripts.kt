package scripts

import org.json.JSONObject

/**
 * Scripts that hand a push notification to the web app: like the telegram one, they dispatch
 * createDataNavigate with the notification's data.
 */
private fun notificationScript(payload: String) = """
    window.createDataNavigate = new CustomEvent('createDataNavigate', { detail: { notificationData: $payload } });
    (function() { window.dispatchEvent(window.createDataNavigate); })();
"""

/** The chat push's query string (channel, id, ids, ...) as the notification data. */
fun chatConfirmScript(payload: String) = notificationScript(
    "Object.assign(Object.fromEntries(new URLSearchParams(${JSONObject.quote(payload)})), { isFromPush: true, type: \"chat\" })"
)

/** Any other push: the web app's address for it. */
fun searchNotificationConfirmScript(url: String) = notificationScript(
    "{ url: ${JSONObject.quote(url)}, isFromPush: true, type: \"search-notification\" }"
)
