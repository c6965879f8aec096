/*
 * Resends a verification code for the screen's current verification type and mirrors the request's
 * progress in the view model's state. The public recallCode launches the private onRecallCode in
 * viewModelScope, and onRecallCode picks a repository call by verificationType. Each branch
 * collects a flow of Result values: Loading sets loading, Success clears it and starts the recall
 * timer, and Error clears it and reports the problem. Every state write copies the latest
 * state.flow value and changes only the named fields.
 */
package app.verification

import app.auth.Result
import app.support.Event
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.config.FieldsErrorsTypes
import ru.brametra.android.web.config.VerificationType

/**
 * Only three verification types trigger a request; any other type falls to the empty else branch
 * and nothing happens.
 */
private suspend fun VerificationViewModel.onRecallCode() = when (state.flow.value.verificationType) {
    VerificationType.REGISTRATION -> {
        // codeType is switched to SMS before the request starts, so it stays SMS even if the
        // request then fails.
        stateFlow.value = state
            .flow
            .value
            .copy(codeType = CodeVerificationType.SMS)
        // Registration resends through checkVerification with SMS.
        loginRepository.checkVerification(CodeVerificationType.SMS)
            .catch {
                // Exceptions thrown upstream of collect end the flow here: loading is cleared, but
                // no error is shown and the timer is not started.
                it.printStackTrace()
                stateFlow.value = state
                    .flow
                    .value
                    .copy(loading = false)
            }
            .collect { result ->
                when (result) {
                    is Result.Empty -> {
                    }
                    is Result.Loading -> {
                        // Result.Empty falls through without changing state; only Loading turns
                        // the loading flag on.
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = true)
                    }
                    is Result.Success -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = false)
                        // In this branch the recall timer restarts only after a successful resend.
                        startRecallTimer()
                    }
                    is Result.Error -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = false)
                        // The error payload is cast to field/message pairs and handed to
                        // showFieldErrors.
                        showFieldErrors(result.payload as List<Pair<FieldsErrorsTypes, String?>>)
                    }
                }
            }
    }
    VerificationType.PASSWORD_RECOVERY -> {
        stateFlow.value = state
            .flow
            .value
            .copy(codeType = CodeVerificationType.SMS)
        // Password recovery uses sendVerificationCode but otherwise handles results the same way
        // as registration.
        loginRepository.sendVerificationCode(CodeVerificationType.SMS)
            .catch {
                it.printStackTrace()
                stateFlow.value = state
                    .flow
                    .value
                    .copy(loading = false)
            }
            .collect { result ->
                when (result) {
                    is Result.Empty -> {
                    }
                    is Result.Loading -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = true)
                    }
                    is Result.Success -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = false)
                        startRecallTimer()
                    }
                    is Result.Error -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = false)
                        showFieldErrors(result.payload as List<Pair<FieldsErrorsTypes, String?>>)
                    }
                }
            }
    }
    // The one-time-password branch leaves codeType untouched.
    VerificationType.ONE_TIME_PASSWORD -> {
        // The target is code when it is non-empty, otherwise email when non-empty, otherwise an
        // empty string. For example, a null code and the email "a@b" give "a@b", and both empty
        // give "".
        loginRepository
            .resetPassword(
                state.flow.value.code.takeIf { !it.isNullOrEmpty() }
                    ?: state.flow.value.email.takeIf { !it.isNullOrEmpty() }.orEmpty()
            )
            .catch {
                it.printStackTrace()
                stateFlow.value = state
                    .flow
                    .value
                    .copy(loading = false)
            }
            .collect { result ->
                when (result) {
                    is Result.Empty -> {
                    }
                    is Result.Loading -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = true)
                    }
                    is Result.Success -> {
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(loading = false)
                        startRecallTimer()
                    }
                    is Result.Error -> {
                        // The message shown is the payload when it is a String, otherwise the
                        // general_error string resource. It is wrapped in an Event along with
                        // clearing loading.
                        stateFlow.value = state
                            .flow
                            .value
                            .copy(
                                loading = false,
                                error = Event(
                                    result.payload as? String
                                        ?: resourcesRepository.getString(R.string.general_error)
                                )
                            )
                        // Unlike the other two branches, this one restarts the timer on error as
                        // well as on success.
                        startRecallTimer()
                    }
                }
            }
    }
    else -> {
    }
}

/** The login a one-time-code resend goes to: the phone, or else the e-mail. */
private val VerificationState.code get() = phone

/** The "repeat" link's resend, launched in the view model's scope (ClickableTermsSpan calls it). */
fun VerificationViewModel.recallCode() = viewModelScope.launch { onRecallCode() }
