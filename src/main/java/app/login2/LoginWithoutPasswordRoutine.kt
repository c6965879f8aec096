/*
 * Runs a login without a password: it asks the login repository to send a code to the given login
 * and reacts to each result the flow emits. The result updates the view model's UI state, its
 * signingIn flag and its navigation events. The Idle result shows progress. Success and error
 * results clear progress and reset signingIn so another attempt can start. Non-critical errors may
 * also navigate to code entry or hand the user's status to handleUserStatus, then refresh the user
 * repository.
 */
package app.login2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.auth.AuthErrorType
import app.auth.ErrorResult
import app.support.Event
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType
import ru.brametra.android.web.net.dto.LoginWithoutPasswordType
import ru.brametra.android.web.net.dto.UserDto
import validation.EmailValidator

/**
 * A block the view model launches; login and verificationType are fixed when it is built and
 * passed unchanged to sendCode.
 */
class LoginWithoutPasswordRoutine(
    private val viewModel: LoginViewModel,
    private val login: String,
    private val verificationType: CodeVerificationType
) : suspend (CoroutineScope) -> Unit {
    /** As the data binding builds it, a block to launch (the continuation argument is unused). */
    constructor(viewModel: LoginViewModel, login: String, verificationType: CodeVerificationType, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel, login, verificationType)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The flow may emit several results. Idle usually comes before a final result, and each
        // branch below handles one result type.
        viewModel.loginRepository.sendCode(login, verificationType)
            .catch { error ->
                error.printStackTrace()
                // A thrown error only clears the progress indicator and lets a new sign-in start. No
                // error message is set.
                viewModel.uiState.value = viewModel.state.value.copy(inProgress = false)
                viewModel.signingIn = false
            }
            .collect { res ->
                when (res) {
                    is ErrorResult.Failure -> {
                        // A hard failure shows the server message once (wrapped in Event) and
                        // leaves the user on the login screen.
                        viewModel.uiState.value = viewModel.state.value.copy(
                            inProgress = false,
                            error = Event(res.message)
                        )
                        viewModel.signingIn = false
                    }

                    // Only progress is turned on here; signingIn stays set because the request is
                    // still running.
                    ErrorResult.Idle -> {
                        viewModel.uiState.value = viewModel.state.value.copy(inProgress = true)
                    }

                    is ErrorResult.SuccessPayload -> {
                        viewModel.uiState.value = viewModel.state.value.copy(inProgress = false)
                        // The cast is unchecked. The login type picks which contact field gets the
                        // payload, and the other two stay empty. For example, (WHATS_APP, p) gives
                        // whatsApp = p, phone = "" and email = "".
                        val (loginType, payload) = res.payload as Pair<LoginWithoutPasswordType, String>
                        viewModel.eventChannel.emit(
                            AuthNavigationEvent.OnNavigateToSmsCodeVerification(
                                verificationType = VerificationType.ONE_TIME_PASSWORD,
                                phone = if (loginType == LoginWithoutPasswordType.SMS) payload else "",
                                whatsApp = if (loginType == LoginWithoutPasswordType.WHATS_APP) payload else "",
                                email = if (loginType == LoginWithoutPasswordType.EMAIL) payload else ""
                            )
                        )
                        viewModel.signingIn = false
                    }

                    is ErrorResult.NotCriticalError -> {
                        // The payload carries an optional error type and optional user data.
                        // Either can be null.
                        val (errorType, data) = res.payload as Pair<AuthErrorType?, UserDto?>
                        val error = res.message

                        // Only an unconfirmed phone swaps the server text for a local string.
                        // Every other type shows the server message as it is.
                        val errorMessage = if (errorType == AuthErrorType.PhoneNotConfirmedException) {
                            viewModel.resourcesRepository.getString(R.string.phoneNotConfirmExMessage)
                        } else error

                        viewModel.uiState.value = viewModel.state.value.copy(
                            inProgress = false,
                            error = Event(errorMessage)
                        )

                        when (errorType) {
                            AuthErrorType.UnSupportedLoginOrNotExistUserException -> Unit

                            // The raw server message replaces the error event. Then the routine
                            // moves on to code entry and puts login into whichever contact field
                            // the validator checks accept. If neither check accepts it, both
                            // fields are empty.
                            AuthErrorType.EmailNotConfirmedException -> {
                                viewModel.uiState.value = viewModel.state.value.copy(error = Event(error))
                                viewModel.eventChannel.emit(
                                    AuthNavigationEvent.OnNavigateToSmsCodeVerification(
                                        verificationType = VerificationType.ONE_TIME_PASSWORD,
                                        email = if (EmailValidator.isEmail(login)) login else "",
                                        phone = if (EmailValidator.isPhone(login)) login else "",
                                        whatsApp = ""
                                    )
                                )
                            }

                            AuthErrorType.UserBlockedException -> {
                                // The status check runs only when user data came back. Without
                                // data, only the error message is shown.
                                if (data != null) handleUserStatus(viewModel, UserStatus.fromValue(data.status))
                            }

                            AuthErrorType.AppSiteException -> {
                                if (data != null) handleUserStatus(viewModel, UserStatus.fromValue(data.status))
                            }

                            AuthErrorType.PhoneNotConfirmedException -> {
                                if (data != null) handleUserStatus(viewModel, UserStatus.fromValue(data.status))
                            }

                            null -> Unit
                        }

                        // These run after every non-critical error, whatever its type, once the
                        // branch above has finished.
                        viewModel.signingIn = false
                        viewModel.userRepository.refresh()
                    }
                }
            }
    }
}
