/*
 * Requests a password-recovery code for a login, sent by the chosen verification type, and reports
 * the result to a collector. The login is saved locally before the call. Success carries no
 * payload, and each failure code is turned into keyed error pairs.
 */
package app.login

import app.auth.Result
import app.config.ValidationError
import kotlinx.coroutines.flow.FlowCollector
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.RestorePassword

internal suspend fun LoginRepositoryImpl.restorePasswordCoroutineImpl(
    login: String,
    codeType: CodeVerificationType,
    collector: FlowCollector<Result<Unit?>>
) {
    collector.emit(Result.Empty)
    // The login is saved before the request, so it is stored even when the request fails.
    localDataSource.saveRecoveryUserName(login)
    val data = RestorePassword(login, codeType.getServerTypeString())
    val request = authService.recoverPassword(data)
    if (request.isSuccessful) {
        // A success is emitted without reading the response body.
        collector.emit(Result.Success(null))
        return
    }
    val code = request.code()
    val errorJson = request.errorBody()
    // On 422, per-field errors are mapped, and a missing or unparseable body emits nothing.
    if (422 == code) {
        errorJson?.let { errJson ->
            parseErrors(errJson)?.let { dto ->
                collector.emit(Result.Error(this.mapErrors(dto)))
            }
        }
        return
    }
    // On 429, an error named PasswordRecoveryCodeResendException goes under TIMEOUT_EXCEPTION and
    // any other name under OTHER. The message can be null if parsing failed.
    if (429 == code) {
        errorJson?.let { errJson ->
            val dto = parseSingleError(errJson)
            val name = dto?.name
            val message: String? = dto?.message
            val timeoutKey = ValidationError.TIMEOUT_EXCEPTION
            if (name == "PasswordRecoveryCodeResendException") {
                collector.emit(Result.Error(listOf(Pair(timeoutKey, message))))
                return
            }
            collector.emit(Result.Error(listOf(Pair(ValidationError.OTHER, message))))
            return
        }
        return
    }
    // On 500, the single error's message, possibly null, is reported under OTHER.
    if (500 == code) {
        errorJson?.let { errJson ->
            val dto = parseSingleError(errJson)
            val message: String? = dto?.message
            collector.emit(Result.Error(listOf(Pair(ValidationError.OTHER, message))))
            return
        }
        return
    }
    // Every other failing code, 401 included, gets the localized server error text under OTHER.
    val fallback = contextProvider.getString(R.string.server_general_error)
    collector.emit(Result.Error(listOf(Pair(ValidationError.OTHER, fallback))))
}
