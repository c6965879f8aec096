/*
 * Decides where the splash screen leads and publishes that choice as events. On creation it
 * restores a saved flag: if set, it routes at once by the stored token; otherwise, after a 300 ms
 * pause, it sets Loading and follows the connectivity flow, resuming a recent SMS verification or
 * falling through to normalInit. Meanwhile it collects animation states, and each Finished runs
 * processAnimationEnd, which polls inProgress every 500 ms before routing by userStatus. Events go
 * through a shared flow that replays its last two values, so a collector that subscribes late
 * still receives them.
 */
package splash

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import netmonitor.NetMonitorRepository
import app.resources.StringResources
import app.upload.UserRepository
import app.viewmodel.AnimationState
import app.viewmodel.StateStore
import app.viewmodel.UiState
import ru.brametra.android.web.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.brametra.android.web.config.UserStatus

class SplashViewModel(
    private val userRepository: UserRepository,
    internal val loginRepository: LoginRepository,
    internal val resourcesRepository: StringResources,
    internal val netMonitorRepository: NetMonitorRepository,
    private val animationRepository: StateStore,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val tag by lazy {
        SplashViewModel::class.simpleName
    }

    /**
     * With replay = 2, an event emitted before the screen starts collecting is not lost.
     */
    internal val eventFlow = MutableSharedFlow<SplashEvent>(replay = 2)
    val events = eventFlow.asSharedFlow()

    // UI-состояние
    internal val uiState = MutableStateFlow(SplashState())
    val state = uiState.asStateFlow()

    /**
     * Caps the number of 500 ms waits while a call is in progress: starting at 5, after five waits
     * (about 2.5 s) the next check reaches zero and falls back to login or registration.
     */
    private var remainingChecks = 5

    init {
        viewModelScope.launch {
            uiState.value = uiState.value.copy(
                isAnimationAlreadyLaunched = savedStateHandle.get<Boolean>("isAnimationAlreadyLaunched") ?: false
            )

            // Collecting never completes while the scope is alive, so the routing branches below
            // run in separate coroutines.
            animationRepository.loading.collect { state ->
                when (state) {
                    AnimationState.Idle -> {}
                    // A fresh coroutine keeps the collector free while processAnimationEnd waits
                    // and retries.
                    AnimationState.Finished -> viewModelScope.launch {
                        processAnimationEnd()
                    }
                    AnimationState.Cancelled -> {}
                }
            }
        }

        if (uiState.value.isAnimationAlreadyLaunched) {
            viewModelScope.launch {
                animationRepository.setState(UiState.Error)

                val token = userRepository.getToken()

                // An empty token counts as missing.
                if (token.isNullOrEmpty()) {
                    navigateToLoginOrRegistration()
                    return@launch
                }

                val avatarUrl = userRepository.getSavedPei()

                eventFlow.emit(
                    SplashEvent.OnNavigateToLoggedArea(avatarUrl)
                )

                // The value is cleared only after it has been emitted.
                userRepository.clearPei()
            }
        } else {
            viewModelScope.launch {
                delay(300)
                animationRepository.setState(UiState.Loading)
                checkNetwork()
            }
        }
    }

    private suspend fun checkNetwork() {
        // Every emission of true reruns the checks below; return@collect ends only the handling of
        // that one value, and false or null does nothing.
        netMonitorRepository.isConnected().collect { isNetworkAccess ->
            if (isNetworkAccess == true) {

                val auth = userRepository.getAuthState()

                if (auth.verificationType == null) {
                    normalInit()
                    return@collect
                }

                val now = System.currentTimeMillis()
                // 3 × 60 × 1000 = 180 000 ms. A null timestamp becomes 0, so now − 0 far exceeds
                // the threshold and the session is reset.
                val thresholdMs = 3 * 60 * 1000

                // Верификация, начатая менее трёх минут назад, продолжается
                if (now - (auth.timestamp ?: 0) < thresholdMs) {
                    withContext(Dispatchers.Main) {
                        eventFlow.emit(
                            SplashEvent.OnNavigateToSmsCodeVerification(
                                type = auth.verificationType,
                                phone = auth.verificationPhone ?: "",
                                whatsApp = auth.verificationWhatsApp ?: "",
                                email = auth.verificationEmail ?: "",
                                isBackEnabled = false
                            )
                        )
                    }
                    return@collect
                } else {
                    userRepository.resetSession()
                }

                normalInit()
            }
        }
    }

    internal suspend fun normalInit() {
        // If the user is not logged in, the code logs out and returns without emitting anything.
        if (!loginRepository.isLoggedIn()) {
            loginRepository.logout()
            return
        }

        Log.d(tag, "normalInit: has long token ...")
        loginByLongToken()
    }

    internal fun navigateToLoginOrRegistration() {
        viewModelScope.launch {
            // A verified user goes to login, anyone else to registration; the animation state
            // becomes Ready only after the event is emitted.
            val event = if (userRepository.isVerified()) {
                SplashEvent.OnNavigateToLogin
            } else {
                SplashEvent.OnNavigateToRegister
            }
            eventFlow.emit(event)

            animationRepository.setState(UiState.Ready)
        }
    }

    private suspend fun processAnimationEnd() {
        Log.d(tag, "processAnimationEnd: ...")

        // Checked first, so a call that never ends still leads somewhere once the budget is spent.
        if (remainingChecks <= 0) {
            navigateToLoginOrRegistration()
            return
        }

        // While a request runs, spend one check and retry after a delay.
        if (uiState.value.inProgress) {
            remainingChecks--
            waitForNetworkCallEnd()
        } else {
            val status = uiState.value.userStatus

            // A null status means none has arrived yet, and it is treated as not logged in: login
            // or registration once the device is online.
            if (status != null) {
                viewModelScope.launch {
                    navigateByUserStatus(status)

                    animationRepository.setState(UiState.Ready)
                }
            } else {
                onAnimationEnd()
            }
        }
    }

    private suspend fun waitForNetworkCallEnd() {
        // Calls back into processAnimationEnd, so each retry re-reads inProgress and userStatus.
        delay(500)
        processAnimationEnd()
    }
}
