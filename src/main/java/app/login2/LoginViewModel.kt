/*
 * Drives the login screen for email-and-password and social sign-in. Each repository call returns
 * a flow that is collected in viewModelScope, and every emission becomes a copy of LoginState:
 * Idle turns the progress flag on, and a final result turns it off and may carry an error wrapped
 * in Event. A successful status goes to handleUserStatus, which runs NavigateByStatusRoutine with
 * this view model, and then the user is marked registered. The signingIn flag is cleared on every
 * ending of a request.
 */
package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ErrorResult
import app.auth.Result
import app.login.LoginRepository
import app.metrics.MetricRepository
import app.resources.StringResources
import app.support.Event
import app.upload.UserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.config.SocialNetClients
import ru.brametra.android.web.config.UserStatus

/**
 * The dependencies are public because the routines launched below are handed this view model and
 * may use them.
 */
class LoginViewModel(
    val loginRepository: LoginRepository,
    val userRepository: UserRepository,
    @JvmField
    val resourcesRepository: StringResources,
    val metricRepository: MetricRepository
): ViewModel() {

    internal val className by lazy { LoginViewModel::class.simpleName }
    @JvmField
    var signingIn = false

    @JvmField
    val emailState = MutableStateFlow("")
    @JvmField
    val passwordState = MutableStateFlow("")

    /**
     * Every update copies the current state value, so fields not named in the copy, such as
     * loginWithPasswordLabel, are kept.
     */
    private val _state = MutableStateFlow(LoginState())
    @JvmField
    val state = _state.asStateFlow()
    @JvmField
    val uiState = _state

    /**
     * Runs once per view model, before any sign-in, so a new login screen always starts by calling
     * logout on the repository.
     */
    init {
        _state.value = state.value.copy(
            loginWithPasswordLabel = resourcesRepository.string(R.string.login_with_password)
        )
        loginRepository.logout()
    }

    /**
     * A MutableSharedFlow with default settings keeps no replay, so an event emitted while nothing
     * collects events is lost.
     */
    val eventChannel = MutableSharedFlow<AuthNavigationEvent>()
    internal val events = eventChannel.asSharedFlow()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            // The catch sits before collect, so it handles only errors thrown upstream by the
            // repository flow and not errors thrown inside the collect block.
            loginRepository.signInWithPassword(email, password).catch { error ->
                error.printStackTrace()
                // A thrown error (no network, an unreadable body) ends the request like a failure.
                _state.value = state.value.copy(
                    inProgress = false,
                    error = Event(resourcesRepository.string(R.string.general_error))
                )
                signingIn = false
            }.collect { result ->
                if (result == ErrorResult.Idle) {
                    _state.value = state.value.copy(inProgress = true)
                } else if (result is ErrorResult.SuccessPayload) {
                    _state.value = state.value.copy(inProgress = false)
                    handleUserStatus(result.payload as UserStatus)
                    signingIn = false
                    userRepository.markRegistered()
                } else if (result is ErrorResult.Failure) {
                    _state.value = state.value.copy(inProgress = false)
                    // A deleted account clears the entered credentials instead of showing the error
                    if (result.message == "Ваша учётная запись удалена") {
                        emailState.value = ""
                        passwordState.value = ""
                    } else {
                        _state.value =
                            state.value.copy(
                                error = Event(
                                    result.message
                                )
                            )
                    }
                    signingIn = false
                } else if(result is ErrorResult.NotCriticalError) {
                    _state.value = state.value.copy(
                        inProgress = false,
                        error = Event(result.message)
                    )
                    handleUserStatus(result.payload as UserStatus)
                    signingIn = false
                }
            }
            // A throttled repeat ends the flow without any result; a new sign-in must stay possible.
            signingIn = false
        }
    }

    /**
     * Each call starts its own coroutine, so the navigation routine runs after the current collect
     * step returns.
     */
    internal fun handleUserStatus(status: UserStatus?) {
        viewModelScope.launch {
            NavigateByStatusRoutine(status = status, viewModel = this@LoginViewModel).run()
        }
    }

    /** After the sign-in UI is started: reports the social sign-up to metrics (SocialSignUpRoutine). */
    fun requestAuthentication(type: SocialNetClients) {
        viewModelScope.launch { SocialSignUpRoutine(this@LoginViewModel, type).run() }
    }

    /**
     * Holds only the latest social sign-in coroutine; a second call replaces the reference without
     * cancelling the first.
     */
    internal var signInJob: Job? = null


    fun signInSocialMedia(token: String?, type: SocialNetClients) {
        signInJob = viewModelScope.launch {
            loginRepository.signInWithSocial(token, type).catch { error ->
                error.printStackTrace()
                _state.value = state.value.copy(
                    inProgress = false,
                    error = Event(resourcesRepository.string(R.string.general_error))
                )
                signingIn = false
            }.collect { result ->
                if (result == Result.Idle) {
                    _state.value = state.value.copy(inProgress = true)
                } else if (result is Result.Success<*>) {
                    _state.value = state.value.copy(inProgress = false)
                    val status = result.payload as UserStatus
                    // The social metric is sent for every status except REGISTRATION_COMPLETED.
                    if(status != UserStatus.REGISTRATION_COMPLETED) {
                        metricRepository.sendSocialMetric(type)
                    }
                    signingIn = false
                    handleUserStatus(status = status)
                    userRepository.markRegistered()
                } else if (result is Result.Error) {
                    // The error message is cast to String, so the Event always carries text for
                    // the screen.
                    _state.value = state.value.copy(inProgress = false, error = Event(result.message as String))
                    signingIn = false
                }
            }
        }
    }
}
