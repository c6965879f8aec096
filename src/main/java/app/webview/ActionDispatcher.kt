/*
 * Handles one-shot link-action events for the web fragment. Each event is consumed once through
 * getContentIfNotHandled, and any visible toast is cancelled. The action is then mapped to an
 * outgoing intent, to a link-opening helper with a titled prompt, or to sign-out followed by
 * navigation to the login screen. Because the class is itself a function type, it can be passed
 * directly wherever an event observer is expected.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.links.intercept.LinkAction
import app.support.Event
import intents.messengerIntent
import intents.openLink
import intents.startActivity
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.web.WebFragment

class ActionDispatcher(private val fragment: WebFragment) : (Event<Pair<LinkAction, Any?>>) -> Unit {
    override fun invoke(event: Event<Pair<LinkAction, Any?>>) {
        // A null here means the event was already handled, so a redelivered event does nothing.
        val content = event.getContentIfNotHandled() ?: return

        // run makes the fragment the receiver, so toast, getString and oneTapClient below resolve
        // on it.
        fragment.run {
            toast?.cancel()

            when (content.first) {
                LinkAction.EMAIL -> {
                    // For EMAIL the payload is expected to be the address string.
                    val value = content.second as String
                    startActivity(messengerIntent(fragment, value), getString(R.string.send_to))
                }

                LinkAction.BROWSER -> {
                }

                LinkAction.TELEGRAM -> {
                    openLink(R.string.open_telegram_bot, fragment, content.second as String)
                }

                LinkAction.TELEGRAM_LINK -> {
                    openLink(R.string.open_telegram_bot, fragment, content.second as String)
                }

                LinkAction.TAKE_PHOTO -> {
                }

                // ACTION_DIAL opens the dialer with the number from the URI filled in, such as a
                // tel: URI, without placing the call.
                LinkAction.DIAL -> {
                    startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse(content.second as String)),
                        getString(R.string.dial)
                    )
                }

                LinkAction.EXTERNAL_LINK -> {
                    val uri = Uri.parse(content.second as String)
                    uri?.getQueryParameter("url")?.let {
                        openLink(R.string.open_external_link, fragment, it)
                    } ?:
                        openLink(R.string.internal_link, fragment, content.second as String)
                }
                LinkAction.YOUTUBE -> {
                    openLink(R.string.open_youtube_link, fragment, content.second as String)
                }

                LinkAction.WHATSAPP_LINK -> {
                    openLink(R.string.whatsapp_link, fragment, content.second as String)
                }
                LinkAction.LOGOUT -> {
                    // Signs out of the one-tap client first, then goes to the login destination
                    // with retry_login_by_long_token passed as false.
                    oneTapClient.signOut()

                    fragment.findNavController().navigate(
                        R.id.action_global_loginFragment,
                        Bundle().apply { putBoolean("retry_login_by_long_token", false) }
                    )

                }

            }
        }

    }
}
