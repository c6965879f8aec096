/*
 * Verifies a password-recovery code as a flow of UI states. It emits Loading, requires a stored
 * recovery user name, and sends that name with the code and the verification type's server string.
 * On success it saves the returned user and emits Success; otherwise it emits errors parsed from
 * the response.
 */
package app.login

import app.auth.UiState
import app.config.ValidationError
import kotlinx.coroutines.flow.flow
import ru.brametra.android.web.R
import ru.brametra.android.web.config.CodeVerificationType
import ru.brametra.android.web.net.dto.RecoverPasswordCodeVerificationRequest

fun LoginRepositoryImpl.passwordRecoveryCodeVerification(
    code: String,
    verificationType: CodeVerificationType
) = flow {
    emit(UiState.Loading)
    val token = localDataSource.getRecoveryUserName()
    // A null or empty user name stops the flow before any network call.
    if (token.isNullOrEmpty()) {
        emit(UiState.Error(listOf(ValidationError.OTHER to contextProvider.getString(
            R.string.recovery_user_name_empty))))
        return@flow
    }
    val request = RecoverPasswordCodeVerificationRequest(
        localDataSource.getRecoveryUserName() ?: "",
        code,
        verificationType.serverTypeString
    )
    val response = authService.verifyPasswordRecoveryCode(request)
    if (response.isSuccessful) {
        // A successful response without a user still ends in Error.
        response.body?.data?.user?.let {
            localDataSource.saveUser(it, true)
            emit(UiState.Success(null))
        } ?: emit(UiState.Error(listOf(ValidationError.OTHER to contextProvider.getString(
            R.string.restore_password_error))))
    } else {
        // Status 422 yields per-field validation errors; any other status yields one message
        // tagged OTHER.
        when (response.code()) {
            422 -> {
                response.errorBody?.let { errorBody ->
                    parseErrors(errorBody)?.let { errors ->
                        emit(UiState.Error(mapErrors(errors)))
                    }
                }
            }
            else -> {
                response.errorBody?.let { errorBody ->
                    parseSingleError(errorBody)?.let { error ->
                        emit(UiState.Error(listOf(ValidationError.OTHER to error.message)))
                    }
                }
            }
        }
    }
}
