/*
 * Holds the logged-in area's state for WebFragment. It builds the start address from saved
 * navigation arguments, watches the network from construction on, and turns WebView events into
 * LiveData events the fragment observes. Links the WebView is about to open are checked against an
 * ordered rule list; the first matching rule claims the link and sends it as a link action
 * instead. HTTP 401 responses and push commands are handled through coroutines in viewModelScope.
 */
package ru.brametra.android.web.ui.web

import android.content.SharedPreferences
import android.util.Log
import android.webkit.WebResourceRequest
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.intercept.DialOrTelegramLinkRule
import app.links.intercept.ExternalLinkRule
import app.links.intercept.LinkAction
import app.links.intercept.LinkRequestContext
import app.links.intercept.LinkRule
import app.links.intercept.LogoutLinkRule
import app.links.intercept.MailOrYoutubeLinkRule
import app.links.intercept.TelegramLinkRule
import app.links.intercept.WhatsAppLinkRule
import app.login.LoginRepository
import app.support.Event
import app.support.buildQueryString
import app.upload.UploadRequestFactory
import app.upload.UserRepository
import app.util.MediaSourceKeyMapper
import app.util.MediaSourcePreferenceDelegate
import app.viewmodel.StateStore
import netmonitor.NetMonitorRepository
import app.webview.WebEvent
import app.webview.executeWebScript
import app.webview.monitorNetworkConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The logged-in area: the web app's address, what the page and the network report, and the links
 * the page opens.
 */
class WebViewModel(
    val userRepository: UserRepository,
    private val loginRepository: LoginRepository,
    private val savedStateHandle: SavedStateHandle,
    val networkMonitor: NetMonitorRepository,
    val avatarRepository: UploadRequestFactory,
    preferences: SharedPreferences,
    val stateStore: StateStore
) : ViewModel() {

    /**
     * Computed on first read by ViewModelClassSupplier; scriptRunner logs under it.
     */
    val tag by lazy(ViewModelClassSupplier)

    /**
     * Has no replay or buffer: emit suspends until collectors take the event, and the event is
     * dropped when nothing collects.
     */
    val events = MutableSharedFlow<WebEvent>()
    val webEvents: Flow<WebEvent> = events

    /** Cleared when the page reports a lost connection. */
    val isOnline = MutableStateFlow(true)
    /**
     * JvmField exposes these as plain fields to Java and binding code.
     */
    @JvmField
    val hasConnection = MutableStateFlow(true)
    @JvmField
    val isAnimating = MutableStateFlow(false)
    @JvmField
    val autoReconnect = ObservableBoolean(true)
    /** The texts over the WebView and whether their scroll views show (unset: hidden, empty). */
    @JvmField
    val page = MutableLiveData<String>()
    @JvmField
    val contentVisible = MutableLiveData<Boolean>()
    @JvmField
    val title = MutableLiveData<String>()

    val urlEvent = MutableLiveData<Event<String?>>()
    val command = MutableLiveData<Event<Command>>()
    val linkEvent = MutableLiveData<Event<Pair<LinkAction, Any?>>>()
    val toastEvent = MutableLiveData<Event<String>>()

    /** The query of the last chat push, for the chat script. */
    var chatPayload: String? = null

    /** What the pending permission request is for; null: the avatar. */
    var mediaSource by MediaSourcePreferenceDelegate(preferences, MediaSourceKeyMapper)

    /**
     * Runs nothing but a debug log under tag.
     */
    val scriptRunner = ScriptRunner { Log.d(tag, "runScript") }

    // Checked in order; the first matching rule handles the URL
    private val handlers: List<LinkRule> = listOf(
        MailOrYoutubeLinkRule(0),
        MailOrYoutubeLinkRule(1),
        LogoutLinkRule(),
        DialOrTelegramLinkRule(0),
        DialOrTelegramLinkRule(1),
        TelegramLinkRule(),
        ExternalLinkRule(),
        WhatsAppLinkRule()
    )

    /**
     * Set in init, so the fragment's observer receives the start address as soon as it observes;
     * network monitoring runs until the view model is cleared.
     */
    init {
        urlEvent.value = Event(startUrl())
        viewModelScope.launch { monitorNetworkConnection() }
    }

    /**
     * The web app with the access token, then the push's query (deep link and ids), the deep-link
     * address's query, and the flags.
     */
    private fun startUrl(): String {
        // Every argument is optional; a missing one adds nothing to the address.
        val channel = savedStateHandle.get<String>("channel")
        val query = buildQueryString(
            channel,
            savedStateHandle.get<Long>("id"),
            savedStateHandle.get<LongArray>("ids") ?: longArrayOf(),
            savedStateHandle.get<Long>("secondId")
        )
        // listOfNotNull drops absent parts and the filter drops empty ones; for example, token T
        // and pei X alone give accessToken=T&pei=X after the '?'. The token part always comes
        // first.
        return listOfNotNull(
            "accessToken=${userRepository.getToken()}",
            savedStateHandle.get<String>("query_params"),
            query,
            savedStateHandle.get<String>("deeplinkUri")?.let { android.net.Uri.parse(it).query },
            "changePasswordFromMobileApp=true".takeIf { savedStateHandle.get<Boolean>("changePasswordFromMobileApp") == true },
            savedStateHandle.get<String>("pei")?.let { "pei=$it" }
        ).filter { it.isNotEmpty() }.joinToString("&", "https://app.example/mobile-app?")
    }

    /** True when a rule takes the link: its action goes to the screen instead of the WebView. */
    fun onUrlLoading(request: WebResourceRequest?, url: String?): Boolean {
        // With no matching rule, this returns false and the WebView loads the URL itself.
        val rule = handlers.find { it.matches(request, url, LinkRequestContext.URL_LOADING) } ?: return false
        // A logout link also starts a session refresh; the link action is sent without waiting for
        // it.
        if (rule.target == LinkAction.LOGOUT) {
            viewModelScope.launch { loginRepository.refreshSession() }
        }
        // The request's URL takes priority over the url argument.
        val link = request?.url?.toString() ?: url
        // For e-mail, the mailto: prefix is stripped, so mailto:a@b gives a@b; other links pass
        // unchanged.
        linkEvent.value = Event(rule.target to if (rule.target == LinkAction.EMAIL) link?.removePrefix("mailto:") else link)
        return true
    }

    /** A push opened while this screen is shown: the page gets the script of its channel. */
    fun onTriggerSpecialDeepLinkCommand(url: String, channel: String) {
        // A chat push's query is kept in chatPayload before its script runs.
        if (channel == "chat") chatPayload = url
        viewModelScope.launch { executeWebScript(url, channel) }
    }

    /** The web app answered 401: the session has expired. */
    fun onHttpError(status: Int) {
        // Only 401 acts; any other status, including 0, is ignored.
        if (status == 401) viewModelScope.launch { unauthorizedError(this@WebViewModel) }
    }

    /**
     * Sets the LiveData value directly, so this must be called on the main thread.
     */
    fun showToast(message: String) {
        toastEvent.value = Event(message)
    }

    /**
     * As a fun interface, it can be built from a lambda, as scriptRunner is.
     */
    fun interface ScriptRunner {
        fun runScript(url: String)
    }

    enum class Command { LOGIN }

    enum class MediaSource { MIC, FILE_CHOOSER }
}
