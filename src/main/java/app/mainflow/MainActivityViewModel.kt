/*
 * Turns activity callbacks into work on viewModelScope, so the jobs end when the ViewModel is
 * cleared. Helper classes receive this instance and emit into the public mutable flows, while
 * observers collect the read-only views.
 */
package app.mainflow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkRepository
import app.login.LoginRepository
import app.resources.ResourceProvider
import app.upload.UserRepository
import app.viewmodel.StateStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MainActivityViewModel(
    val loginRepository: LoginRepository,
    val deepLinkRepository: DeepLinkRepository,
    val userRepository: UserRepository,
    val animationRepository: StateStore,
    val resourceProvider: ResourceProvider
) : ViewModel() {
    val lazyAnimationState: Lazy<MutableLiveData<Boolean>> = lazy { BooleanLiveDataFactory.instance() }
    /**
     * With no replay or buffer, an emit made while nobody collects is dropped; otherwise emit
     * suspends until the collectors take the value.
     */
    val navEventFlow = MutableSharedFlow<NavEvent>()
    val navEvents = navEventFlow.asSharedFlow()
    val viewStateFlow = MutableSharedFlow<ViewState>()
    val viewStates = viewStateFlow.asSharedFlow()

    init {
        // Startup work begins as soon as the ViewModel is constructed.
        viewModelScope.launch { startViewModel() }
    }

    val tag by lazy { MainActivityViewModel::class.simpleName }

    /**
     * Runs synchronously on the caller rather than in a coroutine, since extracting the token does
     * not suspend.
     */
    fun onCodeVerification(code: String) = OnCodeVerificationCoroutine(code, this)()

    fun unregisteredStatus(authToken: String) {
        viewModelScope.launch { actAccordinglyToUnregisteredUserStatus(authToken) }
    }

    fun onDeepLinkHash(hash: String) {
        viewModelScope.launch { getDeepLinkByHash(hash) }
    }

    fun onTelegramLink() {
        viewModelScope.launch { createTelegramLinkEvent() }
    }

    fun onNavigateToBrowser(url: String) {
        viewModelScope.launch { OnNavigateToBrowserCoroutine(url, this@MainActivityViewModel)() }
    }

    suspend fun onAnimationStarted() = OnAnimationStartedCoroutine(this)()
}
