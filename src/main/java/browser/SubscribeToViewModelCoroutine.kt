/*
 * Collects the browser view model's actions for as long as the calling coroutine runs and carries
 * them out from the fragment. Link actions start other apps through ExternalIntents, and the
 * navigate action moves to the splash screen. The action stream keeps no replay, so collection
 * must already be running when an action is emitted, or that action is lost.
 */
package browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.intents.ExternalIntents
import app.links.intercept.LinkAction
import ru.brametra.android.web.R
import ru.brametra.android.web.ui.browser.BrowserFragment

suspend fun subscribeToViewModel(fragment: BrowserFragment) {
    // Collects until the surrounding coroutine is cancelled. A slow branch here also holds up the
    // emitter, because the shared flow has no buffer.
    fragment.viewModel.actions.collect { action ->
        when (action) {

            is BrowserAction.OnAction -> {
                // Each branch casts this to String, which matches what BrowserWebViewClient emits
                // for these actions; a payload of any other type would throw.
                val payload = action.payload
                when (action.action) {
                    LinkAction.EMAIL -> {
                        val emailIntent = ExternalIntents.createEmailIntent(fragment, payload as String)
                        ExternalIntents.startChooser(
                            fragment = fragment,
                            intent = emailIntent,
                            chooserTitle = fragment.getString(R.string.send_to)
                        )
                    }

                    LinkAction.TELEGRAM -> ExternalIntents.openExternal(
                        id = R.string.open_telegram_bot,
                        fragment = fragment,
                        url = payload as String
                    )

                    LinkAction.DIAL -> {
                        // The full matched URL is used as the dial data, so its scheme stays as
                        // the page sent it.
                        val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse(payload as String))
                        ExternalIntents.startChooser(
                            fragment = fragment,
                            intent = callIntent,
                            chooserTitle = fragment.getString(R.string.dial)
                        )
                    }

                    LinkAction.EXTERNAL_LINK -> {
                        val uri = Uri.parse(payload as String)
                        if (uri != null) {
                            // Prefer the target passed in the "url" query parameter over the link itself
                            val externalLink = uri.getQueryParameter("url")
                            // getQueryParameter returns the decoded value, so a link whose url
                            // parameter holds an encoded address opens that address. Without the
                            // parameter, the original link opens unchanged.
                            if (externalLink != null) {
                                ExternalIntents.openExternal(
                                    id = R.string.open_external_link,
                                    fragment = fragment,
                                    url = externalLink
                                )
                            } else {
                                ExternalIntents.openExternal(
                                    id = R.string.open_external_link,
                                    fragment = fragment,
                                    url = payload
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }

            // Sets isAnimationAlreadyLaunched to true in the navigation arguments for the splash
            // destination.
            BrowserAction.OnNavigateToBrowser -> {
                fragment.findNavController().navigate(
                    R.id.action_browserFragment_to_splashFragment,
                    Bundle().apply { putBoolean("isAnimationAlreadyLaunched", true) },
                )
            }
        }
    }
}

/** The browser screen's subscription as the block launchWhenStarted runs. */
@Suppress("FunctionName")
fun SubscribeToViewModelCoroutine(fragment: BrowserFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { subscribeToViewModel(fragment) }
