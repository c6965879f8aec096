/*
 * Drives a code-verification screen for registration, password recovery or one-time-password
 * login. Init reads the arguments from SavedStateHandle, asks UserRepository to start
 * verification, builds the title, message and hint for the chosen channel, and starts a 180-second
 * resend countdown. The entered code lives in codeFlow; a collector restyles the button from it
 * and can trigger onVerify, which validates the code and calls the LoginRepository method that
 * matches the verification type. Result collectors write loading and error fields into stateFlow
 * and send NavigationAction values through eventChannel.
 */
package app.verification

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ErrorResult
import app.auth.Result
import app.config.FieldsErrorsTypes
import app.login.LoginRepository
import app.metric.MetricRepository
import app.resources.StringResources
import app.support.Event
import app.upload.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import observable.MutableState
import observable.ObservableBoolean2
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.Function
import ru.brametra.android.web.config.UserStatus
import ru.brametra.android.web.config.VerificationType

class VerificationViewModel(
    private val loginRepository: LoginRepository,
    @JvmField
    val resourcesRepository: StringResources,
    private val metricRepository: MetricRepository,
    private val userRepository: UserRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {


    /**
     * Lazily holds the class's simple name for log calls; the getter is exposed to Java as
     * tagValue.
     */
    @get:JvmName("tagValue")
    private val tag by lazy { VerificationViewModel::class.simpleName }

    /**
     * Single source of screen state; every change is a copy of the current VerificationState, so
     * fields not named in a copy keep their values.
     */
    @JvmField
    val stateFlow = MutableStateFlow(VerificationState())
    /**
     * Wraps stateFlow; the code below reads the current state through state.value, which reflects
     * the value held in stateFlow.
     */
    @JvmField
    val state = ObservableBoolean2(stateFlow)

    /**
     * Holds the entered code; starts empty, so the button starts with the passive background until
     * a character arrives.
     */
    @JvmField
    val codeFlow = MutableState("")

    /**
     * Created with no replay, so a NavigationAction emitted while nobody collects eventFlow is
     * dropped, not queued.
     */
    private val eventChannel = MutableSharedFlow<NavigationAction>()
    val eventFlow = eventChannel.asSharedFlow()

    // The names the binding and the helper files (this class's lambdas, kept as separate files) use.
    fun getTag() = tag
    internal val TAG get() = tag
    internal val _state get() = stateFlow
    internal val events get() = eventChannel
    internal val login get() = loginRepository
    internal val users get() = userRepository
    /**
     * Delegates to showFieldErrors, so only CODE entries reach the screen.
     */
    internal fun showErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) = showFieldErrors(errors)

    init {
        // Runs the argument parsing and the initial state build in one coroutine; the later
        // statements in init do not wait for it.
        viewModelScope.launch {
            val phone = savedStateHandle.get<String>("phone")
            val whatsApp = savedStateHandle.get<String>("whats_app")
            val email = savedStateHandle.get<String>("email")
            val verificationType =
                savedStateHandle.get<VerificationType>("verificationType") ?: VerificationType.REGISTRATION
            // Missing isBackEnabled defaults to true, and the value ends up in isButtonEnabled,
            // not in any back-handling field.
            val isBackEnabled = savedStateHandle.get<Boolean>("isBackEnabled") ?: true
            val backMessage = savedStateHandle.get<String>("backendMessage")
            // Picks the channel by priority email, then phone, then WhatsApp; with all three empty
            // it falls back to SMS. Example: phone and email both set gives EMAIL.
            val codeVerificationType = when {
                email.isNullOrEmpty().not() -> CodeVerificationType.EMAIL
                phone.isNullOrEmpty().not() -> CodeVerificationType.SMS
                whatsApp.isNullOrEmpty().not() -> CodeVerificationType.WHATSAPP
                else -> CodeVerificationType.SMS
            }
            // Passes the three contacts, the type and the current wall-clock time in milliseconds
            // before any screen text is built.
            userRepository.requestVerification(phone, whatsApp, email, verificationType, System.currentTimeMillis())
            stateFlow.value = state.value.copy(
                function = savedStateHandle["function"] ?: Function.EMPLOYEE,
                verificationType = verificationType,
                title = when (verificationType) {
                    VerificationType.REGISTRATION -> {
                        resourcesRepository.getString(R.string.confirmation)
                    }

                    VerificationType.PASSWORD_RECOVERY -> {
                        resourcesRepository.getString(R.string.password_recovery)
                    }

                    VerificationType.ONE_TIME_PASSWORD -> {
                        resourcesRepository.getString(R.string.confirmation)
                    }
                },
                codeVerificationType = codeVerificationType,
                phone = phone,
                whatsApp = whatsApp,
                email = email,
                message = when (verificationType) {
                    VerificationType.REGISTRATION -> {
                        // Adds a plus sign in front of a non-empty phone: phone 123 gives +123,
                        // while null or empty phone gives an empty string.
                        String.format(
                            resourcesRepository.getString(R.string.register_confirmation_message_with_phone),
                            if (phone.isNullOrEmpty() || phone.isEmpty()) "" else "+$phone"
                        )
                    }

                    VerificationType.PASSWORD_RECOVERY -> {
                        // Unlike the channel choice above, recovery text prefers the phone over
                        // the email; with neither present the message is empty.
                        if (phone.isNullOrEmpty().not()) {
                            String.format(
                                resourcesRepository.getString(R.string.password_recovery_by_phone_message), phone
                            )
                        } else if (email.isNullOrEmpty().not()) {
                            String.format(
                                resourcesRepository.getString(R.string.password_recovery_by_email_message), email
                            )
                        } else {
                            ""
                        }
                    }

                    VerificationType.ONE_TIME_PASSWORD -> {
                        // Formats the message with the contact of the chosen channel; for the SMS
                        // fallback with no phone, the null phone is passed to String.format.
                        when (codeVerificationType) {
                            CodeVerificationType.SMS -> {
                                String.format(
                                    resourcesRepository.getString(R.string.one_time_password_verification_by_phone_message),
                                    phone
                                )
                            }

                            CodeVerificationType.WHATSAPP -> {
                                String.format(
                                    resourcesRepository.getString(R.string.one_time_password_verification_by_whats_app_message),
                                    whatsApp
                                )
                            }

                            CodeVerificationType.EMAIL -> {
                                String.format(
                                    resourcesRepository.getString(R.string.one_time_password_verification_by_mail_message),
                                    email
                                )
                            }
                        }
                    }
                },
                showResend = verificationType != VerificationType.ONE_TIME_PASSWORD,
                hint = when (codeVerificationType) {
                    CodeVerificationType.SMS -> {
                        resourcesRepository.getString(R.string.confirmation_by_phone_hint)
                    }

                    CodeVerificationType.WHATSAPP -> {
                        resourcesRepository.getString(R.string.confirmation_by_whats_app_hint)
                    }

                    CodeVerificationType.EMAIL -> {
                        resourcesRepository.getString(R.string.confirmation_by_email_hint)
                    }
                },
                isButtonEnabled = isBackEnabled,
                backendMessage = backMessage.orEmpty()
            )
        }
        // Sets showResend to whether the phone in the state current at this moment is non-empty.
        stateFlow.update { it.copy(showResend = (state.value.phone.isNullOrEmpty().not())) }
        startRecallTimer()
        viewModelScope.launch {
            // Feeds strings from observeCurrentUser into codeFlow through the debounce collector,
            // which may start verification without a tap.
            loginRepository.observeCurrentUser().collect(DebouncedCodeCollector())
        }
        viewModelScope.launch {
            // Runs for each codeFlow value and updates the button background after each change.
            codeFlow.collect(ButtonStateCollector())
        }
    }

    /**
     * Ignores every error type except CODE; with several CODE entries they are emitted in order,
     * so the last one shows. A null message clears the field error.
     */
    private fun showFieldErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) {
        viewModelScope.launch {
            errors.forEach { (errorType, message) ->
                if (errorType == FieldsErrorsTypes.CODE) {
                    stateFlow.emit(state.value.copy(codeError = message.orEmpty()))
                }
            }
        }
    }

    /**
     * Sent from a new coroutine, so the caller continues without waiting for the emit.
     */
    private fun navigateByStatus(status: UserStatus) {
        viewModelScope.launch {
            eventChannel.emit(NavigationAction.ByStatus(status))
        }
    }

    /**
     * Resets only codeError; generalError and other fields are kept.
     */
    fun clearFieldsMessages() {
        viewModelScope.launch {
            stateFlow.emit(
                state.value.copy(
                    codeError = "",
                )
            )
        }
    }

    fun onVerify() {
        Log.d(tag, "onVerify: ...")
        viewModelScope.launch {
            // An empty code gives a CODE error with the empty-code text; any non-empty code is
            // valid here, with OTHER and a null message.
            var (isValid, errorType, message) = if (codeFlow.value.isEmpty()) {
                Triple(
                    false,
                    FieldsErrorsTypes.CODE,
                    resourcesRepository.getString(R.string.validation_code_is_empty)
                )
            } else {
                Triple(true, FieldsErrorsTypes.OTHER, null)
            }
            Log.d(tag, "onVerify: isValid: $isValid, fieldErrorType: $errorType, message: $message")
            if (isValid) {
                // Each branch calls a different LoginRepository method and collects its flow with
                // a different collector; a thrown error is caught and shown as the general error
                // with loading cleared.
                when (stateFlow.value.verificationType) {
                    VerificationType.REGISTRATION -> {
                        Log.d(tag, "onVerify: REGISTRATION")
                        // Registration calls resendCode with the entered code and channel, and
                        // success is handled by VerifyResultCollector.
                        loginRepository.resendCode(codeFlow.value, state.value.codeVerificationType)
                            .catch {
                                it.printStackTrace()
                                stateFlow.value = stateFlow.value.copy(
                                    generalError = Event(resourcesRepository.getString(R.string.general_error)),
                                    isLoading = false,
                                )
                            }
                            .collect(VerifyResultCollector())
                    }

                    VerificationType.PASSWORD_RECOVERY -> {
                        Log.d(tag, "onVerify: PASSWORD_RECOVERY")
                        // Password recovery calls requestCode with the entered code and channel,
                        // and success leads to the Completed action.
                        loginRepository.requestCode(codeFlow.value, state.value.codeVerificationType)
                            .catch {
                                it.printStackTrace()
                                stateFlow.value = stateFlow.value.copy(
                                    generalError = Event(resourcesRepository.getString(R.string.general_error)),
                                    isLoading = false,
                                )
                            }
                            .collect(ConfirmResultCollector())
                    }

                    VerificationType.ONE_TIME_PASSWORD -> {
                        Log.d(tag, "onVerify: one_time_password: verification")
                        // The login sent is the contact of the current channel; a null contact
                        // becomes an empty string.
                        val login = when (stateFlow.value.codeVerificationType) {
                            CodeVerificationType.SMS -> {
                                stateFlow.value.phone
                            }

                            CodeVerificationType.WHATSAPP -> {
                                stateFlow.value.whatsApp
                            }

                            CodeVerificationType.EMAIL -> {
                                stateFlow.value.email
                            }
                        }.orEmpty()
                        loginRepository.verifyCode(
                            login = login,
                            code = codeFlow.value,
                            codeVerificationType = stateFlow.value.codeVerificationType
                        )
                            .catch {
                                it.printStackTrace()
                                stateFlow.value = stateFlow.value.copy(
                                    generalError = Event(resourcesRepository.getString(R.string.general_error)),
                                    isLoading = false,
                                )
                            }
                            .collect(UserStatusCollector())
                    }
                }
            } else {
                Log.d(tag, "onVerify: data verification failed")
                // Shows the empty-code message under the code field; no request is made.
                showFieldErrors(
                    listOf(errorType to message)
                )
            }
        }
    }

    /**
     * Each call launches its own countdown, so two calls run two loops writing resendTimer.
     */
    fun startRecallTimer() {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                var timer = 180
                do {
                    // Shows 180 down to 1, then an empty string at 0; the loop stops once timer
                    // drops to -1, after about 181 seconds and 181 writes.
                    stateFlow.emit(state.value.copy(resendTimer = if (timer > 0) timer.toString() else ""))
                    timer -= 1
                    delay(1000L)
                } while (timer >= 0)
            }
        }
    }

    /**
     * Writes each non-empty incoming string into codeFlow, waits 300 ms, then calls onVerify;
     * empty strings are ignored.
     */
    private inner class DebouncedCodeCollector() : FlowCollector<String> {
        override suspend fun emit(value: String) {
            if (value.isNotEmpty()) {
                // Setting codeFlow also wakes ButtonStateCollector, which may itself call onVerify
                // for a four-character code when an email is present.
                codeFlow.value = value
                delay(300L)
                onVerify()
            }
        }
    }

    /**
     * Any non-empty code selects the active background; an empty code selects the passive one.
     */
    private inner class ButtonStateCollector() : FlowCollector<String> {
        override suspend fun emit(value: String) {
            stateFlow.value = state.value.copy(
                buttonBackground = if (value.isNotEmpty()) {
                    R.drawable.button_blue_bg
                } else {
                    R.drawable.button_blue_bg_passive
                },
            )
            Log.d(this@VerificationViewModel.tag, "state bg: ${state.value.buttonBackground}")
            // Auto-verifies only when an email is set and the code is exactly four characters
            // long; the length check above it adds nothing beyond the equality.
            if (
                state.value.email?.isNotEmpty() == true
                && value.length > 0 &&
                value.length == 4
            ) {
                onVerify()
            }
        }
    }

    /**
     * Handles registration results: Loading is ignored, Empty turns loading on, Error turns it off
     * and shows the field errors from the payload.
     */
    private inner class VerifyResultCollector() : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Loading -> Unit
                is Result.Success<*> -> {
                    // On success the state is updated, the code is logged to metrics, Confirmed is
                    // emitted, and only then the session is reset.
                    stateFlow.emit(state.value.copy(isLoading = false))
                    metricRepository.logCode(codeFlow.value)
                    eventChannel.emit(NavigationAction.Confirmed)
                    userRepository.resetSession()
                }

                is Result.Empty -> {
                    stateFlow.emit(state.value.copy(isLoading = true))
                }

                is Result.Error -> {
                    stateFlow.emit(state.value.copy(isLoading = false))
                    showFieldErrors(value.payload)
                }
            }
        }
    }

    /**
     * Handles password recovery results: Empty sets loading and Error shows the payload's field
     * errors.
     */
    private inner class ConfirmResultCollector() : FlowCollector<Result<*>> {
        override suspend fun emit(value: Result<*>) {
            when (value) {
                is Result.Loading -> Unit
                is Result.Success<*> -> {
                    stateFlow.emit(state.value.copy(isLoading = false))
                    eventChannel.emit(NavigationAction.Completed)
                    userRepository.resetSession()
                    // Stores the phone and email from state, each as an empty string when missing,
                    // after Completed was emitted and the session was reset.
                    userRepository.updateProfile(state.value.phone.orEmpty(), state.value.email.orEmpty())
                }

                is Result.Empty -> {
                    stateFlow.emit(state.value.copy(isLoading = true))
                }

                is Result.Error -> {
                    stateFlow.emit(state.value.copy(isLoading = false))
                    showFieldErrors(value.payload)
                }
            }
        }
    }

    /**
     * Maps one-time-password results: Idle turns loading on, success navigates by the returned
     * UserStatus, and the two error kinds differ in where the message shows.
     */
    private inner class UserStatusCollector() : FlowCollector<ErrorResult> {
        override suspend fun emit(value: ErrorResult) {
            when (value) {
                is ErrorResult.Idle -> {
                    stateFlow.emit(state.value.copy(isLoading = true))
                }

                is ErrorResult.SuccessPayload -> {
                    stateFlow.emit(state.value.copy(isLoading = false))
                    // Navigation is launched separately, so resetSession runs without waiting for
                    // the event to be delivered.
                    navigateByStatus(value.payload)
                    userRepository.resetSession()
                }

                is ErrorResult.NotCriticalError -> {
                    // A non-critical error shows as a one-shot general error and still resets the
                    // session.
                    stateFlow.emit(
                        state.value.copy(
                            generalError = Event(value.message),
                            isLoading = false
                        )
                    )
                    userRepository.resetSession()
                }

                is ErrorResult.Failure -> {
                    // A failure keeps the session and shows the message under the code field.
                    stateFlow.emit(state.value.copy(isLoading = false))
                    showFieldErrors(
                        listOf(
                            FieldsErrorsTypes.CODE to value.message
                        )
                    )
                }
            }
        }
    }

}
