/*
 * Holds the browser screen's state and its stream of one-off actions. On creation it fills the
 * state's URL from the saved-state argument "link". The web view client and the JavaScript bridge
 * push actions into the channel, and the fragment collects them through actions. The handler list
 * decides which URLs the web view client takes over.
 */
package browser

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.intercept.DialOrTelegramLinkRule
import app.links.intercept.ExternalLinkRule
import app.links.intercept.LinkRule
import app.links.intercept.LogoutLinkRule
import app.links.intercept.MailOrYoutubeLinkRule
import app.links.intercept.WhatsAppLinkRule
import app.upload.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BrowserViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val userRepository: UserRepository,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(BrowserState())
    val state = stateFlow.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until every current collector has taken the
     * action, and an action emitted while nobody collects is lost.
     */
    internal val channel = MutableSharedFlow<BrowserAction>()
    val actions = channel.asSharedFlow()

    init {
        viewModelScope.launch {
            // A missing "link" argument leaves the URL empty rather than null.
            val value = state.value
            stateFlow.value = value.copy(
                url = savedStateHandle.get<String>("link").orEmpty()
            )
        }
    }

    // Checked in order; the first matching rule handles the URL
    val handlers: List<LinkRule> = listOf(
        MailOrYoutubeLinkRule(),
        LogoutLinkRule(),
        DialOrTelegramLinkRule(forTelegram = true),
        DialOrTelegramLinkRule(forTelegram = false),
        ExternalLinkRule(),
        WhatsAppLinkRule()
    )
}
