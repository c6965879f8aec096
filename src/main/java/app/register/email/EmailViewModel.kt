/*
 * Requests an email code for the entered address and maps the repository's result stream onto
 * screen state and one-shot effects. State is replaced with copies, never mutated, and effects go
 * through a shared flow the fragment collects. Error and success results update state first, then
 * launch a separate coroutine to emit effects, so the result stream is not held while effects are
 * delivered.
 */
package app.register.email

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import app.resources.StringResources
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import observable.MutableState
import ru.brametra.android.web.R
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.UserStatus

class EmailViewModel(
    @JvmField
    val resourcesRepository: StringResources,
    private val loginRepository: LoginRepository
) : ViewModel() {
    /**
     * No replay and no buffer: emit waits for current collectors, and an effect emitted while none
     * is collecting is dropped.
     */
    private val effectChannel = MutableSharedFlow<EmailEffect>()
    val effects = effectChannel.asSharedFlow()

    @JvmField
    val mutableState = MutableState(
        EmailState()
    )
    @JvmField
    val state = mutableState.asStateFlow()

    fun onAddEmail() {
        viewModelScope.launch {
            // The email is read at call time, so later edits do not affect a request already
            // started.
            loginRepository.requestEmailCode(state.value.email)
                .catch { throwable: Throwable ->
                    throwable.printStackTrace()
                    // A failure of the stream itself only clears progress; no effect or field
                    // error is shown.
                    mutableState.value = state.value.copy(inProgress = false)
                }
                .collect {
                    when (it) {
                        app.auth.Result.Loading -> Unit
                        is app.auth.Result.Error -> {
                            mutableState.value = state.value.copy(inProgress = false)

                            val errors = it.payload as List<Pair<FieldsErrorsTypes, String?>>
                            viewModelScope.launch { handleErrors(errors) }
                        }
                        // Empty is the only result that turns progress on.
                        app.auth.Result.Empty -> {
                            mutableState.value = state.value.copy(inProgress = true)
                        }
                        is app.auth.Result.Success -> {
                            mutableState.value = state.value.copy(inProgress = false)

                            val userStatus = it.payload as UserStatus?
                            viewModelScope.launch { navigateByUserStatus(userStatus) }
                        }
                    }
                }
        }
    }

    fun onSignIn() {
        viewModelScope.launch { effectChannel.emit(EmailEffect.Unauthorized) }
    }

    private suspend fun handleErrors(errors: List<Pair<FieldsErrorsTypes, String?>>) {
        // Unauthorized is emitted before the field messages are set, and the messages are still
        // applied afterwards.
        if (errors.any { it.first == FieldsErrorsTypes.UNAUTHORIZED }) {
            effectChannel.emit(EmailEffect.Unauthorized)
        }

        // Each pair overwrites the message, so with several errors the last one's text stays; a
        // null text falls back to the general error string.
        errors.forEach { (_, msg) ->
            mutableState.value =
                state.value.copy(
                    emailErrorActive = true,
                    emailFieldMessage = msg ?: resourcesRepository.getString(R.string.general_error)
                )
        }
    }

    private suspend fun navigateByUserStatus(userStatus: UserStatus?) {
        when (userStatus) {
            UserStatus.REGISTRATION_COMPLETED -> effectChannel.emit(EmailEffect.RegistrationCompleted)
            UserStatus.GOOGLE_SIGN_IN_WITHOUT_PHONE -> effectChannel.emit(
                EmailEffect.GoogleSignInWithoutPhone
            )
            // A missing status is reported as an error; any other status emits nothing.
            null -> effectChannel.emit(EmailEffect.OnError(resourcesRepository.getString(R.string.unknown_user_status)))
            else -> Unit
        }
    }
}
