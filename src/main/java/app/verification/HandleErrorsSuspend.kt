/*
 * Applies auth errors, each paired with an optional description, to the screen state: an
 * UNAUTHORIZED entry first emits Login, then INVALID_CODE sets the code field's error and
 * USER_NOT_FOUND or FIELDS_ERROR set a one-shot error Event, falling back to the general error
 * string when the description is null; other kinds are ignored.
 */
package app.verification

import android.util.Log
import app.config.AuthError
import app.support.Event
import ru.brametra.android.web.R

internal suspend fun VerificationViewModel.handleErrors(errors: List<Pair<AuthError, String?>>) {
    Log.d(TAG, "handleErrors: $errors")
    // Login is emitted at most once, however many UNAUTHORIZED entries arrive; the remaining errors
    // are still applied below.
    errors.find { it.first == AuthError.UNAUTHORIZED }?.also { eventChannel.emit(VerificationEvent.Login) }

    errors.forEach { (error, description) ->
        when (error) {
            // Each entry copies the latest state, so repeated entries overwrite one another and
            // the last one wins.
            AuthError.INVALID_CODE -> {
                _state.value = state.value.copy(
                    codeError = description ?: resourcesRepository.getString(R.string.general_error)
                )
            }

            AuthError.USER_NOT_FOUND -> {
                _state.value = state.value.copy(
                    error = Event(description ?: resourcesRepository.getString(R.string.general_error))
                )
            }

            AuthError.FIELDS_ERROR -> {
                _state.value = state.value.copy(
                    error = Event(description ?: resourcesRepository.getString(R.string.general_error))
                )
            }

            else -> Unit
        }
    }
}
